/*
 * Immutable pairing of an Android Handler with a MediaSourceListener, kept together as one entry.
 */
package ads.runtime.bridge;

import android.os.Handler;

public final class HandlerListenerHolder {
    public final Handler handler;
    public final MediaSourceListener listener;

    public HandlerListenerHolder(Handler handler, MediaSourceListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
