// Stand-in for Google Mobile Ads (not served here): banner view, an empty FrameLayout; no request leaves the machine.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null) throw new IllegalStateException("The ad size must be set before loadAd is called.");
        final boolean blank = adUnitId == null || adUnitId.trim().isEmpty();
        // A load needs only a non-blank ad unit id here and sends no request, while the real
        // AdView fetches an ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener == null) return;
            if (blank) listener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is blank."));
            else listener.onAdLoaded();
        });
    }
}
