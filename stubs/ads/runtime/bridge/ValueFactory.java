// Stand-in for the ad SDK's internals: a provider factory.
package ads.runtime.bridge;

public interface ValueFactory<T> extends Provider<T> {}
