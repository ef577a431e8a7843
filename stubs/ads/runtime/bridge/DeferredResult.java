// Stand-in for the ad SDK's internals: a future of a value, Guava's.
package ads.runtime.bridge;

import com.google.common.util.concurrent.Futures;

public final class DeferredResult<V> extends AsyncResult<V> {
    private DeferredResult(V value) {
        super(Futures.immediateFuture(value));
    }

    public static <V> DeferredResult<V> forValue(V value) {
        return new DeferredResult<>(value);
    }
}
