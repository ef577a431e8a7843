// Stand-in for the ad SDK's internals: a media source event listener.
package ads.runtime.bridge;

import java.io.IOException;

public interface MediaSourceListener {
    void onLoadStarted(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data);

    void onLoadCompleted(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data);

    void onLoadCanceled(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data);

    void onLoadError(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled);

    void onUpstreamChanged(int windowIndex, MediaPeriodId id, MediaLoadData data);
}
