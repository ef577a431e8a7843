// Stand-in for the ad SDK's internals: an ad request's configuration.
package ads.runtime.bridge;

public interface AdRequestConfig {}
