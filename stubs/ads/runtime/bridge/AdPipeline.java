// Stand-in for the ad SDK's internals: an ad pipeline.
package ads.runtime.bridge;

import java.util.concurrent.ScheduledExecutorService;

public final class AdPipeline {
    public AdPipeline(AdConfig config, AdSession session, TaskExecutor executor, ScheduledExecutorService scheduler, TimeoutConfig timeouts) {
    }
}
