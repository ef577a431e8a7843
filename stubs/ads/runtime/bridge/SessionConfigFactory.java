// Stand-in for the ad SDK's internals: the provider of an ad session's configuration.
package ads.runtime.bridge;

public final class SessionConfigFactory implements ValueSupplier<SessionConfig> {
    private final SessionConfig config;

    public SessionConfigFactory(SessionConfig config) {
        this.config = config;
    }

    @Override
    public SessionConfig get() {
        return config;
    }
}
