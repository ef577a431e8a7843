/*
 * Result callback built with an owner session plus width, height and duration values; onResult
 * casts its result to PlaybackListener.
 */
package ads.runtime.bridge;

public final class SuccessCallback implements ResultCallback {
    public final OwnerSession owner;

    public SuccessCallback(OwnerSession owner, int width, long height, long duration) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        PlaybackListener callback = (PlaybackListener) result;
    }
}
