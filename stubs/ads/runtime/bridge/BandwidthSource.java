// Stand-in for the ad SDK's internals: a track selector's bandwidth source.
package ads.runtime.bridge;

public interface BandwidthSource {}
