// Stand-in for the ad SDK's internals: the listener of a web view's load.
package ads.runtime.bridge;

public final class LoadCompletionListener {
    public LoadCompletionListener(DeferredResult<?> result) {
    }
}
