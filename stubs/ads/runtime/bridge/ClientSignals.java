// Stand-in for the ad SDK's internals: the client's signals.
package ads.runtime.bridge;

import android.content.Context;

public final class ClientSignals {
    public ClientSignals(Context context, String source, Object extras) {
    }
}
