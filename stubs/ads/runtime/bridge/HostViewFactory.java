// Stand-in for the ad SDK's internals: the provider of an ad's host view.
package ads.runtime.bridge;

public final class HostViewFactory implements ValueSupplier<HostView> {
    private final ContextModule module;

    public HostViewFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public HostView get() {
        return module.hostView();
    }
}
