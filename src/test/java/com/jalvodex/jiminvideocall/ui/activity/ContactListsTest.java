/*
 * Starts each contact screen with Robolectric, taps the second of the four contact.json entries,
 * and checks the intent started and the static fields the adapter filled for that contact. Chat
 * rows pass the position as an extra, while name, image and media go through adapter statics. The
 * puzzle grid passes its picture as an "assetName" extra. Those statics outlive a test, so
 * tearDown nulls each of them; otherwise a later test could read an earlier tap's values. The
 * puzzle grid's share and rate menu items and the privacy page load are checked as well.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.StartApp;
import com.jalvodex.jiminvideocall.ui.adapter.BtsContactAdapter;
import com.jalvodex.jiminvideocall.ui.adapter.PuzzleContactAdapter;
import com.jalvodex.jiminvideocall.ui.adapter.VideoCallContactAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactListsTest {

    /** contact.json has four entries; the second one is tapped. */
    private static final int ENTRIES = 4;
    /**
     * Values for the entry at index 1; the "_2" in the image, media and puzzle asset names matches
     * it, as index 0 gives contact_1.png in PuzzleTest.
     */
    private static final String NAME = "Ara Kim";
    private static final String IMAGE = "android.resource://com.jalvodex.jiminvideocall/drawable/contact_2";
    private static final String MEDIA = "bts_video/bts_2.mp4";
    /**
     * The share text must end with this link, and the rate item opens it.
     */
    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=com.jalvodex.jiminvideocall";

    @Before
    public void setUp() {
        StartApp.host();
    }

    @After
    public void tearDown() {
        // Every adapter static set by a tap below is cleared here.
        BtsContactAdapter.strpos = null;
        BtsContactAdapter.strjud = null;
        BtsContactAdapter.strgra = null;
        VideoCallContactAdapter.strju = null;
        VideoCallContactAdapter.strGamr = null;
        VideoCallContactAdapter.strVoice = null;
        VideoCallContactAdapter.strvideo = null;
        PuzzleContactAdapter.strju = null;
        PuzzleContactAdapter.strGamr = null;
        PuzzleContactAdapter.strImageName = null;
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup runs the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs posted tasks so each RecyclerView is laid out before its view holders are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Checks the list holds every entry and returns the second entry's row. */
    private static View secondRow(Activity activity, int list, int row) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Checking the count first makes a short list fail with a clear mismatch instead of a
        // NullPointerException on the next line.
        assertEquals(ENTRIES, recyclerView.getAdapter().getItemCount());
        return recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(row);
    }

    private static Intent next(Activity activity) {
        // Each call takes the next started intent off the queue and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void chatListTapOpensChatWithThatContact() {
        BaseActivity activity = start(BaseActivity.class);
        View row = secondRow(activity, R.id.recbts, R.id.layvid);
        assertEquals(NAME, ((TextView) row.findViewById(R.id.txtJudul)).getText().toString());
        row.performClick();
        Intent intent = next(activity);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chat gets the tapped index, here 1, as the "position" extra, while name, image and
        // media go through statics.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(NAME, BtsContactAdapter.strjud);
        assertEquals(IMAGE, BtsContactAdapter.strgra);
        assertEquals(MEDIA, BtsContactAdapter.strpos);
    }

    @Test
    public void videoCallGridTapOpensCallSetUpWithThatContact() {
        VideoCallContactActivity activity = start(VideoCallContactActivity.class);
        secondRow(activity, R.id.recfake, R.id.klik_fake).performClick();
        // The video-call grid leads to ListContactActivity, not straight into the call.
        assertEquals(ListContactActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(NAME, VideoCallContactAdapter.strju);
        assertEquals(IMAGE, VideoCallContactAdapter.strGamr);
        assertEquals(MEDIA, VideoCallContactAdapter.strVoice);
        // Voice and video both get the same media path.
        assertEquals(MEDIA, VideoCallContactAdapter.strvideo);
    }

    @Test
    public void puzzleGridTapOpensPuzzleWithThatPicture() {
        PuzzleContactActivity activity = start(PuzzleContactActivity.class);
        secondRow(activity, R.id.recfake, R.id.klik_fake).performClick();
        Intent intent = next(activity);
        assertEquals(PuzzleActivity.class.getName(), intent.getComponent().getClassName());
        // Index 1 maps to puzzle/contact_2.png, carried as an intent extra rather than a static.
        assertEquals("puzzle/contact_2.png", intent.getStringExtra("assetName"));
        assertEquals(NAME, PuzzleContactAdapter.strju);
    }

    @Test
    public void puzzleGridMenuRateAndShareStartTheirIntents() {
        PuzzleContactActivity activity = start(PuzzleContactActivity.class);
        // clickMenuItem sends the item through the activity's options-menu handling, as a real tap
        // would.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY_STORE));

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(PLAY_STORE, rate.getDataString());
        // After the rate item the grid is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyScreenLoadsTheBundledPage() {
        PrivacyPolicyActivity activity = start(PrivacyPolicyActivity.class);
        WebView webView = activity.findViewById(R.id.webPrivacyPolicy);
        // getLastLoadedUrl gives the URL last passed to loadUrl, here the page bundled in assets.
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
