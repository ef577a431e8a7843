// Stand-in for the ad SDK's internals: a supplier of a future.
package ads.runtime.bridge;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier {
    ListenableFuture load() throws WebViewLoadException;
}
