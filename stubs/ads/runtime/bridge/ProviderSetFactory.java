// Stand-in for the ad SDK's internals: a provider of the set of its providers' values.
package ads.runtime.bridge;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ProviderSetFactory<T> implements Provider<Set<T>> {
    private final List<Provider<?>> providers;
    private final List<Provider<? extends Collection<?>>> collectionProviders;

    ProviderSetFactory(List<Provider<?>> providers, List<Provider<? extends Collection<?>>> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    public static ProviderSetBuilder builder(int providerCount, int collectionCount) {
        return new ProviderSetBuilder(providerCount, collectionCount);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<T> get() {
        Set<Object> values = new LinkedHashSet<>();
        for (Provider<?> provider : providers) {
            values.add(provider.get());
        }
        for (Provider<? extends Collection<?>> provider : collectionProviders) {
            values.addAll(provider.get());
        }
        return (Set<T>) values;
    }
}
