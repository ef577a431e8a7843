// Stand-in for the ad SDK's internals: a media window's event dispatcher.
package ads.runtime.bridge;

import java.io.IOException;

public abstract class WindowInfo {
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    protected WindowInfo(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public abstract void onLoadStarted(LoadEventInfo info, MediaLoadData data);

    public abstract void onLoadCompleted(LoadEventInfo info, MediaLoadData data);

    public abstract void onLoadCanceled(LoadEventInfo info, MediaLoadData data);

    public abstract void onLoadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled);

    public abstract void onUpstreamChanged(MediaLoadData data);
}
