// Stand-in for the ad SDK's internals: the listener of a chained future's input.
package ads.runtime.bridge;

public final class InputListener implements Runnable {
    public InputListener(ChainedFuture<?> future, PendingTask<?> task) {
    }

    @Override
    public void run() {
    }
}
