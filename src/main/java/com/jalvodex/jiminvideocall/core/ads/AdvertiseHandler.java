/*
 * Builds adaptive AdMob banners inside a FrameLayout that the caller supplies, through one shared
 * instance from getInstance. initAdvertiseHandler must run first, because each AdView and the
 * adaptive size lookup use the stored context. The three load methods follow the same path:
 * inflate the shared banner layout, put a new AdView into its container, show a loading row, then
 * request an ad sized to the screen width. A successful load hides the loading row, and any
 * failure hides the whole frame. The three methods differ only in which divider lines they show.
 */
package com.jalvodex.jiminvideocall.core.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;

public class AdvertiseHandler {

    private static final String TAG = AdvertiseHandler.class.getName();

    /**
     * Filled once by the static block when the class loads; it is public, so other code can read
     * it.
     */
    public static ArrayList<String> testDeviceList = new ArrayList<>();
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static AdvertiseHandler advertiseHandler;

    static {
        testDeviceList.add("794FFAE8B0FDCE37B11FA39A2DFB8958");
        testDeviceList.add("B62453A417381AAD6FD6CA8E055E709B");

        // Consent form test mode
        testDeviceList.add("3EEDF63539206F1BE53CCDAB3C2D8FD5");
    }

    /**
     * Null until initAdvertiseHandler runs; each load method builds its AdView and adaptive size
     * from this context, not from the Activity it is passed.
     */
    private Context context;
    private NativeAd nativeAd;
    private final String CONSENT_INFORMATION_TEST_ID = "3EEDF63539206F1BE53CCDAB3C2D8FD5";
    private final boolean IS_CONSENT_FORCE_TO_SHOW = false;

    /**
     * Turns the display width from pixels into density-independent units and asks AdMob for an
     * anchored adaptive banner size at that width in the current orientation.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Get Instance of AdvertiseHandler class
     *
     * @return AdvertiseHandler
     */
    public static AdvertiseHandler getInstance() {
        // Created lazily on the first call; later calls reuse the same object.
        if (advertiseHandler == null)
            advertiseHandler = new AdvertiseHandler();
        return advertiseHandler;
    }

