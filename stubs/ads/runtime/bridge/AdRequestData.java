// Stand-in for the ad SDK's internals: the data an ad is requested with.
package ads.runtime.bridge;

public interface AdRequestData {}
