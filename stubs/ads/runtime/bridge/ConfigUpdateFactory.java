// Stand-in for the ad SDK's internals: the provider of configuration updates.
package ads.runtime.bridge;

public final class ConfigUpdateFactory implements ValueSupplier<ConfigUpdate> {
    private final DataModule module;

    public ConfigUpdateFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public ConfigUpdate get() {
        return module.configUpdate();
    }
}
