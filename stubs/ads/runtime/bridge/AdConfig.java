// Stand-in for the ad SDK's internals: an ad's configuration, which makes its loader.
package ads.runtime.bridge;

public interface AdConfig {
    AdLoader createLoader();
}
