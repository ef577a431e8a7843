// Stand-in for the ad SDK's internals: the marker argument of generated builders.
package ads.runtime.bridge;

public interface BuilderMarker {}
