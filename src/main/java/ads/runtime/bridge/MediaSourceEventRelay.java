/*
 * Relays load events from the controller's media sources to a per-window event target, keyed by
 * window index and period id. Each load callback first calls updateWindowState, which resolves the
 * incoming period id through the controller using this relay's tag and swaps in a new WindowInfo
 * or MediaPeriodInfo when the window or period has changed. Events whose period cannot be resolved
 * are dropped, and the rest go to the current WindowInfo.
 */
package ads.runtime.bridge;

import java.io.IOException;

public final class MediaSourceEventRelay implements MediaSourceListener, LoadListener {
    public final MediaSourceController manager;
    public WindowInfo listener;
    public MediaPeriodInfo mediaListener;
    public final Object tag;

    public MediaSourceEventRelay(MediaSourceController manager, Object tag) {
        this.manager = manager;
        // Both infos start as the controller's initial ones for a null period; the first event
        // with another window or period replaces them.
        this.listener = manager.getInitialWindowInfo(null);
        this.mediaListener = manager.getInitialMediaPeriodInfo(null);
        this.tag = tag;
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasWillingToMakeProgress) {
        if (!this.updateWindowState(windowIndex, mediaPeriodId)) {
            return;
        }
        // Only the WindowInfo receives the event; the MediaPeriodInfo is kept current by
        // updateWindowState but is not called by any of these callbacks.
        this.listener.onLoadError(loadEventInfo, mediaLoadData, error, wasWillingToMakeProgress);
    }

    @Override
    public final void onUpstreamChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (!this.updateWindowState(windowIndex, mediaPeriodId)) {
            return;
        }
        this.listener.onUpstreamChanged(mediaLoadData);
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (!this.updateWindowState(windowIndex, mediaPeriodId)) {
            return;
        }
        this.listener.onLoadStarted(loadEventInfo, mediaLoadData);
    }

    public final boolean updateWindowState(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaSourceController manager_ = this.manager;
        MediaPeriodId id_ = null;
        if (mediaPeriodId != null) {
            // A period id that the controller cannot resolve for this tag makes the method return
            // false, so the caller drops the event; a null id skips resolution and stands for no
            // period.
            id_ = manager_.resolvePeriodId(this.tag, mediaPeriodId);
            if (id_ == null) {
                return false;
            }
        }
        // Each info is checked separately, so one can be rebuilt while the other is kept; for
        // example, an event for window 2 after window 1 with the same period rebuilds both.
        if (this.listener.windowIndex != windowIndex || !CompareUtil.areEqual(this.listener.mediaPeriodId, id_)) {
            this.listener = manager_.createWindowInfo(windowIndex, id_, 0L);
        }
        if (this.mediaListener.windowIndex != windowIndex || !CompareUtil.areEqual(this.mediaListener.mediaPeriodId, id_)) {
            this.mediaListener = manager_.createMediaPeriodInfo(windowIndex, id_);
        }
        // Returns true whenever the event should be delivered, including when the period id is
        // null.
        return true;
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (!this.updateWindowState(windowIndex, mediaPeriodId)) {
            return;
        }
        this.listener.onLoadCompleted(loadEventInfo, mediaLoadData);
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (!this.updateWindowState(windowIndex, mediaPeriodId)) {
            return;
        }
        this.listener.onLoadCanceled(loadEventInfo, mediaLoadData);
    }
}
