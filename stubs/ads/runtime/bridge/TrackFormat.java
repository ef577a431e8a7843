// Stand-in for the ad SDK's internals: a media track's format.
package ads.runtime.bridge;

public interface TrackFormat {}
