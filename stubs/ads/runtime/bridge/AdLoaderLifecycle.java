// Stand-in for the ad SDK's internals: an ad loader's lifecycle.
package ads.runtime.bridge;

public interface AdLoaderLifecycle {
    void showAd();

    void destroy();

    void sendRequest(AdRequestData request);
}
