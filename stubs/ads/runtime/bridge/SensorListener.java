// Stand-in for the ad SDK's internals: the volume sensor listener.
package ads.runtime.bridge;

import android.content.Context;
import android.os.Handler;

public final class SensorListener {
    public SensorListener(Handler handler, Context context, SensorHandler sensorHandler, SensorManagerHolder holder, Object extra) {
    }

    public void register() {
    }

    public void unregister() {
    }
}
