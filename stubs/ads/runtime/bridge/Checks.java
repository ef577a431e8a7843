// Stand-in for the ad SDK's internals: its component checks.
package ads.runtime.bridge;

import java.util.Objects;

public final class Checks {
    public static void requireBound(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireResult(T value) {
        return Objects.requireNonNull(value);
    }
}
