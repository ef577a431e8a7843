// Stand-in for the ad SDK's internals: its shared executor.
package ads.runtime.bridge;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class AdExecutors {
    public static final Executor SHARED = ForkJoinPool.commonPool();
}
