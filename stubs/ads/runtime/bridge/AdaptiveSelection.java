// Stand-in for the ad SDK's internals: an adaptive track selection.
package ads.runtime.bridge;

public final class AdaptiveSelection {
    public AdaptiveSelection(TrackGroupData group, int[] tracks, int type, BandwidthSource bandwidth, long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, float bandwidthFraction, float bufferedFractionToLiveEdge, ReadonlyList<BitrateStep> steps, TimeSource time) {
    }
}
