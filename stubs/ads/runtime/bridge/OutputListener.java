// Stand-in for the ad SDK's internals: the callback of a chained future's output.
package ads.runtime.bridge;

import com.google.common.util.concurrent.FutureCallback;

public final class OutputListener implements FutureCallback<Object> {
    public OutputListener(ChainedFuture<?> future, PendingTask<?> task) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
