// Stand-in for the ad SDK's internals: an ad event callback.
package ads.runtime.bridge;

public interface AdEventCallback {
    void onAdClicked();
}
