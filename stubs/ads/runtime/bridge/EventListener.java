// Stand-in for the ad SDK's internals: an ad event listener.
package ads.runtime.bridge;

public interface EventListener {
    void reportLoaded();
}
