// Stand-in for the ad SDK's internals: an executor of ad tasks.
package ads.runtime.bridge;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {}
