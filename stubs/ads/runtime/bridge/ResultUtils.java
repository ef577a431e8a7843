// Stand-in for the ad SDK's internals: its future combining, Guava's Futures.whenAllComplete.
package ads.runtime.bridge;

import com.google.common.util.concurrent.Futures;
import java.util.List;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static ResultCombiner combineAll(List<? extends AsyncResult<?>> futures) {
        return new ResultCombiner(Futures.whenAllComplete(futures));
    }
}
