// Stand-in for the ad SDK's internals: the provider of an ad source's details.
package ads.runtime.bridge;

public final class SourceDetailsFactory implements ValueSupplier<SourceDetails> {
    private final DataModule module;

    public SourceDetailsFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public SourceDetails get() {
        return module.sourceDetails();
    }
}
