// Stand-in for the ad SDK's internals: seek settings.
package ads.runtime.bridge;

public interface SeekSettings {}
