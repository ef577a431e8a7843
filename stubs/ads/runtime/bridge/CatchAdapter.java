// Stand-in for the ad SDK's internals: a fallback function made asynchronous.
package ads.runtime.bridge;

import com.google.common.util.concurrent.Futures;

public final class CatchAdapter<T, O> implements AsyncFunction<T, O> {
    private final Mapper<T, O> mapper;

    public CatchAdapter(Mapper<T, O> mapper) {
        this.mapper = mapper;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<O> apply(T error) {
        return Futures.immediateFuture(mapper.apply(error));
    }
}
