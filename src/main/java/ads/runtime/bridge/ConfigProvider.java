/*
 * Value factory that, on each get, takes an AdServiceManager from its source and wraps it in a new
 * ManagedService.
 */
package ads.runtime.bridge;

public final class ConfigProvider implements ValueFactory {

    public final ModuleConfig module;
    public final InstanceSource<AdServiceManager> loader;

    public ConfigProvider(ModuleConfig module, InstanceSource<AdServiceManager> loader) {
        this.module = module;
        this.loader = loader;
    }

    @Override
    public final Object get() {
        AdServiceManager serviceLoader = loader.get();
        // A new wrapper is made on every call, so callers do not share one ManagedService.
        Object extension = new ManagedService(serviceLoader);
        return extension;
    }
}
