// Stand-in for the ad SDK's internals: the registry of tracked ad sessions.
package ads.runtime.bridge;

public final class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();
    private SensorManagerHolder holder;

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public void setHolder(SensorManagerHolder holder) {
        this.holder = holder;
    }

    public void start() {
    }

    public void stop() {
    }

    public boolean hasActiveSessions() {
        return !DisplayObserver.getInstance().getSessions().isEmpty();
    }
}
