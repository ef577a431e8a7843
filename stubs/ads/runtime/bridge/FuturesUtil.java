// Stand-in for the ad SDK's internals: its future helpers, Guava's Futures.
package ads.runtime.bridge;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FuturesUtil {
    private FuturesUtil() {
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return new AsyncResult<>(Futures.transformAsync(input, function, executor));
    }

    public static <V, X extends Throwable> ListenableFuture<V> catchingAsync(ListenableFuture<? extends V> input, Class<X> type, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return new AsyncResult<>(Futures.catchingAsync(input, type, fallback, executor));
    }

    public static <V> ListenableFuture<V> withTimeout(ListenableFuture<V> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return new AsyncResult<>(Futures.withTimeout(input, time, unit, scheduler));
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
