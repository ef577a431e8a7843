// Stand-in for the ad SDK's internals: a named task of the task graph, a Guava future.
package ads.runtime.bridge;

public final class PendingTask<V> extends AsyncResult<V> {
    public PendingTask(Object target, String name, ListenableFuture<V> future) {
        super(future);
    }
}
