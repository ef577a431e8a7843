// Stand-in for the ad SDK's internals: a media period's id.
package ads.runtime.bridge;

public interface MediaPeriodId {}
