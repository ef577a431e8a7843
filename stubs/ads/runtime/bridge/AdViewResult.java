// Stand-in for the ad SDK's internals: the result of making an ad view.
package ads.runtime.bridge;

public interface AdViewResult {}
