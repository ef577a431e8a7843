// Stand-in for the ad SDK's internals: an ad tracker.
package ads.runtime.bridge;

public final class AdTracker {
    public static AdTracker newInstance() {
        return new AdTracker();
    }
}
