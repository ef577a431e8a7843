// Stand-in for the ad SDK's internals: the emitter of ad clicks.
package ads.runtime.bridge;

import java.util.Set;

public final class ClickEmitter {
    public ClickEmitter(Set<BoundListener<ClickListener>> listeners) {
    }
}
