// Stand-in for the ad SDK's internals: a provider that keeps its first value.
package ads.runtime.bridge;

public final class CachingProvider<T> implements Provider<T> {
    private final Provider<T> source;
    private boolean done;
    private T value;

    private CachingProvider(Provider<T> source) {
        this.source = source;
    }

    public static <T> Provider<T> of(Provider<T> source) {
        return new CachingProvider<>(source);
    }

    public static <T> Provider<T> lazy(Provider<T> source) {
        return new CachingProvider<>(source);
    }

    @Override
    public synchronized T get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
