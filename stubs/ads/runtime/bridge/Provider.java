// Stand-in for the ad SDK's internals: a provider.
package ads.runtime.bridge;

public interface Provider<T> {
    T get();
}
