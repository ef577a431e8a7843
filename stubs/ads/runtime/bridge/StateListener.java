// Stand-in for the ad SDK's internals: an ad state listener.
package ads.runtime.bridge;

public interface StateListener {
    void onScarChanged(boolean enabled);
}
