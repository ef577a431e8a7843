// Stand-in for the ad SDK's internals: the task graph.
package ads.runtime.bridge;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class TaskManager {
    private final Executor executor;
    private final ScheduledExecutorService scheduler;

    protected TaskManager(Executor executor, ScheduledExecutorService scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public static Executor getExecutor(TaskManager manager) {
        return manager.executor;
    }

    public static ScheduledExecutorService getScheduledExecutor(TaskManager manager) {
        return manager.scheduler;
    }

    public static TaskManager getPendingTasks(TaskManager manager) {
        return manager;
    }

    public abstract void track(PendingTask<?> task);

    public abstract String generateName(Object target);

    public abstract <V> ChainedFuture<V> dispatch(Object target, PendingTask<V> task);
}
