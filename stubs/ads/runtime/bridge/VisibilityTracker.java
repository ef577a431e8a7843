// Stand-in for the ad SDK's internals: an ad visibility tracker.
package ads.runtime.bridge;

public final class VisibilityTracker {
}
