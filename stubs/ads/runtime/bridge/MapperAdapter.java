// Stand-in for the ad SDK's internals: a function made asynchronous.
package ads.runtime.bridge;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class MapperAdapter<I, O> implements AsyncFunction<I, O> {
    private final Mapper<I, O> mapper;

    public MapperAdapter(Mapper<I, O> mapper) {
        this.mapper = mapper;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return Futures.immediateFuture(mapper.apply(input));
    }
}
