// Stand-in for the ad SDK's internals: a media period's track groups.
package ads.runtime.bridge;

public interface TrackGroupList {}
