// Stand-in for the ad SDK's internals: one track selection.
package ads.runtime.bridge;

public interface TrackSelectionItem {}
