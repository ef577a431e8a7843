// Stand-in for the ad SDK's internals: the factory of click emitters.
package ads.runtime.bridge;

import java.util.Set;

public final class ClickEmitterFactory implements ValueSupplier<ClickEmitter> {
    private final Provider<Set<BoundListener<ClickListener>>> listeners;

    public ClickEmitterFactory(Provider<Set<BoundListener<ClickListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public ClickEmitter get() {
        return new ClickEmitter(listeners.get());
    }
}
