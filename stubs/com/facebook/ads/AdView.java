// Stand-in for Facebook Audience Network (not served here): banner view, an empty FrameLayout; no request leaves the machine.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing here, unlike Audience Network, which requests an ad.
     */
    public void loadAd() {
        // No listener can be given through this call, so there is nobody to tell the result.
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
