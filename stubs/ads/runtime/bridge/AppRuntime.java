// Stand-in for the ad SDK's internals: the ad runtime a component provides.
package ads.runtime.bridge;

public interface AppRuntime {}
