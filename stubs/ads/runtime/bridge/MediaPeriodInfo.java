// Stand-in for the ad SDK's internals: a media period's event dispatcher.
package ads.runtime.bridge;

public final class MediaPeriodInfo {
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public MediaPeriodInfo(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