    /**
     * Builds a fresh request on each call; it attaches an empty extras bundle for the AdMob
     * adapter, so no network extras are set.
     */
    public AdRequest initAdRequest() {
        Log.i(TAG, "initAdRequest: ");
        Bundle extras = new Bundle();

        return new AdRequest
                .Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    /**
     * Must be called before any banner method, or their AdView constructor and size lookup receive
     * a null context.
     */
    public void initAdvertiseHandler(Context context) {
        this.context = context;
    }

    /**
     * Banner with only the top divider shown. Each early exit hides the frame, except the first,
     * which leaves the frame's visibility as it is.
     */
    public void loadAdaptiveBannerAds(Activity activity, FrameLayout frameLayout) {
        if (frameLayout == null || !Constant.IS_SHOW_ADMOB_ADS) return;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater == null) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);
            return;
        }

        // Inflated without a parent and then attached to frameLayout by hand.
        View rootAdView = inflater.inflate(R.layout.ad_banner_view_layout, null);
        if (rootAdView == null) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);

            return;
        }

        // frameLayout is not cleared first, so each call on the same frame appends another banner
        // layout.
        frameLayout.addView(rootAdView);

        AdView adView = new AdView(context);
        adView.setAdUnitId(Constant.ADMOB_BANNER_ADS);

        FrameLayout adViewContainer = rootAdView.findViewById(R.id.adViewContainer);
        View dividerTop = rootAdView.findViewById(R.id.dividerTop);
        View dividerBottom = rootAdView.findViewById(R.id.dividerBottom);
        LinearLayout layLoadingView = rootAdView.findViewById(R.id.layLoadingView);

        // Clears the inner container, so the new AdView is its only child.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        // Top variant: top divider visible, bottom divider hidden.
        dividerTop.setVisibility(View.VISIBLE);
        dividerBottom.setVisibility(View.GONE);
        // The loading row stays visible until onAdLoaded hides it.
        layLoadingView.setVisibility(View.VISIBLE);

        // If no adaptive size comes back, no request is sent and the frame is hidden.
        AdSize adSize = getAdSize(activity);
        if (adSize != null) {
            adView.setAdSize(adSize);
            adView.loadAd(initAdRequest());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i(TAG, "onAdClosed()");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i(TAG, "onAdLoaded()");
                    // Only the loading row is hidden here; the divider visibility set earlier
                    // stays as it is.
                    layLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    int errorCode = loadAdError.getCode();
                    // Codes 0 to 3 are logged by name; any failure hides the whole container.
                    switch (errorCode) {
                        case 0:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_INTERNAL_ERROR");
                            break;
                        case 1:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_INVALID_REQUEST");
                            break;
                        case 2:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_NETWORK_ERROR");
                            break;
                        case 3:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_NO_FILL");
                            break;
                        default:
                            break;
                    }

                    // Whatever the error code, the outer frame is hidden, taking the dividers and
                    // loading row with it.
                    frameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i(TAG, "onAdOpened()");
                }
            });
        } else {
            // With no size, no request is ever made, so the frame is hidden at once.
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as loadAdaptiveBannerAds, including the early exits and failure handling; only the
     * divider setup differs.
     */
    public void loadAdaptiveBottomBannerAds(Activity activity, FrameLayout frameLayout) {
        if (frameLayout == null || !Constant.IS_SHOW_ADMOB_ADS) return;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater == null) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);
            return;
        }

        View rootAdView = inflater.inflate(R.layout.ad_banner_view_layout, null);
        if (rootAdView == null) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);

            return;
        }

        frameLayout.addView(rootAdView);

        AdView adView = new AdView(context);
        adView.setAdUnitId(Constant.ADMOB_BANNER_ADS);

        FrameLayout adViewContainer = rootAdView.findViewById(R.id.adViewContainer);
        View dividerTop = rootAdView.findViewById(R.id.dividerTop);
        View dividerBottom = rootAdView.findViewById(R.id.dividerBottom);
        LinearLayout layLoadingView = rootAdView.findViewById(R.id.layLoadingView);

        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        // Bottom variant: only the lower divider is shown.
        dividerTop.setVisibility(View.GONE);
        dividerBottom.setVisibility(View.VISIBLE);

        layLoadingView.setVisibility(View.VISIBLE);

        AdSize adSize = getAdSize(activity);
        if (adSize != null) {
            adView.setAdSize(adSize);
            adView.loadAd(initAdRequest());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i(TAG, "onAdClosed()");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i(TAG, "onAdLoaded()");
                    layLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    int errorCode = loadAdError.getCode();
                    // Codes 0 to 3 are logged by name; any failure hides the container.
                    switch (errorCode) {
                        case 0:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_INTERNAL_ERROR");
                            break;
                        case 1:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_INVALID_REQUEST");
                            break;
                        case 2:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_NETWORK_ERROR");
                            break;
                        case 3:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_NO_FILL");
                            break;
                        default:
                            break;
                    }

                    frameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i(TAG, "onAdOpened()");
                }
            });
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as loadAdaptiveBannerAds; this variant shows both dividers.
     */
    public void loadAdaptiveTopBannerAds(Activity activity, FrameLayout frameLayout) {
        if (frameLayout == null || !Constant.IS_SHOW_ADMOB_ADS)
            return;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater == null) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);
            return;
        }

        View rootAdView = inflater.inflate(R.layout.ad_banner_view_layout, null);
        if (rootAdView == null) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);

            return;
        }

        frameLayout.addView(rootAdView);

        AdView adView = new AdView(context);
        adView.setAdUnitId(Constant.ADMOB_BANNER_ADS);

        FrameLayout adViewContainer = rootAdView.findViewById(R.id.adViewContainer);
        View dividerTop = rootAdView.findViewById(R.id.dividerTop);
        View dividerBottom = rootAdView.findViewById(R.id.dividerBottom);
        LinearLayout layLoadingView = rootAdView.findViewById(R.id.layLoadingView);

        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        // Both dividers are visible, framing the banner above and below.
        dividerTop.setVisibility(View.VISIBLE);
        dividerBottom.setVisibility(View.VISIBLE);

        layLoadingView.setVisibility(View.VISIBLE);

        AdSize adSize = getAdSize(activity);
        if (adSize != null) {
            adView.setAdSize(adSize);
            adView.loadAd(initAdRequest());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i(TAG, "onAdClosed()");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i(TAG, "onAdLoaded()");
                    layLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    int errorCode = loadAdError.getCode();
                    // Codes 0 to 3 are logged by name; any failure hides the container.
                    switch (errorCode) {
                        case 0:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_INTERNAL_ERROR");
                            break;
                        case 1:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_INVALID_REQUEST");
                            break;
                        case 2:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_NETWORK_ERROR");
                            break;
                        case 3:
                            Log.i(TAG, "onAdFailedToLoad()-> ERROR_CODE_NO_FILL");
                            break;
                        default:
                            break;
                    }

                    frameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i(TAG, "onAdOpened()");
                }
            });
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plays a flash animation for 700 ms on the given banner view.
     */
    public void loadAnimation(AdView menuLeaderBannerAds) {
        // Any Throwable from the animation call is caught and printed, so an animation failure
        // never reaches the caller.
        try {
            YoYo.with(Techniques.Flash)
                    .duration(700)
                    .repeat(1)
                    .playOn(menuLeaderBannerAds);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
