package com.jalvodex.jiminvideocall.core.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import b.q.h_2;
import b.q.k;
import b.q.t;
import b.q.u;

import c.b.b.c.a.f_2;
import c.b.b.c.a.l;
import c.b.b.c.a.m;
import c.b.b.c.a.y.a_2;

import com.jalvodex.jiminvideocall.R;

/**
 * Tracks the current activity through activity callbacks, and tries to show a cached ad each time
 * ON_START reaches onStart.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, k {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so the value read by the most recently constructed instance is the one every
     * instance uses.
     */
    private static String AD_UNIT_ID = "";

    private a_2 appOpenAd = null;
    private a_2.a_3 loadCallback;
    private Activity currentActivity;

    private final Application myApplication;

    /**
     * Static, so the showing state is shared by every instance.
     */
    private static boolean isShowingAd = false;


    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Each construction registers both observers again, so the app should create only one
        // instance.
        u.h().getLifecycle().a(this);
        AD_UNIT_ID = myApplication.getString(R.string.app_open_ad_id);
    }

    private f_2 getAdRequest() {
        return new f_2.a_2().c();
    }

    public void fetchAd() {
        // Only one ad is cached at a time. A fetch while one is held does nothing.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void onAdLoaded(a_2 ad) {
                        super.onAdLoaded(ad);
                        // The loaded ad is kept until it is dismissed.
                        appOpenAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(m loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                };

        f_2 request = getAdRequest();
        // 1 = portrait orientation
        a_2.a(myApplication, AD_UNIT_ID, request, 1, loadCallback);
    }
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @t(h_2.b_2.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }
    public void showAdIfAvailable() {
        // At most one ad is on screen at a time. When nothing can be shown, a fetch starts so the
        // next start has an ad.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            l fullScreenContentCallback =
                    new l(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clears the flag and fetches a replacement so the next start can show
                            // an ad.
                            isShowingAd = false;
                            fetchAd();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(c.b.b.c.a.a_2 adError) {}
                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.b(fullScreenContentCallback );
            appOpenAd.c(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starting and resuming both record the foreground activity that the ad is shown on.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if it was not the current one.
        currentActivity = null;
    }
}
