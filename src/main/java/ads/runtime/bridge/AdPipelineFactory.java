/*
 * Assembles a new AdPipeline on every get from a config, a session, the shared background
 * executor, a scheduled executor and a timeout setting, reading each input fresh for each call.
 */
package ads.runtime.bridge;

import java.util.concurrent.ScheduledExecutorService;

public final class AdPipelineFactory implements ValueSupplier {
    public final Provider<AdConfig> configProvider;
    public final Provider<AdSession> adSessionProvider;
    public final Provider<TaskExecutor> executorProvider;
    public final Provider<ScheduledExecutorService> scheduledExecutorProvider;
    public final Provider<TimeoutConfig> timeoutProvider;

    public AdPipelineFactory(Provider<AdConfig> configProvider, Provider<AdSession> adSessionProvider,
                             Provider<TaskExecutor> executorProvider,
                             Provider<ScheduledExecutorService> scheduledExecutorProvider,
                             Provider<TimeoutConfig> timeoutProvider) {
        this.configProvider = configProvider;
        this.adSessionProvider = adSessionProvider;
        this.executorProvider = executorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public final Object get() {
        // The config and session providers are cast to their concrete factory types, so get throws
        // ClassCastException if Provider implementations of other types are injected.
        AdConfigFactory configProvider_ = (AdConfigFactory) configProvider;
        AdConfig adConfig = configProvider_.getConfig();
        AdSessionFactory adSessionFactory = (AdSessionFactory) adSessionProvider;
        AdSession adSession = adSessionFactory.get();
        // The executor handed to the pipeline is the static shared background one, and
        // checkNotNull makes a null executor fail here rather than inside the pipeline.
        TaskExecutor backgroundExecutor = ExecutorsHolder.BACKGROUND_EXECUTOR;
        Preconditions.checkNotNull(backgroundExecutor);
        // The scheduled executor and the timeout come from their providers on every call, so each
        // pipeline gets whatever those providers return at that moment.
        return new AdPipeline(adConfig, adSession, backgroundExecutor,
                scheduledExecutorProvider.get(),
                timeoutProvider.get());
    }
}
