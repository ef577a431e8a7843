// Stand-in for the ad SDK's internals: the factory of ad controllers.
package ads.runtime.bridge;

public final class AdControllerFactory implements ValueSupplier<AdController> {
    private final Provider<ConfigUpdate> config;
    private final Provider<SourceResult> source;
    private final Provider<ClickEmitter> clicks;
    private final Provider<EventEmitter> events;
    private final Provider<?> sources;
    private final Provider<RequestMetadata> metadata;
    private final Provider<VisibilityTracker> tracker;
    private final Provider<ImpressionEmitter> impressions;

    public AdControllerFactory(Provider<ConfigUpdate> config, Provider<SourceResult> source, Provider<ClickEmitter> clicks, Provider<EventEmitter> events, Provider<?> sources, Provider<RequestMetadata> metadata, Provider<VisibilityTracker> tracker, Provider<ImpressionEmitter> impressions) {
        this.config = config;
        this.source = source;
        this.clicks = clicks;
        this.events = events;
        this.sources = sources;
        this.metadata = metadata;
        this.tracker = tracker;
        this.impressions = impressions;
    }

    @Override
    public AdController get() {
        return new AdController(config.get(), source.get(), clicks.get(), events.get(), sources.get(), metadata.get(), tracker.get(), impressions.get());
    }
}
