// Stand-in for the ad SDK's internals: a named task of the task graph, a Guava future.
package ads.runtime.bridge;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class PendingTask<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    public PendingTask(Object target, String name, ListenableFuture<V> future) {
        super(future);
    }
}
