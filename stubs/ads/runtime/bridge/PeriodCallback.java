// Stand-in for the ad SDK's internals: a media period's preparation callback.
package ads.runtime.bridge;

public interface PeriodCallback {}
