// Stand-in for the ad SDK's internals: the view hosting an ad.
package ads.runtime.bridge;

public interface HostView {}
