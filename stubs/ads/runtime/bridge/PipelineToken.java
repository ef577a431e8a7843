// Stand-in for the ad SDK's internals: the marker argument of chained futures.
package ads.runtime.bridge;

public interface PipelineToken {}
