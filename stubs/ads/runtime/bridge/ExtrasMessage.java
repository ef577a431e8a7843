// Stand-in for the ad SDK's internals: a request message's extras part.
package ads.runtime.bridge;

public interface ExtrasMessage {}
