// Stand-in for the ad SDK's internals: the initializer of mediation adapters.
package ads.runtime.bridge;

public abstract class AdapterInitializer {
    public static void recordStatus(AdapterInitializer initializer, String adapter, boolean ready, String description, int latencyMs) {
        initializer.recordStatus(adapter, ready, description, latencyMs);
    }

    public static AdapterInitializer getStatusTracker(AdapterInitializer initializer) {
        return initializer;
    }

    public static AdapterInitializer getListener(AdapterInitializer initializer) {
        return initializer;
    }

    public abstract void recordStatus(String adapter, boolean ready, String description, int latencyMs);

    public abstract void markReady(String adapter);

    public abstract void markFailed(String adapter, String error);

    public abstract void onInitialized(String adapter);

    public abstract void onInitFailed(String adapter, String error);
}
