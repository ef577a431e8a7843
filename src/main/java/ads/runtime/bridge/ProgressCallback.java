/*
 * Result callback tied to an owner session; onResult casts its result to PlaybackListener, so any
 * other type throws ClassCastException.
 */
package ads.runtime.bridge;

public final class ProgressCallback implements ResultCallback {
    public final OwnerSession owner;

    public ProgressCallback(OwnerSession owner, float progress) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        PlaybackListener callback = (PlaybackListener) result;
    }
}
