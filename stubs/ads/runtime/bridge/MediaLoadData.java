// Stand-in for the ad SDK's internals: a media load's data.
package ads.runtime.bridge;

public interface MediaLoadData {}
