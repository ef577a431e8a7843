/*
 * Drives the chat screen under Robolectric and checks its messages, its saved rows and its
 * buttons. setUp opens the chat contact list and taps its first row. It then builds ChatActivity
 * from the intent that tap started and pumps the main looper until the static ChatActivity.chatMsg
 * is set. Tests type into the message field, click send, advance the looper clock, and read back
 * rows of the recycler view and the row count of the chat_data table. tearDown resets static
 * fields, because they outlive each test instance and would otherwise carry one test's state into
 * the next.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.StartApp;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.ui.util.ChatConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The chat, opened from the chat contact list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Any one of these four greetings passes, since the test checks membership with contains
     * rather than equality.
     */
    private static final List<String> HELLO = Arrays.asList("Hello! I'm so happy you came to talk to me!",
            "Hi there! How is your day going?", "Hey! It's always nice to see a fan here.",
            "Annyeong! What shall we talk about?");
    /**
     * Replies accepted for input the bot does not match, shared by the unknown-sentence test and
     * the bare "call"/"open" test.
     */
    private static final List<String> UDC = Arrays.asList("Sorry, I didn't get that. Can you say it another way?",
            "Hmm, I'm not sure what you mean. Ask me something else?",
            "Oops, that went over my head! Tell me about your day instead?",
            "I didn't quite understand, but I'm happy you're here!");

    private ChatActivity chat;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StartApp.host();
        // BaseActivity is the chat contact list; its recbts rows start ChatActivity when tapped.
        BaseActivity contacts = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Runs tasks already posted without moving the clock, so the list is laid out and the view
        // holder at position 0 exists; otherwise findViewHolderForAdapterPosition would return
        // null.
        idle(0);
        RecyclerView rows = contacts.findViewById(R.id.recbts);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layvid).performClick();
        // chatMsg is static, so it is cleared here; otherwise the wait loop below could see a
        // value left by an earlier test and stop at once.
        ChatActivity.chatMsg = null;
        // Building ChatActivity from the intent the click started gives it the same extras a real
        // launch would carry.
        chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        // Polls at most 500 times, sleeping 20 ms each time, which is about 10 s of real time;
        // Thread.sleep gives real time to work that advancing the looper clock alone does not
        // finish. The loop stops as soon as chatMsg is non-null.
        for (int i = 0; i < 500 && ChatActivity.chatMsg == null; i++) {
            idle(0);
            Thread.sleep(20);
        }
        idle(0);
        // Fails with "bot built" only if all 500 tries ran out.
        assertTrue("bot built", ChatActivity.chatMsg != null);
        list = chat.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        ChatActivity.SELECT_TYPE = ChatActivity.BACK;
        Constant.COUNT = 0;
        Constant.IS_SHOW_ADMOB_ADS = false;
    }

    /**
     * Advances the paused main looper clock by millis and runs every task due by then; with 0 it
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Does not advance the looper, so the bot's reply is still pending when this returns.
     */
    private void send(String text) {
        ((EditText) chat.findViewById(R.id.message_input_view)).setText(text);
        chat.findViewById(R.id.message_send_button).performClick();
    }

    /** Sends text, waits out the typing delay and gives the bot's reply, listed newest first. */
    private String reply(String text) {
        send(text);
        // 3000 ms covers the typing delay: the greeting test shows one stored row right after send
        // and two after this wait.
        idle(3000);
        return row(0, R.id.bot_message_view);
    }

    private String row(int position, int textId) {
        // Lets the adapter bind and lay out new rows first. Rows are newest first, so after one
        // exchange the bot reply is at 0 and the user message at 1.
        idle(50);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    private long stored() {
        // Each user message and each bot reply adds one row to chat_data, as the greeting test
        // shows.
        return DatabaseUtils.queryNumEntries(chat.sqLiteDatabase, "chat_data");
    }

    @Test
    public void greetingGetsAimlAnswerAfterTypingDelay() {
        send("Hello");
        // The user's message is stored at once; the bot's answer is not yet stored.
        assertEquals(1, stored());
        // txtwrite is visible during the delay before the answer arrives.
        assertEquals(View.VISIBLE, chat.txtwrite.getVisibility());
        idle(3000);
        assertEquals(2, stored());
        assertEquals("Hello", row(1, R.id.user_message_view));
        assertTrue(HELLO.contains(row(0, R.id.bot_message_view)));
    }

    @Test
    public void unknownSentenceGetsUdcAnswer() {
        assertTrue(UDC.contains(reply("xyzzy plugh")));
    }

    @Test
    public void callOrOpenWithNothingAfterItGoesToTheBot() {
        // Each reply call waits out its own delay, so the second answer is again the newest row at
        // position 0.
        assertTrue(UDC.contains(reply("call")));
        assertTrue(UDC.contains(reply("open")));
    }

    @Test
    public void emptyMessageIsRefused() {
        // Two spaces count as empty: the error is set and nothing is stored.
        send("  ");
        assertEquals("Can't send empty message!",
                ((EditText) chat.findViewById(R.id.message_input_view)).getError().toString());
        assertEquals(0, stored());
    }

    @Test
    public void deleteAllAsksThenYesEmptiesList() {
        // "delete all" gets an ordinary bot reply and also raises a confirmation dialog, which
        // getLatestAlertDialog returns as the most recently shown.
        assertEquals("Okay! I will clear up everything for you!", reply("delete all"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure, You want to delete all the chats?", shadowOf(dialog).getMessage().toString());
        // After the positive button and an idle, both the table and the adapter are empty, so the
        // user's message and the bot's reply are gone too.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, stored());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void swipeDeletesThatRow() throws Exception {
        // After "Hi" there are two rows: position 0 is the bot answer and position 1 is the user's
        // "Hi".
        String answer = reply("Hi");
        // The ItemTouchHelper is the list's first item decoration; its private mCallback is read
        // by reflection so onSwiped can be called directly without a gesture. getDeclaredField
        // throws NoSuchFieldException if the field is absent, which this test's throws clause
        // allows.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0)))
                .onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.RIGHT);
        // Swiping position 1 removes only the user message; one row remains in the table and in
        // the adapter, and it is still the answer.
        assertEquals(1, stored());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(answer, row(0, R.id.bot_message_view));
    }

    @Test
    public void nullCursorShowsAnEmptyList() {
        reply("Hi");
        // With a null cursor the recycler view lays out no child views, which getChildCount
        // counts.
        chat.messageAdapter.swapCur(null);
        idle(50);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void speakerToggleIsSaved() {
        // Tapped before the speech engine is ready, the choice is saved all the same.
        chat.findViewById(R.id.bot_speech_toggle).performClick();
        // The default of false means this passes only if true was actually written.
        assertTrue(chat.getSharedPreferences(ChatConstants.SHARED_PREFERENCES, 0)
                .getBoolean(ChatConstants.WAS_SPEECH_ALLOWED, false));
        // Host: the engine has the default language; when ready it restores the saved choice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // Calling onInit with SUCCESS directly plays the engine becoming ready; the default locale
        // was made available just before, so the language check does not fail.
        shadowOf(chat.toSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(chat.isSpeechAllowed);
        chat.findViewById(R.id.bot_speech_toggle).performClick();
        // The default of true means this passes only if false was actually written by the second
        // tap.
        assertFalse(chat.getSharedPreferences(ChatConstants.SHARED_PREFERENCES, 0)
                .getBoolean(ChatConstants.WAS_SPEECH_ALLOWED, true));
    }

    @Test
    public void cameraIconWithAdsOffOpensVideoCallAndClosesChat() {
        // tearDown leaves IS_SHOW_ADMOB_ADS false, so the camera icon starts the call at once and
        // finishes the chat.
        chat.findViewById(R.id.callvid).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(SimpleVideocallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void failedAdPreloadKeepsTheChatOpenAndTheCameraOpensOneCall() {
        // Ads are on and the network is gone, so the interstitial preload fails.
        Constant.IS_SHOW_ADMOB_ADS = true;
        HomeTest.goOffline();
        // Built without an intent, unlike the chat in setUp.
        ChatActivity offline = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idle(100);
        assertFalse(offline.isFinishing());
        offline.findViewById(R.id.callvid).performClick();
        idle(100);
        assertEquals(SimpleVideocallActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after the first start, so the tap started the call exactly once.
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
