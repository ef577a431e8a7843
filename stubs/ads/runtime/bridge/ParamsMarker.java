// Stand-in for the ad SDK's internals: the marker argument of event parameters.
package ads.runtime.bridge;

public interface ParamsMarker {}
