/*
 * Drives the call flow under Robolectric: the set-up screen's choices of call type, app and delay,
 * the voice calls' ringing, answer, timer and hang-up, the video calls' playback, and the AdMob
 * paths. Each test starts from a fixed contact in the adapters' static fields, then uses
 * HomeTest's next and idleFor to see which screen a click opened and to let delayed posts run.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import static com.jalvodex.jiminvideocall.ui.activity.HomeTest.idleFor;
import static com.jalvodex.jiminvideocall.ui.activity.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.StartApp;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.ui.adapter.BtsContactAdapter;
import com.jalvodex.jiminvideocall.ui.adapter.VideoCallContactAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void setUp() {
        // host() gives every media source a 60000 ms duration, so the video players can prepare
        // and report playing.
        StartApp.host();
        // WhatsAppVideoCallActivity.getContact reads these three, and the voice screens show strju
        // as the name.
        VideoCallContactAdapter.strju = "Ara Kim";
        VideoCallContactAdapter.strGamr = "android.resource://com.jalvodex.jiminvideocall/drawable/contact_2";
        VideoCallContactAdapter.strvideo = "bts_video/bts_2.mp4";
        // The set-up screen keeps its choices in static fields; start from their defaults.
        ListContactActivity.rdVid = 1;
        ListContactActivity.rdForm = 1;
        ListContactActivity.rdTime = 1;
    }

    @After
    public void tearDown() {
        Constant.IS_SHOW_ADMOB_ADS = false;
    }

    /**
     * Clicks one radio button of each group, given by view id, then start; it first checks the
     * set-up screen shows the contact set in setUp.
     */
    private static ListContactActivity choose(int type, int app, int time) {
        ListContactActivity setup = Robolectric.buildActivity(ListContactActivity.class).setup().get();
        assertEquals("Ara Kim", ((TextView) setup.findViewById(R.id.txtjudul)).getText().toString());
        setup.findViewById(type).performClick();
        setup.findViewById(app).performClick();
        setup.findViewById(time).performClick();
        setup.findViewById(R.id.tblstart).performClick();
        return setup;
    }

    @Test
    public void startWithoutDelayOpensTheScreenOfEachChoice() {
        // Each pair is call type then app, all with the no-delay choice rd1; screens holds the
        // expected activity at the same index, so rdduo leads to the Telegram screens.
        int[][] choices = {{R.id.rd_voic, R.id.rdwa}, {R.id.rd_vid, R.id.rdwa}, {R.id.rd_voic, R.id.rdfb},
                {R.id.rd_vid, R.id.rdfb}, {R.id.rd_voic, R.id.rdduo}, {R.id.rd_vid, R.id.rdduo}};
        Class<?>[] screens = {WhatsAppVoiceCallActivity.class, WhatsAppVideoCallActivity.class, FacebookVoiceCallActivity.class,
                FacebookVideoCallActivity.class, TelegramVoiceCallActivity.class, TelegramVideoCallActivity.class};
        for (int i = 0; i < choices.length; i++) {
            assertEquals(screens[i].getName(), next(choose(choices[i][0], choices[i][1], R.id.rd1)));
        }
    }

    @Test
    public void delayedStartSetsAnAlarmForTheScreenAndCloses() {
        // Read before choose, so a trigger time of at least before + 10000 proves the 10-second
        // delay.
        long before = System.currentTimeMillis();
        ListContactActivity setup = choose(R.id.rd_voic, R.id.rdfb, R.id.rd10);
        AlarmManager alarms = (AlarmManager) setup.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 10000);
        assertEquals(FacebookVoiceCallActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("Wait for 10 seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(setup.isFinishing());
        // Nothing is started directly; the set-up screen only finishes.
        assertNull(next(setup));
    }

    @Test
    public void startGoesThroughTheInterstitialWhenAdMobIsOn() {
        Constant.IS_SHOW_ADMOB_ADS = true;
        ListContactActivity setup = choose(R.id.rd_vid, R.id.rdwa, R.id.rd1);
        // With AdMob on nothing opens at once; the call screen follows only after 1600 ms of
        // looper time.
        assertNull(next(setup));
        idleFor(1600);
        assertEquals(WhatsAppVideoCallActivity.class.getName(), next(setup));
    }

    /** Runs looper tasks one by one (the call timer reposts itself at once, so idle() never ends). */
    private static String runUntil(TextView text, String wanted) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Capped at 50 tasks so a text that never comes still returns; the caller then compares
        // what was left.
        for (int i = 0; i < 50 && !text.getText().toString().equals(wanted); i++) {
            looper.runOneTask();
        }
        return text.getText().toString();
    }

    @Test
    public void whatsAppVoiceCallAnswersCountsAndHangsUp() {
        ActivityController<WhatsAppVoiceCallActivity> controller = Robolectric.buildActivity(WhatsAppVoiceCallActivity.class).setup();
        WhatsAppVoiceCallActivity call = controller.get();
        assertEquals("Ara Kim", ((TextView) call.findViewById(R.id.txtname)).getText().toString());
        // Lets the ringing pass so the call is answered and its timer starts.
        idleFor(1900);
        TextView timer = call.findViewById(R.id.txtcall);
        assertEquals("00:00:00", runUntil(timer, "00:00:00"));
        // 3665 seconds is 1 hour, 1 minute and 5 seconds, so the timer reads 01:01:05.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3665));
        assertEquals("01:01:05", runUntil(timer, "01:01:05"));
        call.findViewById(R.id.layclose2).performClick();
        assertEquals(VideoCallContactActivity.class.getName(), next(call));
        assertTrue(call.isFinishing());
        // Once the screen is gone its call timer stops.
        controller.destroy();
        // Blanking the text and running tasks again shows nothing writes to it after destroy.
        timer.setText("");
        assertEquals("", runUntil(timer, "01:01:05"));
    }

    @Test
    public void whatsAppVoiceCallLeftBeforeItIsAnsweredStaysUnanswered() {
        ActivityController<WhatsAppVoiceCallActivity> controller = Robolectric.buildActivity(WhatsAppVoiceCallActivity.class).setup();
        TextView timer = controller.get().findViewById(R.id.txtcall);
        // The text while ringing, before the answer delay has passed.
        String ringing = timer.getText().toString();
        controller.get().onBackPressed();
        controller.destroy();
        // Three seconds later the text must still be the ringing one: leaving early means the call
        // is never answered.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertEquals(ringing, runUntil(timer, "00:00:00"));
    }

    @Test
    public void whatsAppAdDelayCutShortByAPauseGoesOnAfterResume() {
        Constant.IS_SHOW_ADMOB_ADS = true;
        ActivityController<WhatsAppVoiceCallActivity> controller = Robolectric.buildActivity(WhatsAppVoiceCallActivity.class).setup();
        // Hang-up with AdMob on shows a loading dialog before moving on.
        controller.get().findViewById(R.id.layclose2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The pause cuts into that delay; after resume the 1600 ms still ends with the dialog
        // closed and the grid opened.
        controller.pause().resume();
        idleFor(1600);
        assertFalse(loading.isShowing());
        assertEquals(VideoCallContactActivity.class.getName(), next(controller.get()));
    }

    @Test
    public void failedAdPreloadLeavesTheCallScreensOpen() {
        Constant.IS_SHOW_ADMOB_ADS = true;
        // With the network down the ad preload fails; each screen must stay open and start
        // nothing.
        HomeTest.goOffline();
        for (Class<? extends Activity> screen : Arrays.asList(WhatsAppVoiceCallActivity.class, FacebookVoiceCallActivity.class, ListContactActivity.class)) {
            Activity open = Robolectric.buildActivity(screen).setup().get();
            idleFor(100);
            assertFalse(screen.getName(), open.isFinishing());
            assertNull(next(open));
        }
    }

    @Test
    public void facebookVoiceCallRingsUntilAnsweredThenCounts() {
        ActivityController<FacebookVoiceCallActivity> controller = Robolectric.buildActivity(FacebookVoiceCallActivity.class).setup();
        FacebookVoiceCallActivity call = controller.get();
        // Before answering laybawah2 is hidden; tapping layterima hides laybawah1, shows laybawah2
        // and starts the timer in txtwaktu.
        assertEquals(View.GONE, call.findViewById(R.id.laybawah2).getVisibility());
        call.findViewById(R.id.layterima).performClick();
        assertEquals(View.GONE, call.findViewById(R.id.laybawah1).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.laybawah2).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3665));
        assertEquals("01:01:05", runUntil((TextView) call.findViewById(R.id.txtwaktu), "01:01:05"));
        call.onBackPressed();
        assertEquals(VideoCallContactActivity.class.getName(), next(call));
        // Once the screen is gone its call timer stops.
        controller.destroy();
        TextView timer = call.findViewById(R.id.txtwaktu);
        timer.setText("");
        assertEquals("", runUntil(timer, "01:01:05"));
    }

    @Test
    public void videoCallPlaysTheContactsVideoUntilHangUp() {
        // The Telegram video screen runs the WhatsApp video screen unchanged, reading the contact
        // from setUp.
        WhatsAppVideoCallActivity call = Robolectric.buildActivity(TelegramVideoCallActivity.class).setup().get();
        idleFor(100);
        assertEquals("Ara Kim", ((TextView) call.findViewById(R.id.txtname)).getText().toString());
        assertTrue(call.mediaPlayer.isPlaying());
        call.findViewById(R.id.layclose).performClick();
        assertEquals(VideoCallContactActivity.class.getName(), next(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void chatVideoCallShowsTheChatContactAndCloses() {
        // The chat video call reads its contact from BtsContactAdapter's statics instead.
        BtsContactAdapter.strjud = "Joon Lee";
        BtsContactAdapter.strgra = "android.resource://com.jalvodex.jiminvideocall/drawable/contact_3";
        BtsContactAdapter.strpos = "bts_video/bts_3.mp4";
        WhatsAppVideoCallActivity call = Robolectric.buildActivity(SimpleVideocallActivity.class).setup().get();
        idleFor(100);
        assertEquals("Joon Lee", ((TextView) call.findViewById(R.id.txtname)).getText().toString());
        assertTrue(call.mediaPlayer.isPlaying());
        call.findViewById(R.id.layclose).performClick();
        // Unlike the other call screens, its hang-up opens nothing and only finishes.
        assertNull(next(call));
        assertTrue(call.isFinishing());
    }
}
