/*
 * Receives the outcome of initializing an adapter for one ad unit. On success or failure it
 * records the elapsed time and result on its owning AdapterInitializer, updates the status tracker
 * and notifies the listener. It then completes the ResultFuture with true or false. All of this
 * runs under a lock shared with the owner.
 */
package ads.runtime.bridge;

import ads.sdk.internal.ServiceLocator;

public final class LoadCallback extends InitializationCallback {

    public final long startTime;
    public final AdapterInitializer owner;
    public final String adUnitId;
    public final ResultFuture result;
    public final Object lock;

    public LoadCallback(AdapterInitializer owner, Object lock, String adUnitId, long startTime, ResultFuture result) {
        this.owner = owner;
        this.lock = lock;
        this.adUnitId = adUnitId;
        this.startTime = startTime;
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        // Holding the shared lock keeps the status record, tracker update and listener call for
        // one unit from interleaving with other work that takes the same lock.
        synchronized (this.lock) {
            long loadTime = ServiceLocator.getClock().now();
            long duration = loadTime - this.startTime;
            // startTime must come from the same clock. For example, a start of 1000 and a now of
            // 1350 give 350, and a difference beyond int range wraps on the cast.
            int elapsedMs = (int) duration;
            AdapterInitializer.recordStatus(this.owner, this.adUnitId, true, "", elapsedMs);
            AdapterInitializer.getStatusTracker(this.owner).markReady(this.adUnitId);
            AdapterInitializer.getListener(this.owner).onInitialized(this.adUnitId);
            Boolean success = Boolean.TRUE;
            // The future is set last, so anyone waiting on it sees the status already recorded.
            this.result.set(success);
        }
    }

    @Override
    public final void onFailure(String error) {
        synchronized (this.lock) {
            long loadTime = ServiceLocator.getClock().now();
            long duration = loadTime - this.startTime;
            int elapsedMs = (int) duration;
            // The error text goes to the status record, the tracker and the listener unchanged.
            AdapterInitializer.recordStatus(this.owner, this.adUnitId, false, error, elapsedMs);
            AdapterInitializer.getStatusTracker(this.owner).markFailed(this.adUnitId, error);
            AdapterInitializer.getListener(this.owner).onInitFailed(this.adUnitId, error);
            Boolean success = Boolean.FALSE;
            // Failure completes the future normally with false instead of failing it, so waiting
            // callers must check the value.
            this.result.set(success);
        }
    }
}
