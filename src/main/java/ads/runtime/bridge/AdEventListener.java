/*
 * Binder-capable listener, extending IInterface, through which one ad's analytics events, status
 * codes and lifecycle changes reach a receiver.
 */
package ads.runtime.bridge;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    public void onEvent(AnalyticsEvent event);

    public void onAdClosed();

    public void onStatus(int status);

    public void onAdLeftApp();

    public void onAdOpened();

    public void onAdImpression();

    public void onVideoEnded();

    public void onAdReady();
}
