// Stand-in for the ad SDK's internals: a request message's bundle part.
package ads.runtime.bridge;

public interface BundleMessage {}
