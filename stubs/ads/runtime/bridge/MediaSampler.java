// Stand-in for the ad SDK's internals: what owns a media period's sample sources.
package ads.runtime.bridge;

public interface MediaSampler {
    boolean isTrackReady(int track);

    void throwTrackError(int track) throws PlaybackIOException;

    int readTrackData(int track, FormatSlot format, InputBuffer buffer, int flags);

    int skipTrackData(int track, long positionUs);
}
