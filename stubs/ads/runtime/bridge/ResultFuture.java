// Stand-in for the ad SDK's internals: a settable result.
package ads.runtime.bridge;

public interface ResultFuture<V> {
    boolean set(V value);
}
