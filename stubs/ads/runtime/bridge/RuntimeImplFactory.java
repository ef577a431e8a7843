// Stand-in for the ad SDK's internals: the factory of the ad runtime.
package ads.runtime.bridge;

public final class RuntimeImplFactory implements ValueSupplier<RuntimeImpl> {
    private final Provider<AdController> controller;
    private final Provider<HostView> hostView;
    private final Provider<Runnable> completion;
    private final Provider<?> dispatcher;

    public RuntimeImplFactory(Provider<AdController> controller, Provider<HostView> hostView, Provider<Runnable> completion, Provider<?> dispatcher) {
        this.controller = controller;
        this.hostView = hostView;
        this.completion = completion;
        this.dispatcher = dispatcher;
    }

    @Override
    public RuntimeImpl get() {
        return new RuntimeImpl(controller.get(), hostView.get(), completion.get(), dispatcher.get());
    }
}
