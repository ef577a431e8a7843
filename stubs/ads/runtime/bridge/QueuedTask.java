// Stand-in for the ad SDK's internals: a queued task.
package ads.runtime.bridge;

import java.util.concurrent.Executor;

public interface QueuedTask {
    void setQueue(TaskQueue queue);

    void executeOnExecutor(Executor executor);
}
