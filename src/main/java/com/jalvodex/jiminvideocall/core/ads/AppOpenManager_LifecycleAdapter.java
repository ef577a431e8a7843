package com.jalvodex.jiminvideocall.core.ads;

import b.q.g_2;
import b.q.h_2;
import b.q.l;
import b.q.q;

/**
 * Forwards lifecycle events to AppOpenManager. Only ON_START is handled.
 */
public class AppOpenManager_LifecycleAdapter implements g_2 {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(l pOwner, h_2.b_2 pEvent, boolean pOnAny, q pLogger) {
        boolean hasLogger = pLogger != null;
        // The any-event pass does nothing, since the manager has no handler for it.
        if (pOnAny) {
            return;
        }
        if (pEvent == h_2.b_2.ON_START) {
            // When a logger is given, its result decides whether onStart runs. Without a logger,
            // onStart always runs.
            if (!hasLogger || pLogger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
