// Stand-in for the ad SDK's internals: the marker argument of the app component.
package ads.runtime.bridge;

public interface ComponentToken {}
