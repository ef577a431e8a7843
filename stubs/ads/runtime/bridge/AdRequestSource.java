// Stand-in for the ad SDK's internals: where an ad request comes from.
package ads.runtime.bridge;

public interface AdRequestSource {}
