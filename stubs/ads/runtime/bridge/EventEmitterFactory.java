// Stand-in for the ad SDK's internals: the factory of event emitters.
package ads.runtime.bridge;

import java.util.Set;

public final class EventEmitterFactory implements ValueSupplier<EventEmitter> {
    private final Provider<Set<BoundListener<EventListener>>> listeners;

    public EventEmitterFactory(Provider<Set<BoundListener<EventListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public EventEmitter get() {
        return new EventEmitter(listeners.get());
    }
}
