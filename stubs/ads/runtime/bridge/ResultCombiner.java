// Stand-in for the ad SDK's internals: a future combiner, Guava's Futures.FutureCombiner.
package ads.runtime.bridge;

import com.google.common.util.concurrent.Futures;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ResultCombiner {
    private final Futures.FutureCombiner<?> combiner;

    ResultCombiner(Futures.FutureCombiner<?> combiner) {
        this.combiner = combiner;
    }

    public <C> AsyncResult<C> callWhenDone(Callable<C> callable, Executor executor) {
        return new AsyncResult<>(combiner.call(callable, executor));
    }
}
