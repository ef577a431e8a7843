// Stand-in for the ad SDK's internals: the factory of impression emitters.
package ads.runtime.bridge;

import java.util.Set;

public final class ImpressionEmitterFactory implements ValueSupplier<ImpressionEmitter> {
    private final Provider<Set<BoundListener<ImpressionListener>>> listeners;

    public ImpressionEmitterFactory(Provider<Set<BoundListener<ImpressionListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public ImpressionEmitter get() {
        return new ImpressionEmitter(listeners.get());
    }
}
