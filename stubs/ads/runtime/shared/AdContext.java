// Stand-in for the ad SDK's internals: the ad context.
package ads.runtime.shared;

public interface AdContext {}
