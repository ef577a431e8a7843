/*
 * Result callback built with an owner session and the exception behind a failure; onResult casts
 * its result to PlaybackListener, so any other type throws ClassCastException.
 */
package ads.runtime.bridge;

public final class FailureCallback implements ResultCallback {
    public final OwnerSession ownerSession;
    public final Exception cause;

    public FailureCallback(OwnerSession ownerSession, Exception cause) {
        this.ownerSession = ownerSession;
        this.cause = cause;
    }

    @Override
    public final void onResult(Object result) {
        PlaybackListener callback = (PlaybackListener) result;
    }
}
