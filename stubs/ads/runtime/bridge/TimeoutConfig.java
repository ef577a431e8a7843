// Stand-in for the ad SDK's internals: an ad pipeline's timeouts.
package ads.runtime.bridge;

public interface TimeoutConfig {}
