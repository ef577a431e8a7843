// Stand-in for the ad SDK's internals: the listener of a web view's load.
package ads.runtime.bridge;

import com.google.common.util.concurrent.ListenableFuture;

public final class LoadCompletionListener {
    public LoadCompletionListener(ListenableFuture<?> result) {
    }
}
