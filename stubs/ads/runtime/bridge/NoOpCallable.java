// Stand-in for the ad SDK's internals: a callable that does nothing.
package ads.runtime.bridge;

import java.util.concurrent.Callable;

public final class NoOpCallable implements Callable<Object> {
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public Object call() {
        return null;
    }
}
