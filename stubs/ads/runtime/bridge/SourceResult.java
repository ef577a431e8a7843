// Stand-in for the ad SDK's internals: an ad source's result.
package ads.runtime.bridge;

public interface SourceResult {}
