// Stand-in for the ad SDK's internals: an ad impression listener.
package ads.runtime.bridge;

public interface ImpressionListener {}
