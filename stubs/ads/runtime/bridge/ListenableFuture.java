// Stand-in for the ad SDK's internals: Guava's ListenableFuture.
package ads.runtime.bridge;

public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {}
