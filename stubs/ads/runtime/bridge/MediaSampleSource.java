// Stand-in for the ad SDK's internals: a sample source of a media period.
package ads.runtime.bridge;

public interface MediaSampleSource {
    boolean isReady();

    void maybeThrowError() throws PlaybackIOException;

    int readData(FormatSlot format, InputBuffer buffer, int flags);

    int skipData(long positionUs);
}
