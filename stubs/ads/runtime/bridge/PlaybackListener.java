// Stand-in for the ad SDK's internals: a playback listener.
package ads.runtime.bridge;

public interface PlaybackListener {}
