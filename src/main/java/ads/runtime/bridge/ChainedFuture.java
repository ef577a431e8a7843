/*
 * Immutable builder for a chain of ListenableFuture steps tied to a TaskManager, a target and an
 * optional name. The map, flatMap, catch and timeout methods wrap outputFuture with a Guava
 * Futures call and return a new ChainedFuture that keeps the same manager, target, input future
 * and dependencies. createPendingResult ends a chain by wrapping the output in a PendingTask that
 * the manager tracks, and sendTo also dispatches that task to a target.
 */
package ads.runtime.bridge;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ChainedFuture<O> {
    public final TaskManager manager;
    public final Object target;
    public final String name;
    public final ListenableFuture<?> inputFuture;
    public final List<ListenableFuture<?>> dependencies;
    /**
     * The future each step wraps; inputFuture and dependencies pass through every step unchanged.
     */
    public final ListenableFuture<O> outputFuture;

    public ChainedFuture(TaskManager manager, Object target, String name, ListenableFuture inputFuture, List dependencies, ListenableFuture outputFuture) {
        this.manager = manager;
        this.target = target;
        this.name = name;
        this.inputFuture = inputFuture;
        this.dependencies = (List<ListenableFuture<?>>) (List) dependencies;
        this.outputFuture = outputFuture;
    }

    public ChainedFuture(TaskManager manager, Object target, String name, ListenableFuture inputFuture, List dependencies, ListenableFuture outputFuture, PipelineToken token) {
        this(manager, target, null, inputFuture, dependencies, outputFuture);
    }

    /**
     * Returns a copy with only the name replaced; createPendingResult uses this name, and null
     * makes the manager generate one.
     */
    public final ChainedFuture<O> named(String name) {
        return new ChainedFuture<>(manager, target, name, inputFuture, dependencies, outputFuture);
    }

    public final <O2> ChainedFuture<O2> map(Mapper<O, O2> mapper) {
        // MapperAdapter lifts the synchronous mapper to an AsyncFunction, so map follows the same
        // path as flatMap.
        return this.flatMap(new MapperAdapter(mapper));
    }

    public final <O2> ChainedFuture<O2> flatMap(AsyncFunction<O, O2> function) {
        TaskManager manager_ = this.manager;
        // Without an explicit executor, the step runs on the manager's executor.
        Executor executor_ = TaskManager.getExecutor(manager_);
        return this.flatMapOn(function, executor_);
    }

    public final <O2> ChainedFuture<O2> flatMapOn(
            AsyncFunction<O, O2> function, Executor executor) {
        TaskManager manager_ = this.manager;
        Object target_ = this.target;
        ListenableFuture inputFuture_ = inputFuture;
        List dependencies_ = dependencies;
        // transformAsync calls the function only after outputFuture succeeds; a failure or
        // cancellation passes straight to the new future without calling it.
        ListenableFuture outputFuture_ =
                Futures.transformAsync(this.outputFuture, function, executor);
        return new ChainedFuture<>(
                manager_, target_, name, inputFuture_, dependencies_, outputFuture_);
    }

    public final <O2> ChainedFuture<O2> andThen(ListenableFuture<O2> nextFuture) {
        // The next step is a ChainAdapter over nextFuture, run on ExecutorsHolder.DIRECT_EXECUTOR
        // instead of the manager's executor.
        ChainAdapter chainAdapter = new ChainAdapter(nextFuture);
        TaskExecutor direct = ExecutorsHolder.DIRECT_EXECUTOR;
        return this.flatMapOn(chainAdapter, direct);
    }

    public final <T extends Throwable> ChainedFuture<O> catching(Class<T> exceptionType, Mapper<T, O> mapper) {
        // CatchAdapter lifts the synchronous mapper to an AsyncFunction for catchingAsync.
        return this.catchingAsync(exceptionType, new CatchAdapter(mapper));
    }

    public final <T extends Throwable> ChainedFuture<O> catchingAsync(
            Class<T> exceptionType, AsyncFunction<T, O> function) {
        TaskManager manager_ = this.manager;
        Object target_ = this.target;
        ListenableFuture inputFuture_ = this.inputFuture;
        List dependencies_ = this.dependencies;
        // Futures.catchingAsync calls the function only if outputFuture fails with exceptionType
        // or a subclass; success values and other failures pass through unchanged.
        ListenableFuture outputFuture_ =
                Futures.catchingAsync(
                        this.outputFuture, exceptionType, function, TaskManager.getExecutor(manager_));
        return new ChainedFuture<>(
                manager_, target_, this.name, inputFuture_, dependencies_, outputFuture_);
    }

    public final ChainedFuture<O> withTimeout(
            long duration, TimeUnit timeUnit) {
        TaskManager manager_ = this.manager;
        Object target_ = this.target;
        ListenableFuture inputFuture_ = this.inputFuture;
        List dependencies_ = this.dependencies;
        // Runs on the manager's scheduled executor: if the output is not done within duration, the
        // returned future fails with TimeoutException and the wrapped output is cancelled.
        ListenableFuture outputFuture_ =
                Futures.withTimeout(this.outputFuture,
                        duration, timeUnit, TaskManager.getScheduledExecutor(manager_));
        return new ChainedFuture<>(
                manager_, target_, this.name, inputFuture_,
                dependencies_, outputFuture_);
    }

    public final PendingTask createPendingResult() {
        // A null name falls back to manager.generateName(target).
        PendingTask pendingTask =
                new PendingTask<>(target,
                        name == null ?
                                manager.generateName(target) :
                                name,
                        outputFuture);
        // The task is registered before any listener is added, so it is already tracked even if
        // the futures are done and the listeners fire at once.
        TaskManager.getPendingTasks(manager).track(pendingTask);
        ListenableFuture<?> inputFuture_ = this.inputFuture;
        InputListener inputListener = new InputListener(this, pendingTask);
        TaskExecutor direct = ExecutorsHolder.DIRECT_EXECUTOR;
        // InputListener watches inputFuture and OutputListener watches the pending task, both on
        // the direct executor.
        inputFuture_.addListener(inputListener, direct);
        Futures.addCallback(pendingTask, new OutputListener(this, pendingTask), direct);
        return pendingTask;
    }

    public final ChainedFuture<O> sendTo(Object target) {
        // Each sendTo call creates and tracks a new PendingTask, so calling it twice dispatches
        // two tasks over the same output future.
        PendingTask pendingResult = this.createPendingResult();
        return manager.dispatch(target, pendingResult);
    }
}
