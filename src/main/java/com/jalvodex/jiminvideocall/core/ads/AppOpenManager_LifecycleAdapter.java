/*
 * Passes process lifecycle events to AppOpenManager. Only ON_START is forwarded, to onStart. When
 * a MethodCallsLogger is supplied, the call happens only if approveCall allows it.
 */
package com.jalvodex.jiminvideocall.core.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner pOwner, Lifecycle.Event pEvent, boolean pOnAny, MethodCallsLogger pLogger) {
        boolean hasLogger = pLogger != null;
        // The combined any-event pass returns at once, since AppOpenManager has no handler for it.
        if (pOnAny) {
            return;
        }
        if (pEvent == Lifecycle.Event.ON_START) {
            // With no logger the call always happens; with one, approveCall decides whether
            // onStart runs.
            if (!hasLogger || pLogger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
