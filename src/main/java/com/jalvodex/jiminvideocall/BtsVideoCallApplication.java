/*
 * Sets up the application process: multidex is installed when the base context is attached, and at
 * creation Firebase, the ad handler and the Mobile Ads SDK are started before a remote config
 * fetch is requested. When that fetch succeeds, the fetched network flags and ad unit IDs are
 * copied into the shared static appConfigModel and then into static fields of Constant, which
 * other code reads. An app open manager is created only after a successful fetch, and only if
 * Google ads are turned on and an app open ID is set.
 */
package com.jalvodex.jiminvideocall;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.ads.AdvertiseHandler;
import com.jalvodex.jiminvideocall.core.ads.AppConfigModel;
import com.jalvodex.jiminvideocall.core.ads.AppOpenManager;

public class BtsVideoCallApplication extends MultiDexApplication
{
    private static final String TAG = "BtsVideoCallApplication";
    /**
     * Created in the static initializer, so it is non-null before any instance exists; its fields
     * are overwritten only inside the fetch callback.
     */
    public static AppConfigModel appConfigModel;
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        appConfigModel = new AppConfigModel();
    }

    /**
     * Stays null unless a successful fetch enables Google ads and leaves a non-empty app open ID,
     * so readers must allow for null.
     */
    public AppOpenManager appOpenManager;
    @Override
    public void attachBaseContext(Context base)
    {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Runs before getRemoteConfig because FirebaseRemoteConfig.getInstance() needs the default
        // Firebase app to exist.
        FirebaseApp.initializeApp(this);
        AdvertiseHandler.getInstance().initAdvertiseHandler(this);
        // The listener is empty, so nothing waits for initialization and getRemoteConfig starts
        // right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() 
        {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });
        getRemoteConfig();
    }

    private void getRemoteConfig()
    {
        Log.i(TAG, "getRemoteConfig: **************** ");
        try
        {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // These settings, built with 0, are applied before fetchAndActivate() is called, so
            // that call already uses them.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // The listener runs later on completion, so onCreate returns before any value is
            // copied; code reading Constant earlier sees the defaults.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() 
                    {
                        @Override
                        public void onComplete(Task<Boolean> task) 
                        {
                            Log.i(TAG, "onComplete: *************** ");
                            // Values are copied only when task.isSuccessful() is true.
                            // Otherwise every Constant field keeps the value it already had.
                            if (task.isSuccessful())
                            {
                                // A key absent from the active config yields an empty string,
                                // which the isEmpty checks below skip.
                                appConfigModel.IS_GOOGLE = mFirebaseRemoteConfig.getString(Constant.IS_GOOGLE);
                                appConfigModel.IS_FACEBOOK = mFirebaseRemoteConfig.getString(Constant.IS_FACEBOOK);
                                appConfigModel.GOOGLE_BANNER_ID = mFirebaseRemoteConfig.getString(Constant.GOOGLE_BANNER_ID);
                                appConfigModel.GOOGLE_INTERITIAL_ID = mFirebaseRemoteConfig.getString(Constant.GOOGLE_INTERITIAL_ID);
                                appConfigModel.GOOGLE_REWARDED_ID = mFirebaseRemoteConfig.getString(Constant.GOOGLE_REWARDED_ID);
                                appConfigModel.GOOGLE_APP_OPEN = mFirebaseRemoteConfig.getString(Constant.GOOGLE_APP_OPEN);

                                appConfigModel.FACEBOOK_BANNER_ID = mFirebaseRemoteConfig.getString(Constant.FACEBOOK_BANNER_ID);
                                appConfigModel.FACEBOOK_INTERITIAL_ID = mFirebaseRemoteConfig.getString(Constant.FACEBOOK_INTERITIAL_ID);
                                appConfigModel.FACEBOOK_REWARDED_ID = mFirebaseRemoteConfig.getString(Constant.FACEBOOK_REWARDED_ID);

                                // The flag must equal Constant.TRUE exactly. These blocks only
                                // ever set the show flags to true and never reset them to false.
                                if (BtsVideoCallApplication.appConfigModel.IS_GOOGLE.equals(Constant.TRUE))
                                {
                                    Constant.IS_SHOW_ADMOB_ADS = true;
                                    // An empty fetched ID leaves the existing Constant value in
                                    // place; for example, an empty banner ID keeps
                                    // ADMOB_BANNER_ADS unchanged.
                                    if (!BtsVideoCallApplication.appConfigModel.GOOGLE_BANNER_ID.isEmpty())
                                        Constant.ADMOB_BANNER_ADS = BtsVideoCallApplication.appConfigModel.GOOGLE_BANNER_ID;

                                    if (!BtsVideoCallApplication.appConfigModel.GOOGLE_INTERITIAL_ID.isEmpty())
                                        Constant.ADMOB_INTER_ADS = BtsVideoCallApplication.appConfigModel.GOOGLE_INTERITIAL_ID;
                                    if (!BtsVideoCallApplication.appConfigModel.GOOGLE_REWARDED_ID.isEmpty())
                                        Constant.ADMOB_REWARDED_ADS = BtsVideoCallApplication.appConfigModel.GOOGLE_REWARDED_ID;
                                    if (!BtsVideoCallApplication.appConfigModel.GOOGLE_APP_OPEN.isEmpty())
                                        Constant.ADMOB_APP_OPEN_ADS = BtsVideoCallApplication.appConfigModel.GOOGLE_APP_OPEN;
                                }
                                if (BtsVideoCallApplication.appConfigModel.IS_FACEBOOK.equals(Constant.TRUE))
                                {
                                    Constant.IS_SHOW_FACEBOOK_ADS = true;
                                    if (!BtsVideoCallApplication.appConfigModel.FACEBOOK_BANNER_ID.isEmpty())
                                        Constant.FACEBOOK_BANNER_ADS = BtsVideoCallApplication.appConfigModel.FACEBOOK_BANNER_ID;
                                    if (!BtsVideoCallApplication.appConfigModel.FACEBOOK_INTERITIAL_ID.isEmpty())
                                        Constant.FACEBOOK_INTER_ADS = BtsVideoCallApplication.appConfigModel.FACEBOOK_INTERITIAL_ID;
                                    if (!BtsVideoCallApplication.appConfigModel.FACEBOOK_REWARDED_ID.isEmpty())
                                        Constant.FACEBOOK_REWARDED_ADS = BtsVideoCallApplication.appConfigModel.FACEBOOK_REWARDED_ID;
                                }
                                // This tests Constant.ADMOB_APP_OPEN_ADS rather than the fetched
                                // value, so a non-empty default still creates the manager when the
                                // fetched app open ID is empty.
                                if (BtsVideoCallApplication.appConfigModel.IS_GOOGLE.equals(Constant.TRUE)
                                        && !Constant.ADMOB_APP_OPEN_ADS.isEmpty())
                                {
                                    // The application instance is passed in, and the manager is
                                    // held in the field so it lives as long as the process.
                                    appOpenManager = new AppOpenManager(BtsVideoCallApplication.this);
                                }
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            // Only exceptions thrown while setting up the fetch land here, and they are just
            // printed; a failed fetch shows up as an unsuccessful task instead.
            e.printStackTrace();
        }
    }
}
