// Stand-in for the ad SDK's internals: the base of ad click listeners.
package ads.runtime.bridge;

public abstract class AdClickListenerBase {
    public abstract void onClicked();
}
