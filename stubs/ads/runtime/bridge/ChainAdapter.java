// Stand-in for the ad SDK's internals: a function that goes on to a given future.
package ads.runtime.bridge;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ChainAdapter<I, O> implements AsyncFunction<I, O> {
    private final ListenableFuture<O> next;

    public ChainAdapter(ListenableFuture<O> next) {
        this.next = next;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return next;
    }
}
