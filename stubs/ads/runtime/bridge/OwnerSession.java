// Stand-in for the ad SDK's internals: the playback session owning a callback.
package ads.runtime.bridge;

public interface OwnerSession {}
