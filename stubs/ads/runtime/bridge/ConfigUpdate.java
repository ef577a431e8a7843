// Stand-in for the ad SDK's internals: a configuration update.
package ads.runtime.bridge;

public interface ConfigUpdate {}
