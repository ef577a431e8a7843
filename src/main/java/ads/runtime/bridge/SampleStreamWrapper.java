/*
 * Exposes one track of a MediaSampler as a MediaSampleSource. Every call forwards to the owner
 * with this wrapper's fixed track index. Several wrappers can share one sampler, each bound to its
 * own track.
 */
package ads.runtime.bridge;

public final class SampleStreamWrapper implements MediaSampleSource {

    public final int track;
    public final MediaSampler owner;
    public SampleStreamWrapper(MediaSampler owner, int track) {
        this.owner = owner;
        this.track = track;
    }

    /**
     * Static accessor for the track index this wrapper passes to its owner.
     */
    public static int getTrackIndex(SampleStreamWrapper wrapper) {
        return wrapper.track;
    }

    @Override
    public final boolean isReady() {
        MediaSampler owner = this.owner;
        int track = this.track;
        return owner.isTrackReady(track);
    }

    @Override
    public final void maybeThrowError() throws PlaybackIOException {
        MediaSampler owner = this.owner;
        int track = this.track;
        owner.throwTrackError(track);
    }

    @Override
    public final int readData(FormatSlot format, InputBuffer buffer, int flags) {
        MediaSampler owner = this.owner;
        int track = this.track;
        // The flags and buffers go to the owner unchanged, and its result code is returned as is.
        return owner.readTrackData(track, format, buffer, flags);
    }

    @Override
    public final int skipData(long position) {
        // Returns the count the owner reports for skipping this track toward the given position.
        int count = this.owner.skipTrackData(this.track, position);
        return count;
    }
}
