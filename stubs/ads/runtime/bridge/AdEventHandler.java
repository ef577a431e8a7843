// Stand-in for the ad SDK's internals: an ad event handler.
package ads.runtime.bridge;

public final class AdEventHandler {
}
