// Stand-in for the ad SDK's internals: its null checks.
package ads.runtime.bridge;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
