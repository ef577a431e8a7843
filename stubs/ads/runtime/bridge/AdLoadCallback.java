// Stand-in for the ad SDK's internals: an ad load callback.
package ads.runtime.bridge;

public final class AdLoadCallback {
    public AdLoadCallback(AdLoaderController controller, AdRequestSource source) {
    }
}
