/*
 * Creates a new AdSession on each get and wires in the shared lightweight and background
 * executors, a session config and the timer provider in lazy form.
 */
package ads.runtime.bridge;

public final class AdSessionFactory implements ValueSupplier<AdSession> {
    public final Provider<SessionTimer> clockProvider;

    public final Provider<TaskExecutor> uiExecutor;
    public final Provider<TaskExecutor> ioExecutor;
    public final Provider<SessionConfig> configSource;

    public AdSessionFactory(Provider<TaskExecutor> uiExecutor, Provider<TaskExecutor> ioExecutor,
                            Provider<SessionConfig> configSource, Provider<SessionTimer> clockProvider) {
        this.uiExecutor = uiExecutor;
        this.ioExecutor = ioExecutor;
        this.configSource = configSource;
        this.clockProvider = clockProvider;
    }

    @Override
    public final AdSession get() {
        // Both executors are read from the static ExecutorsHolder and null-checked first, so a
        // missing one throws here before any session is built.
        TaskExecutor lightweightExecutor = ExecutorsHolder.LIGHTWEIGHT_EXECUTOR;
        Preconditions.checkNotNull(lightweightExecutor);
        TaskExecutor backgroundExecutor = ExecutorsHolder.BACKGROUND_EXECUTOR;
        Preconditions.checkNotNull(backgroundExecutor);
        SessionConfigFactory configSource_ = (SessionConfigFactory) configSource;
        // configSource must be a SessionConfigFactory or the cast throws; the clock provider is
        // not called here but passed wrapped by CachingProvider.lazy.
        return new AdSession(lightweightExecutor, backgroundExecutor, configSource_.get(), CachingProvider.lazy(clockProvider));
    }
}
