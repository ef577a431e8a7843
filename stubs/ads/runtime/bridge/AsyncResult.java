// Stand-in for the ad SDK's internals: a future, Guava's ListenableFuture.
package ads.runtime.bridge;

import com.google.common.util.concurrent.ForwardingListenableFuture;

public class AsyncResult<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements ListenableFuture<V> {
    public AsyncResult(com.google.common.util.concurrent.ListenableFuture<V> future) {
        super(future);
    }
}
