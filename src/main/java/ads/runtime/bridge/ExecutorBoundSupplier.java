/*
 * Each call to get pairs the observer from the source provider with the shared background executor
 * in a new BoundListener.
 */
package ads.runtime.bridge;

import java.util.concurrent.Executor;

public final class ExecutorBoundSupplier implements ValueSupplier {
    public final Provider<EventObserver> source;
    public final Provider<Executor> executorProvider;

    public ExecutorBoundSupplier(Provider<EventObserver> source, Provider<Executor> executorProvider) {
        this.source = source;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        EventObserver observer = source.get();
        // The bound executor is the static background one, null-checked so a missing executor
        // fails here rather than when the listener runs.
        TaskExecutor backgroundExecutor = ExecutorsHolder.BACKGROUND_EXECUTOR;
        Preconditions.checkNotNull(backgroundExecutor);
        return new BoundListener<>(observer, backgroundExecutor);
    }
}
