// Stand-in for the ad SDK's internals: the emitter of ad impressions.
package ads.runtime.bridge;

import java.util.Set;

public final class ImpressionEmitter {
    public ImpressionEmitter(Set<BoundListener<ImpressionListener>> listeners) {
    }
}
