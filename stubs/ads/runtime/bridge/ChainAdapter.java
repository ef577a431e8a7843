// Stand-in for the ad SDK's internals: a function that goes on to a given future.
package ads.runtime.bridge;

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
