/*
 * Fills the EventStore's parameter map and sends it through the ReportSender for analytics events
 * and load reports. Config updates and error codes go straight to the store, and a scar entry is
 * added only while the REPORT_SCAR flag reads true.
 */
package ads.runtime.bridge;

public final class AnalyticsReporter implements ReportListener, EventListener, StateListener, ReportingHook {
    public final EventStore store;
    public final ReportSender reporter;

    public AnalyticsReporter(EventStore store, ReportSender reporter) {
        this.store = store;
        this.reporter = reporter;
    }

    @Override
    public final void reportEvent(AnalyticsEvent event) {
        // The action key is written first, then the event id as a string and the event detail, and
        // only then is the map sent.
        this.store.getParams().put("action", "");
        this.store.getParams().put("", String.valueOf(event.id));
        this.store.getParams().put("", event.detail);
        this.reporter.send(this.store.getParams());
    }

    @Override
    public final void applyConfig(ConfigUpdate config) {
        this.store.update(config);
    }

    @Override
    public final void handleError(ErrorInfo error) {
        this.store.recordError(error.code);
    }

    @Override
    public final void onScarChanged(boolean flag) {
        Flag<Boolean> reportScar = AdFlags.REPORT_SCAR;
        // The flag is read on every change, so switching it off stops new scar values from being
        // written; booleanValue throws if the read returns null.
        if (ClientRegistry.flags().read(reportScar).booleanValue()) {
            this.store.getParams().put("scar", String.valueOf(flag));
        }
    }

    @Override
    public final void reportLoaded() {
        // Sets the action value to loaded and sends the map without removing any other entries.
        this.store.getParams().put("action", "loaded");
        this.reporter.send(this.store.getParams());
    }
}
