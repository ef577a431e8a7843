// Stand-in for the ad SDK's internals: its registry of thread pools.
package ads.runtime.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public ExecutorService get(int threads) {
        return Executors.newFixedThreadPool(threads);
    }
}
