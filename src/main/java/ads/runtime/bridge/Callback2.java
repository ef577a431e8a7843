/*
 * Binder interface with a single no-argument callback method, onCallback.
 */
package ads.runtime.bridge;

import android.os.IInterface;

public interface Callback2 extends IInterface {

    void onCallback();
}
