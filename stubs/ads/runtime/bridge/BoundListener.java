// Stand-in for the ad SDK's internals: a listener bound to its executor.
package ads.runtime.bridge;

import java.util.concurrent.Executor;

public final class BoundListener<T> {
    public BoundListener(T listener, Executor executor) {
    }
}
