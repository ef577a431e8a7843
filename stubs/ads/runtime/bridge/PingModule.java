// Stand-in for the ad SDK's internals: the ping module.
package ads.runtime.bridge;

public final class PingModule {
}
