/*
 * Lazily created singleton that owns a sensor listener and a volume level. It starts and stops
 * session and state reporting around that listener and pushes volume changes to every tracked
 * session. start creates the listener, the method named stop registers it and starts the session
 * registry, and pause stops reporting and unregisters it. start must therefore run before either
 * of the other two.
 */
package ads.runtime.bridge;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class SensorManagerHolder {

    public static SensorManagerHolder instance;
    public final HandlerSource handlerSource;
    public DisplayObserver displayObserver;
    public float volume;
    public final SensorSource sensorSource;
    public SensorListener sensorListener;

    public SensorManagerHolder(SensorSource sensorSource, HandlerSource handlerSource) {
        this.volume = 0.0f;
        this.sensorSource = sensorSource;
        this.handlerSource = handlerSource;
    }

    public static SensorManagerHolder getInstance() {
        // The first call builds the instance with new handler and sensor sources, and later calls
        // return that same object.
        if (instance == null) {
            HandlerSource handlerSupplier = new HandlerSource();
            SensorSource sensorSupplier = new SensorSource();
            instance = new SensorManagerHolder(sensorSupplier, handlerSupplier);
        }
        return instance;
    }

    public final void start(Context context) {
        SensorHandler sensorHandler = new SensorHandler();
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one.
        Handler handler = new Handler();
        SensorListener sensorListener = new SensorListener(handler, context, sensorHandler, this, null);
        this.sensorListener = sensorListener;
    }

    public final void stop() {
        // The registry gets this holder before it starts, and the state reporter starts only when
        // sessions are already active.
        SessionRegistry.getInstance().setHolder(this);
        SessionRegistry.getInstance().start();
        boolean hasSessions = SessionRegistry.getInstance().hasActiveSessions();
        if (hasSessions) {
            StateReporter stateChanger = StateReporter.getInstance();
            stateChanger.start();
        }
        SensorListener sensorListener = this.sensorListener;
        // If start was never called, sensorListener is still null and this line throws
        // NullPointerException.
        sensorListener.register();
    }

    public final void pause() {
        StateReporter stateChanger = StateReporter.getInstance();
        // Teardown reverses the startup order: first the reporter, then the registry, then the
        // listener.
        stateChanger.stop();
        SessionRegistry.getInstance().stop();
        SensorListener sensorListener = this.sensorListener;
        sensorListener.unregister();
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        // DisplayObserver is fetched on the first volume change and then reused.
        if (this.displayObserver == null) {
            this.displayObserver = DisplayObserver.getInstance();
        }
        Iterator present = this.displayObserver.getSessions().iterator();
        while (present.hasNext()) {
            TrackedSession observer = (TrackedSession) present.next();
            // The volume is stored before being forwarded, so getVolume returns it even when no
            // session is tracked.
            observer.getDelegate().setVolume(volume);
        }
    }

    public final float getVolume() {
        return this.volume;
    }
}
