// Stand-in for the ad SDK's internals: the shared provider.
package ads.runtime.bridge;

public final class SharedProvider {
}
