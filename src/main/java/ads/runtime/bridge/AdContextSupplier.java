/*
 * Each call to get asks the injected provider for an AdContext and returns it wrapped in a new
 * AdDataHolder; nothing is cached here.
 */
package ads.runtime.bridge;

import ads.runtime.shared.AdContext;

public final class AdContextSupplier implements ValueSupplier {
    public final Provider<AdContext> contextProvider;

    public AdContextSupplier(Provider<AdContext> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        AdContext context = this.contextProvider.get();
        return new AdDataHolder(context);
    }
}
