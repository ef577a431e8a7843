// Stand-in for the ad SDK's internals: its executor decoration.
package ads.runtime.bridge;

import java.util.concurrent.Executor;

public final class Futures {
    public static TaskExecutor immediate(Executor executor) {
        return executor::execute;
    }
}
