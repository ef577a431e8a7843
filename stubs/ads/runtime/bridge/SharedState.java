// Stand-in for the ad SDK's internals: the shared state.
package ads.runtime.bridge;

public final class SharedState {
}
