// Stand-in for the ad SDK's internals: a group of media tracks.
package ads.runtime.bridge;

public interface TrackGroupData {}
