// Stand-in for Google Mobile Ads (not served here): interstitial ad; no request leaves the machine.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final boolean blank = adUnitId == null || adUnitId.trim().isEmpty();
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean offline = network == null || !network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (blank) loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is blank."));
            else if (offline) loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error: no connection."));
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * No ad appears here: the showed and dismissed events are posted one right after the other,
     * whereas the real interstitial reports dismissal only once the user closes it.
     */
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
