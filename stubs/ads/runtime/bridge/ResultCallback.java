// Stand-in for the ad SDK's internals: a playback result callback.
package ads.runtime.bridge;

public interface ResultCallback {
    void onResult(Object listener);
}
