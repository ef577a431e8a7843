// Stand-in for the ad SDK's internals: the factory of visibility trackers.
package ads.runtime.bridge;

public final class VisibilityTrackerFactory implements ValueSupplier<VisibilityTracker> {
    public static VisibilityTrackerFactory create() {
        return new VisibilityTrackerFactory();
    }

    @Override
    public VisibilityTracker get() {
        return new VisibilityTracker();
    }
}
