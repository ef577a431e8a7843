/*
 * Shows an AdMob app-open ad each time the app process comes to the foreground. The constructor
 * registers for activity callbacks, which track currentActivity, and for process lifecycle events;
 * each ON_START calls showAdIfAvailable. If an ad is cached and none is on screen, it is shown on
 * currentActivity; otherwise fetchAd starts a load, so a start with nothing cached shows no ad and
 * a later start can show it. Dismissing an ad clears the cached ad and fetches the next one.
 * isShowingAd is static and so is shared by all instances.
 */
package com.jalvodex.jiminvideocall.core.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.jalvodex.jiminvideocall.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so each constructor overwrites it with the app_open_ad_id string resource.
     */
    private static String AD_UNIT_ID = "";

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;

    private final Application myApplication;

    private static boolean isShowingAd = false;


    /**
     * Registering both observers here means the instance starts receiving callbacks as soon as it
     * is built.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        AD_UNIT_ID = myApplication.getString(R.string.app_open_ad_id);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void fetchAd() {
        // Returns early while an ad is cached, so a loaded ad is never replaced by a new load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // The cached ad is kept here until it is dismissed.
                        appOpenAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null, so the next showAdIfAvailable call
                        // starts another load.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };

        AdRequest request = getAdRequest();
        // 1 = portrait orientation
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, 1, loadCallback);
    }
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Tries to show before logging; the attempt itself starts a fetch when nothing is cached.
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }
    public void showAdIfAvailable() {
        // Both checks must pass: no ad currently on screen and a cached ad present.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {}
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set once the ad is on screen and cleared on dismissal; while it is
                            // true, showAdIfAvailable only fetches.
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback );
            // currentActivity comes from onActivityStarted or onActivityResumed, whichever ran
            // last.
            appOpenAd.show(currentActivity);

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
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }
}
