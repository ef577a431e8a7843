// Stand-in for the ad SDK's internals: a module's configuration.
package ads.runtime.bridge;

public interface ModuleConfig {}
