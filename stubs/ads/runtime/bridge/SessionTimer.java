// Stand-in for the ad SDK's internals: an ad session's timer.
package ads.runtime.bridge;

public interface SessionTimer {}
