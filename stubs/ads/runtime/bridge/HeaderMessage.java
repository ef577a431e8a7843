// Stand-in for the ad SDK's internals: a request message's header part.
package ads.runtime.bridge;

public interface HeaderMessage {}
