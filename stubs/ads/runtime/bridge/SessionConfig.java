// Stand-in for the ad SDK's internals: an ad session's configuration.
package ads.runtime.bridge;

public interface SessionConfig {}
