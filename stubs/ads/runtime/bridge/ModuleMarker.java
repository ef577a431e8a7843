// Stand-in for the ad SDK's internals: the marker argument of component builders.
package ads.runtime.bridge;

public interface ModuleMarker {}
