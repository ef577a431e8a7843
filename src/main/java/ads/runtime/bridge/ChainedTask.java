/*
 * Chains a handler to run after all futures in a list have completed. It holds an executor, an
 * input value and that list. chain builds two results from one whenAllComplete combiner and wraps
 * both in a ChainedFuture.
 */
package ads.runtime.bridge;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChainedTask {

    public final Object input;
    public final List<ListenableFuture<?>> futures;
    public final TaskManager executor;

    public ChainedTask(TaskManager executor, Object input, List futures, ChainMarker param) {
        this.executor = executor;
        this.input = input;
        this.futures = futures;
    }

    public final <O> ChainedFuture<O> chain(Callable<O> handler) {
        // whenAllComplete waits for every future to finish, whether it succeeded or failed, so the
        // handler runs even when some inputs failed.
        Futures.FutureCombiner<?> combiner = Futures.whenAllComplete(this.futures);
        // This first future completes once all inputs are done and runs only the no-op callable on
        // the shared executor.
        ListenableFuture aggregated = combiner.call(NoOpCallable.INSTANCE, AdExecutors.SHARED);
        TaskManager manager = this.executor;
        // The handler itself runs on the TaskManager's executor, and the aggregated future and the
        // original futures are passed along with it.
        return new ChainedFuture<>(manager, this.input, null, aggregated, this.futures, combiner.call(handler, TaskManager.getExecutor(manager)), null);
    }
}
