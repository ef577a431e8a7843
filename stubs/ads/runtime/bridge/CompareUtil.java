// Stand-in for the ad SDK's internals: its equality check.
package ads.runtime.bridge;

import java.util.Objects;

public final class CompareUtil {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
