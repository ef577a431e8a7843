// Stand-in for the ad SDK's internals: an event report listener.
package ads.runtime.bridge;

public interface ReportListener {
    void reportEvent(AnalyticsEvent event);
}
