package ads.runtime.bridge;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChainedTask {

    public final Object input;
    public final List<AsyncResult<?>> futures;
    public final TaskManager executor;

    public ChainedTask(TaskManager executor, Object input, List futures, ChainMarker param) {
        this.executor = executor;
        this.input = input;
        this.futures = futures;
    }

    public final <O> ChainedFuture<O> chain(Callable<O> handler) {
        ResultCombiner futureUtil = ResultUtils.combineAll(this.futures);
        AsyncResult aggregated = futureUtil.callWhenDone(NoOpCallable.INSTANCE, AdExecutors.SHARED);
        TaskManager manager = this.executor;
        return new ChainedFuture<>(manager, this.input, null, aggregated, this.futures, futureUtil.callWhenDone(handler, TaskManager.getExecutor(manager)), null);
    }
}
