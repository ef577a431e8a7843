// Stand-in for the ad SDK's internals: an ad session tracked for volume.
package ads.runtime.bridge;

public interface TrackedSession {
    TrackedSession getDelegate();

    void setVolume(float volume);
}
