// Stand-in for the ad SDK's internals: the provider of an ad source's result.
package ads.runtime.bridge;

public final class SourceResultFactory implements ValueSupplier<SourceResult> {
    private final DataModule module;

    public SourceResultFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public SourceResult get() {
        return module.sourceResult();
    }
}
