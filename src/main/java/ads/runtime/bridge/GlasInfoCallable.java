/*
 * Callable that builds ClientSignals for the given context, labelled GLAS when the flag passed in
 * is set.
 */
package ads.runtime.bridge;

import android.content.Context;

import java.util.concurrent.Callable;

public final class GlasInfoCallable implements Callable {
    public final Context context;
    public final boolean glasEnabled;

    public GlasInfoCallable(Context context, boolean glasEnabled) {
        this.context = context;
        this.glasEnabled = glasEnabled;
    }

    @Override
    public final Object call() {
        Context context_ = context;
        // true != glasEnabled holds when the flag is off, which picks the empty label; when the
        // flag is on the label is GLAS. The third argument is always null.
        String switch_ = true != glasEnabled ? "" : "GLAS";
        return new ClientSignals(context_, switch_, null);
    }
}
