// Stand-in for the ad SDK's internals: the provider of an ad's tag.
package ads.runtime.bridge;

public final class TagFactory implements ValueSupplier<String> {
    private final DataModule module;

    public TagFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.tag();
    }
}
