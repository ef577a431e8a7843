// Stand-in for the ad SDK's internals: its executors.
package ads.runtime.bridge;

import java.util.concurrent.ForkJoinPool;

public final class ExecutorsHolder {
    public static final TaskExecutor BACKGROUND_EXECUTOR = ForkJoinPool.commonPool()::execute;
    public static final TaskExecutor LIGHTWEIGHT_EXECUTOR = ForkJoinPool.commonPool()::execute;
    public static final TaskExecutor DIRECT_EXECUTOR = Runnable::run;
}
