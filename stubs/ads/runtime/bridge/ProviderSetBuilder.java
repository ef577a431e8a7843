// Stand-in for the ad SDK's internals: the builder of a set provider.
package ads.runtime.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProviderSetBuilder {
    private final List<Provider<?>> providers;
    private final List<Provider<? extends Collection<?>>> collectionProviders;

    ProviderSetBuilder(int providerCount, int collectionCount) {
        providers = new ArrayList<>(providerCount);
        collectionProviders = new ArrayList<>(collectionCount);
    }

    public ProviderSetBuilder addProvider(Provider<?> provider) {
        providers.add(provider);
        return this;
    }

    public ProviderSetBuilder addCollectionProvider(Provider<? extends Collection<?>> provider) {
        collectionProviders.add(provider);
        return this;
    }

    public <T> ProviderSetFactory<T> build() {
        return new ProviderSetFactory<>(providers, collectionProviders);
    }
}
