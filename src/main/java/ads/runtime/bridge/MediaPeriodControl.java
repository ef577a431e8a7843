/*
 * Interface for a media period. It extends LoadableMedia with track-group access, track selection,
 * preparation, seeking, discontinuity reading, playback-state updates and prepare-error checks.
 * Its buffering and loading methods restate the parent's signatures.
 */
package ads.runtime.bridge;

public interface MediaPeriodControl extends LoadableMedia {
    @Override
    long getBufferedPosition();

    TrackGroupList getTrackGroups();

    @Override
    boolean continueLoading(long l);

    @Override
    long getNextLoadPosition();

    @Override
    boolean isLoading();

    @Override
    void reevaluateBuffer(long j);

    long seekToUs(long l);

    void setPlaybackState(long l, boolean z);

    void checkPrepareError();

    long getAdjustedSeekPosition(long l, SeekSettings settings);

    long readDiscontinuity();

    long selectTracks(TrackSelectionItem[] selections, boolean[] retainFlags, MediaSampleSource[] sources, boolean[] resetFlags, long l);

    void prepare(PeriodCallback callback, long l);
}
