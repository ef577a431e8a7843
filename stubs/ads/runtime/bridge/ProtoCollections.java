// Stand-in for the ad SDK's internals: its repeated-field helpers.
package ads.runtime.bridge;

import java.util.List;
import java.util.Objects;

public final class ProtoCollections {
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(Objects.requireNonNull(value));
        }
    }
}
