// Stand-in for the ad SDK's internals: the provider of an ad's completion task.
package ads.runtime.bridge;

public final class CompletionRunnableFactory implements ValueSupplier<Runnable> {
    private final ContextModule module;

    public CompletionRunnableFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Runnable get() {
        return module.completionRunnable();
    }
}
