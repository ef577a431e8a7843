// Stand-in for the ad SDK's internals: the emitter of ad events.
package ads.runtime.bridge;

import java.util.Set;

public final class EventEmitter {
    public EventEmitter(Set<BoundListener<EventListener>> listeners) {
    }
}
