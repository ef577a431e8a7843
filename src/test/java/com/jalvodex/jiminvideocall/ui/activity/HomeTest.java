/*
 * Exercises the home screen's buttons and how the static ad settings in Constant change what a tap
 * does. With ads off a tap starts its screen at once. With AdMob on it first shows a loading
 * dialog, and with Facebook on the screen opens after about a second. Helpers name the next
 * started screen, advance the paused looper clock, and take the device offline so ad loads fail;
 * ChatTest reuses the last two. tearDown resets the three ad constants, since they are static and
 * shared by every test.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.StartApp;
import com.jalvodex.jiminvideocall.core.Constant.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        StartApp.host();
    }

    @After
    public void tearDown() {
        Constant.IS_SHOW_ADMOB_ADS = false;
        Constant.IS_SHOW_FACEBOOK_ADS = false;
        Constant.FACEBOOK_INTER_ADS = "";
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started, the class name for an intent with a component, and
        // otherwise the intent's action.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The device loses its network: interstitial loads fail. */
    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, code that checks connectivity sees the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void buttonsWithoutAdsOpenTheirScreens() {
        // No ad constant is set here, so each click starts its screen at once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.chatnow).performClick();
        assertEquals(BaseActivity.class.getName(), next(home));
        home.findViewById(R.id.videocall).performClick();
        assertEquals(VideoCallContactActivity.class.getName(), next(home));
        home.findViewById(R.id.btnPuzzle).performClick();
        assertEquals(PuzzleContactActivity.class.getName(), next(home));
    }

    @Test
    public void shareRatePrivacyAndExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share is wrapped in a chooser; the ACTION_SEND intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.jalvodex.jiminvideocall"));
        home.findViewById(R.id.btnRate).performClick();
        // Rate here uses a market: URI, unlike the puzzle grid's menu, which opens the https store
        // link.
        assertEquals("market://details?id=com.jalvodex.jiminvideocall", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(home));

        // Back does not finish at once; it only shows the exit dialog.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure exit App?", shadowOf(exit).getMessage().toString());
        assertFalse(home.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, after which the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void admobReadyAdShowsLoadingThenTheScreenAfterItIsDismissed() {
        // Set before the activity is built, so onCreate already sees ads on.
        Constant.IS_SHOW_ADMOB_ADS = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.videocall).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog shows, no screen has been started yet.
        assertNull(next(home));
        // 1600 ms of looper time is enough for the dialog to close and the screen to start.
        idleFor(1600);
        assertFalse(loading.isShowing());
        assertEquals(VideoCallContactActivity.class.getName(), next(home));

        // The shown ad is gone and the next one is not loaded yet: the next screen opens at once.
        home.findViewById(R.id.btnPuzzle).performClick();
        assertEquals(PuzzleContactActivity.class.getName(), next(home));
    }

    @Test
    public void admobLoadThatFailsOpensNothingByItself() {
        Constant.IS_SHOW_ADMOB_ADS = true;
        // Offline before onCreate, so the interstitial load there fails.
        goOffline();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleFor(100);
        // A failed load starts no screen on its own.
        assertNull(next(home));
        home.findViewById(R.id.videocall).performClick();
        idleFor(100);
        assertEquals(VideoCallContactActivity.class.getName(), next(home));
        // The tap started exactly one screen.
        assertNull(next(home));
    }

    @Test
    public void admobLoadingCutShortByAPauseGoesOnAfterResume() {
        Constant.IS_SHOW_ADMOB_ADS = true;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.chatnow).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Pausing after 500 ms stops the wait: 2000 ms more pass with the dialog still showing,
        // although the unpaused case ends within 1600 ms.
        idleFor(500);
        controller.pause();
        idleFor(2000);
        assertTrue(loading.isShowing());
        controller.resume();
        // After resume another 1600 ms completes the wait and the screen opens.
        idleFor(1600);
        assertFalse(loading.isShowing());
        assertEquals(BaseActivity.class.getName(), next(controller.get()));
    }

    @Test
    public void facebookAdShowsAfterASecondThenTheScreen() {
        Constant.IS_SHOW_FACEBOOK_ADS = true;
        // Both the flag and a non-empty placement are set before the activity is built.
        Constant.FACEBOOK_INTER_ADS = "placement-1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.chatnow).performClick();
        idleFor(900);
        // At 900 ms nothing has started; by 1100 ms the screen has, so the delay lies between the
        // two.
        assertNull(next(home));
        idleFor(200);
        assertEquals(BaseActivity.class.getName(), next(home));
    }

    @Test
    public void adsSwitchedOnAfterTheScreenOpenedStillLeadToTheScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The remote config arrives after onCreate: no Facebook ad was created for this screen.
        Constant.IS_SHOW_FACEBOOK_ADS = true;
        // The flag went on after onCreate; 1100 ms is past the delay seen in the Facebook test,
        // and the screen still opens.
        home.findViewById(R.id.videocall).performClick();
        idleFor(1100);
        assertEquals(VideoCallContactActivity.class.getName(), next(home));
    }
}
