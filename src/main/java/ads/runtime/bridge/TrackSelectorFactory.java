/*
 * Creates AdaptiveSelection objects for a track group, using fixed tuning values and the default
 * TimeSource captured when the factory was built.
 */
package ads.runtime.bridge;

public final class TrackSelectorFactory {

    public final TimeSource bandwidthMeter;
    public TrackSelectorFactory() {
        TimeSource defaultMeter = TimeSource.DEFAULT;
        this.bandwidthMeter = defaultMeter;
    }

    public final AdaptiveSelection createSelection(TrackGroupData tracks, int[] capabilities, int count, BandwidthSource trackSelector, ReadonlyList<BitrateStep> adaptiveListener) {
        TimeSource meter = this.bandwidthMeter;
        // 10000, 25000, 25000, 0.7 and 0.75 are passed by position, so their order must match
        // AdaptiveSelection's constructor.
        AdaptiveSelection selection = new AdaptiveSelection(tracks, capabilities, count, trackSelector, 10000L, 25000L, 25000L, 0.7F, 0.75F, adaptiveListener, meter);
        return selection;
    }
}
