// Stand-in for the ad SDK's internals: a media source that makes its event dispatchers.
package ads.runtime.bridge;

public interface MediaSourceController {
    WindowInfo getInitialWindowInfo(MediaPeriodId id);

    MediaPeriodInfo getInitialMediaPeriodInfo(MediaPeriodId id);

    MediaPeriodId resolvePeriodId(Object tag, MediaPeriodId id);

    WindowInfo createWindowInfo(int windowIndex, MediaPeriodId id, long offsetMs);

    MediaPeriodInfo createMediaPeriodInfo(int windowIndex, MediaPeriodId id);
}
