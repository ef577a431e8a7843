// Stand-in for the ad SDK's internals: the marker argument of chained tasks.
package ads.runtime.bridge;

public interface ChainMarker {}
