// Stand-in for the ad SDK's internals: a request message's options part.
package ads.runtime.bridge;

public interface OptionsMessage {}
