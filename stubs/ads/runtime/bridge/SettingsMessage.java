// Stand-in for the ad SDK's internals: a request message's settings part.
package ads.runtime.bridge;

public interface SettingsMessage {}
