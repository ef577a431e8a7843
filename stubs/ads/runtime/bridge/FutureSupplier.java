// Stand-in for the ad SDK's internals: a supplier of a future.
package ads.runtime.bridge;

public interface FutureSupplier {
    AsyncResult load() throws WebViewLoadException;
}
