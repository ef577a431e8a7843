// Stand-in for the ad SDK's internals: the reporter of ad session state.
package ads.runtime.bridge;

public final class StateReporter {
    private static final StateReporter INSTANCE = new StateReporter();

    public static StateReporter getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }
}
