// Stand-in for the ad SDK's internals: the provider of an ad's configuration.
package ads.runtime.bridge;

public final class AdConfigFactory implements ValueSupplier<AdConfig> {
    private final AdConfig config;

    public AdConfigFactory(AdConfig config) {
        this.config = config;
    }

    public AdConfig getConfig() {
        return config;
    }

    @Override
    public AdConfig get() {
        return config;
    }
}
