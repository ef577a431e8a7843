// Stand-in for the ad SDK's internals: its log.
package ads.runtime.bridge;

import android.util.Log;

public final class AdLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
