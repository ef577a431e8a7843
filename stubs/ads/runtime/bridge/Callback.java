// Stand-in for the ad SDK's internals: a callback.
package ads.runtime.bridge;

public interface Callback {}
