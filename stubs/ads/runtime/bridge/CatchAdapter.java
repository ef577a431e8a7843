// Stand-in for the ad SDK's internals: a fallback function made asynchronous.
package ads.runtime.bridge;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CatchAdapter<T, O> implements AsyncFunction<T, O> {
    private final Mapper<T, O> mapper;

    public CatchAdapter(Mapper<T, O> mapper) {
        this.mapper = mapper;
    }

    @Override
    public ListenableFuture<O> apply(T error) {
        return Futures.immediateFuture(mapper.apply(error));
    }
}
