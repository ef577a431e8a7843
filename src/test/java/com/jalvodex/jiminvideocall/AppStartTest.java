package com.jalvodex.jiminvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.ads.AppOpenManager;
import com.jalvodex.jiminvideocall.ui.activity.HomeActivity;
import com.jalvodex.jiminvideocall.ui.activity.PuzzleContactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * IS_GOOGLE "1" turns AdMob on and fills the three unit ids, as the first test checks; the
     * keys must stay spelled exactly as here.
     */
    private static final String CONFIG = "{\"IS_GOOGLE\": \"1\", \"GOOGLE_BANNER_ID\": \"banner-unit\","
            + " \"GOOGLE_INTERITIAL_ID\": \"inter-unit\", \"GOOGLE_APP_OPEN\": \"app-open-unit\"}";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric creates the application before this runs, without a config file, unless the test
     * is a @LazyApplication one: then host() creates it, and its onCreate reads this config file.
     */
    @Before
    public void setUp() throws Exception {
        File config = folder.newFile("remoteconfig.json");
        Files.write(config.toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", config.getPath());
        StartApp.host();
        // ProcessLifecycleOwner is a singleton that still counts the activities earlier tests left
        // started: start from a process with none, so the first activity gives ON_START.
        Object process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        // The unit id is static too: start from the blank one a new process has.
        ReflectionHelpers.setStaticField(AppOpenManager.class, "AD_UNIT_ID", "");
    }

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
        // The manager observes the process lifecycle, which outlives the test; left registered, it
        // would react to later tests' activities.
        AppOpenManager manager = app().appOpenManager;
        if (manager != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
        }
        // These fields are static and survive between tests; the defaults restored here are what
        // withoutConfigFileDefaultsStayAndNoManager expects.
        Constant.IS_SHOW_ADMOB_ADS = false;
        Constant.ADMOB_BANNER_ADS = "";
        Constant.ADMOB_INTER_ADS = "";
        Constant.ADMOB_APP_OPEN_ADS = "";
    }

    private static BtsVideoCallApplication app() {
        return (BtsVideoCallApplication) RuntimeEnvironment.getApplication();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock, running every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void configFileTurnsGoogleAdsOnAndCreatesTheAppOpenManager() {
        // Runs what is already queued, without moving the clock.
        idleFor(0);
        assertTrue(Constant.IS_SHOW_ADMOB_ADS);
        assertFalse(Constant.IS_SHOW_FACEBOOK_ADS);
        assertEquals("banner-unit", Constant.ADMOB_BANNER_ADS);
        assertEquals("inter-unit", Constant.ADMOB_INTER_ADS);
        assertEquals("app-open-unit", Constant.ADMOB_APP_OPEN_ADS);
        assertNotNull(app().appOpenManager);
    }

    @Test
    public void withoutConfigFileDefaultsStayAndNoManager() {
        idleFor(0);
        assertFalse(Constant.IS_SHOW_ADMOB_ADS);
        assertEquals("", Constant.ADMOB_BANNER_ADS);
        assertEquals("", Constant.ADMOB_APP_OPEN_ADS);
        assertNull(app().appOpenManager);
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void firstReturnShowsTheAppOpenAdFetchedAtStart() {
        // As the app starts: the first screen is up before the remote config arrives and creates
        // the manager, which then fetches an ad at once (the process is already started).
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idleFor(0);
        AppOpenManager manager = app().appOpenManager;
        Object fetched = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull(fetched);

        // ON_STOP comes 700 ms after the last activity stops; the first return shows the ad, whose
        // dismissal makes the manager fetch a new one.
        home.pause().stop();
        // 1000 ms is past the 700 ms delay, so ON_STOP has been sent before the return.
        idleFor(1000);
        home.start().resume();
        idleFor(0);
        Object next = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull(next);
        assertNotSame(fetched, next);
    }

    @Test
    public void bannerThatFailsHidesItsContainer() {
        // Ads are on but the unit id is the blank one tearDown leaves, so the banner fails to
        // load.
        Constant.IS_SHOW_ADMOB_ADS = true;
        PuzzleContactActivity activity = Robolectric.buildActivity(PuzzleContactActivity.class).setup().get();
        idleFor(0);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view_container).getVisibility());
    }

    @Test
    public void bannerThatLoadsHidesTheLoadingView() {
        Constant.IS_SHOW_ADMOB_ADS = true;
        // With a unit id the load succeeds here, and the loading view is hidden.
        Constant.ADMOB_BANNER_ADS = "banner-unit";
        PuzzleContactActivity activity = Robolectric.buildActivity(PuzzleContactActivity.class).setup().get();
        idleFor(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layLoadingView).getVisibility());
    }
}
