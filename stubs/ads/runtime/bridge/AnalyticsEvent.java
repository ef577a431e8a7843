// Stand-in for the ad SDK's internals: an analytics event.
package ads.runtime.bridge;

public final class AnalyticsEvent {
    public final int id;
    public final String detail;

    public AnalyticsEvent(int id, String detail) {
        this.id = id;
        this.detail = detail;
    }
}
