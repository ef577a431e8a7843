/*
 * Adapts the click base class to an AdEventCallback by forwarding each click to the wrapped
 * listener's onAdClicked.
 */
package ads.runtime.bridge;

public final class ClickListenerAdapter extends AdClickListenerBase {
    public final AdEventCallback listener;

    public ClickListenerAdapter(AdEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onClicked() {
        this.listener.onAdClicked();
    }
}
