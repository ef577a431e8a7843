// Stand-in for the ad SDK's internals: the source of sensor handlers.
package ads.runtime.bridge;

public final class HandlerSource {
}
