// Stand-in for the ad SDK's internals: an ad's controller.
package ads.runtime.bridge;

public final class AdController {
    public AdController(ConfigUpdate config, SourceResult source, ClickEmitter clicks, EventEmitter events, Object sources, RequestMetadata metadata, VisibilityTracker tracker, ImpressionEmitter impressions) {
    }
}
