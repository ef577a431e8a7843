/*
 * Runs a chat screen where the user's messages and the offline AIML bot's replies are stored in
 * the chat_data SQLite table and shown through ChatMessageAdapter, which gets a fresh cursor after
 * every write. onCreate copies the bot's files from assets into the cache folder, builds the
 * Program AB Bot and Chat on a background thread behind a progress dialog, and wires the send,
 * delete, speech, back and video call buttons. sendMessage stores the user row, then answers call,
 * open, delete and joke commands itself or asks the bot, and displayChatReply stores and
 * optionally speaks the reply after a delay based on its length. Leaving the screen goes through
 * an interstitial ad path chosen by Constant flags, and the ad callbacks and no-ad branches hand
 * off to openNextScreen, which reads the static SELECT_TYPE set just before. A countdown delays
 * the Google ad by 1.5 s and is paused and resumed with the activity.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.bumptech.glide.Glide;
import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.DBHelper.ChatMessageDBHandler;
import com.jalvodex.jiminvideocall.core.DataTypes.ChatPOJO;
import com.jalvodex.jiminvideocall.core.ads.AdvertiseHandler;
import com.jalvodex.jiminvideocall.ui.adapter.BtsContactAdapter;
import com.jalvodex.jiminvideocall.ui.adapter.ChatMessageAdapter;
import com.jalvodex.jiminvideocall.ui.util.ChatConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.alicebot.ab.AIMLProcessor;
import org.alicebot.ab.Bot;
import org.alicebot.ab.Chat;
import org.alicebot.ab.Graphmaster;
import org.alicebot.ab.MagicBooleans;
import org.alicebot.ab.MagicStrings;
import org.alicebot.ab.PCAIMLProcessorExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ChatActivity extends AppCompatActivity {

    /**
     * Destination codes stored in SELECT_TYPE; each exit button sets one right before starting an
     * ad flow, because the ad callbacks only read it later.
     */
    public static final int BACK = 1;
    /**
     * Static, so it is shared by every instance of this activity; it is written when an exit
     * starts and read only when openNextScreen runs, which may be after an ad has been shown and
     * closed.
     */
    public static int SELECT_TYPE = BACK;
    public static final int VIDEO_CALL = 2;
    public static String TAG = ChatActivity.class.getSimpleName();

    /**
     * Program AB conversation object, static and built on a background thread in onCreate;
     * updateStringFunction dereferences it, so it must be set before any message reaches the bot.
     */
    public static Chat chatMsg;
    public ChatMessageAdapter messageAdapter;
    public TextToSpeech toSpeech;
    public SQLiteDatabase sqLiteDatabase;
    public Bot botMsg;
    public ImageView btnBack;
    public TextView txtwrite;
    public ImageView bntSpeechToggle;
    /**
     * Whether replies are spoken; restored from SharedPreferences once the speech engine reports a
     * usable default language, and flipped by the speech toggle button.
     */
    public boolean isSpeechAllowed;

    /**
     * Loaded Google interstitial, or null when none is ready; the load callback sets it and the
     * show callbacks clear it once it is dismissed or fails, so showItemClickAd then falls back to
     * starting a new load.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Spinner shown while the Google ad countdown runs; created once and reused, and hidden by
     * openNextScreen or at the end of the countdown.
     */
    private ProgressDialog pd;
    private FrameLayout frameLayout;
    private InterstitialAd interstitialAd;
    private TextView txtdsc;
    private EditText editMsgInputView;
    private Handler handler;
    private SharedPreferences sharedPreferences;
    /**
     * Per-character reply delay in milliseconds, picked once in onCreate.
     */
    private int timePerChar;
    /**
     * Length of the countdown before the Google interstitial is shown, in milliseconds.
     */
    private long TIME_AD_LOADING = 1500;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown time, updated on every tick so onResume can restart from where onPause
     * stopped.
     */
    private long timeInmillis;
    /**
     * True from resumeTimer until the countdown finishes; onResume restarts the timer only while
     * it is set.
     */
    private boolean gameIsInProgress;


    /**
     * Stops the countdown without touching gameIsInProgress or timeInmillis; called from
     * onDestroy.
     */
    private void cancleTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; it neither flushes nor closes either stream,
     * which the caller does afterwards.
     */
    private void copyInputFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


    /**
     * Makes txtwrite visible, waits, then stores and optionally speaks the reply. The wait is
     * timePerChar per character, capped at 3 s: with timePerChar 45, a 40-character reply waits
     * 1800 ms, while a 100-character reply waits 3000 ms instead of 4500.
     */
    private void displayChatReply(final ChatPOJO chatPOJO) {
        txtwrite.setVisibility(View.VISIBLE);
        final String reply = chatPOJO.getMsg();
        int replyDelay = timePerChar * reply.length();
        if (replyDelay > 3000)
            replyDelay = 3000;
        // A new main-thread Handler per reply; several replies can be pending at once, each
        // inserted only when its own delay ends, so the bot row gets its _id at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txtwrite.setVisibility(View.GONE);
                addMessageInDB(chatPOJO);

                // This exact text is the reply sendMessage gives to delete or clear commands, so
                // the two strings must stay identical for those commands to open the delete
                // confirmation.
                if (chatPOJO.getMsg().equals("Okay! I will clear up everything for you!"))
                    deleteAllMessages();

                if (isSpeechAllowed) {
                    toSpeech.setSpeechRate(0.9f);
                    toSpeech.setPitch(1);
                    // QUEUE_FLUSH drops any reply still being spoken in favour of this one.
                    toSpeech.speak(reply, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        }, replyDelay);

    }

    /**
     * Creates the handler lazily on first use and reuses it for every delayed ad show.
     */
    private Handler getHandleInstance() {
        if (handler == null)
            handler = new Handler();
        return handler;
    }

    /**
     * Dials directly only when the text is all digits and longer than two characters; otherwise it
     * is treated as a contact name. "5551234" is dialed as is, while "Mom" and "12" both go
     * through getPhoneNumber.
     */
    private void gotoCall(String name) {
        try {
            String phoneNo;
            if (!name.matches("[0-9]+") || name.length() <= 2)
                phoneNo = getPhoneNumber(name, this);
            else
                phoneNo = name;
            // ACTION_CALL places the call without the dialer's confirmation and needs the
            // CALL_PHONE permission; without it startActivity throws the SecurityException caught
            // below, which only shows a toast.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNo));
            startActivity(callIntent);
        } catch (SecurityException security) {
            Toast.makeText(this, "Calling Permission - DENIED!", Toast.LENGTH_SHORT).show();
        }
    }

    private void hideProgressDialog() {
        if (pd != null) {
            pd.dismiss();
        }

    }

    /**
     * Creates a Facebook Audience Network interstitial and starts loading it. On dismissal the
     * listener moves on through openNextScreen and starts another load; a load error is only
     * logged, so showAdWithDelay later finds no loaded ad and exits without one.
     */
    private void loadFacebookInterAds() {
        interstitialAd = new InterstitialAd(this, Constant.FACEBOOK_INTER_ADS);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                openNextScreen();
                // Inside the anonymous listener, this refers to the listener itself, so the reload
                // keeps the same callbacks.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Starts an asynchronous Google interstitial load with the ad unit id from string resources;
     * the result arrives later in the callback, so mInterstitialAd is not yet set when this method
     * returns.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.interstitial_ad1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        // Attached to each loaded ad; both dismissal and failure to show clear the
                        // reference and continue to openNextScreen, so an ad that cannot show
                        // still lets the user leave.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                openNextScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                openNextScreen();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    /**
     * Single exit path for every ad flow. BACK just finishes; VIDEO_CALL opens the video call
     * screen and then finishes, so this chat is not left on the stack.
     */
    private void openNextScreen() {
        // The spinner from showItemClickAd may still be up, so it is dismissed before the screen
        // changes.
        hideProgressDialog();
        switch (SELECT_TYPE) {
            case BACK:
                finish();
                break;

            case VIDEO_CALL:
                Intent intent = new Intent(ChatActivity.this, SimpleVideocallActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Cancels the countdown but keeps gameIsInProgress and the last timeInmillis, which onResume
     * uses to restart it.
     */
    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts the countdown, or restarts it with the remaining time saved by onTick.
     */
    private void resumeTimer(long timeInMill) {
        gameIsInProgress = true;
        timeInmillis = timeInMill;
        startTimer(timeInMill);
    }

    /**
     * Reuses one dialog. It can't be cancelled by the back button or by touching outside, so it
     * stays until hideProgressDialog runs.
     */
    private void showProgressDialog() {
        if (pd == null)
            pd = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        pd.setMessage("Loading Ads...");
        pd.setCanceledOnTouchOutside(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
    }

    /**
     * Replaces any running countdown with a new one of the given length that ticks every second.
     * Ticks only record the remaining time; at the end the Google ad is shown if one is loaded,
     * and its callbacks then call openNextScreen, otherwise only the spinner is hidden.
     */
    private void startTimer(long timeInMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millis) {
                Log.i("TAG", "onTick: ****************** ");

                // Saved so a pause can resume with the time left, for example about 500 ms once
                // the first second of a 1500 ms countdown has passed.
                timeInmillis = millis;
            }

            @Override
            public void onFinish() {
                Log.i("TAG", "onFinish: ****************");

                gameIsInProgress = false;
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(ChatActivity.this);
                } else {
                    hideProgressDialog();
                }
            }
        };
        this.countDownTimer = countDownTimer2;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    /**
     * Sends the text through Program AB and returns the reply for all sentences in it; trace mode
     * off and shortcuts on are static library settings, set again before every call.
     */
    public static String updateStringFunction(String str) {
        MagicBooleans.trace_mode = false;
        Graphmaster.enableShortCuts = true;
        String returnString = chatMsg.multisentenceRespond(str);
        return returnString;
    }

    /**
     * Inserts one row with sender, message and timestamp, leaving _id to SQLite, then swaps in a
     * fresh cursor over the whole table so the list shows the new row.
     */
    public void addMessageInDB(ChatPOJO chatPOJO) {
        String senderString = chatPOJO.getSend();
        String msgString = chatPOJO.getMsg();
        String timeStampString = chatPOJO.getTimestamp();
        ContentValues cv = new ContentValues();
        cv.put("sender", senderString);
        cv.put("message", msgString);
        cv.put("timestamp", timeStampString);
        sqLiteDatabase.insert("chat_data", null, cv);
        messageAdapter.swapCur(getAllDBMessages());
    }

    /**
     * Asks for confirmation first; only the Yes button empties chat_data and refreshes the list,
     * and No just closes the dialog.
     */
    public void deleteAllMessages() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChatActivity.this);
        alertDialog.setMessage("Are you sure, You want to delete all the chats?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sqLiteDatabase.execSQL("DELETE FROM chat_data");
                messageAdapter.swapCur(getAllDBMessages());
                Toast.makeText(ChatActivity.this, "All chats deleted!", Toast.LENGTH_SHORT).show();
            }
        });

        alertDialog.setNegativeButton("Nopes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    /**
     * Newest first by _id; with the list's reverse layout this puts the newest message at the
     * bottom.
     */
    public Cursor getAllDBMessages() {
        return sqLiteDatabase.query("chat_data", null, null, null, null, null, "_id DESC");
    }

    /**
     * Loads the display name and number of every phone entry and returns the first number whose
     * name matches ignoring case, with hyphens removed, so "555-123-4567" becomes "5551234567".
     * Returns an empty string when the query gives no cursor or no name matches.
     */
    public String getPhoneNumber(String name, Context context) {
        Cursor cursor = context.getContentResolver().query(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return "";
        }
        int indexName = cursor.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int indexNumber = cursor.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER);
        if (cursor.moveToFirst()) {
            do {
                String n = cursor.getString(indexName);
                String ph = cursor.getString(indexNumber);
                if (n.equalsIgnoreCase(name)) {
                    // Closed on this early return too, since leaving here skips the close after
                    // the loop.
                    cursor.close();
                    return ph.replace("-", "");
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return "";
    }

    @Override
    public void onBackPressed() {
        sqLiteDatabase.execSQL("DELETE FROM chat_data");
        messageAdapter.swapCur(getAllDBMessages());
        SELECT_TYPE = BACK;
        if (Constant.IS_SHOW_ADMOB_ADS) {
            showItemClickAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            showAdWithDelay();
        } else {
            openNextScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        btnBack = (ImageView) findViewById(R.id.imageView);
        frameLayout = findViewById(R.id.ad_view_container);

        // The database from ChatMessageDBHandler stays open for the activity's lifetime and serves
        // every read and write in this class.
        ChatMessageDBHandler dbHandler = new ChatMessageDBHandler(this);
        sqLiteDatabase = dbHandler.getWritableDatabase();
        sharedPreferences = getSharedPreferences(ChatConstants.SHARED_PREFERENCES, MODE_PRIVATE);
        // 30 plus 0 to 29, so each visit keeps one steady pace between 30 and 59 ms per character.
        timePerChar = 30 + new Random().nextInt(30);

        txtdsc = findViewById(R.id.show_description);
        editMsgInputView = findViewById(R.id.message_input_view);
        ImageView btnSend = findViewById(R.id.message_send_button);
        txtwrite = findViewById(R.id.txtwrite);
        ImageView banleteim = findViewById(R.id.delete_chats);
        bntSpeechToggle = findViewById(R.id.bot_speech_toggle);
        ImageView callvid = findViewById(R.id.callvid);
        AdvertiseHandler.getInstance().loadAdaptiveTopBannerAds(this, frameLayout);

        // Header image and description text are read from static fields of BtsContactAdapter.
        Glide.with(this).load(BtsContactAdapter.strgra).centerCrop().into((ImageView) findViewById(R.id.imageheader));
        txtdsc.setText(BtsContactAdapter.strjud);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws adapter position 0 at the bottom; together with the descending
        // cursor, new messages appear at the bottom next to the input field.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new ChatMessageAdapter(this, getAllDBMessages());
        recyclerView.setAdapter(messageAdapter);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_TYPE = BACK;
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    showItemClickAd();
                } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                    showAdWithDelay();
                } else {
                    openNextScreen();
                }
            }
        });

        AssetManager assetManager = getResources().getAssets();
        // The copy target is the bots/chatbotjson folder under the cache folder that the bot
        // thread below sets as MagicStrings.root_path, matching the bot name chatbotjson given to
        // the Bot constructor.
        File chatBotDir = new File(getCacheDir().toString() + "/Jimin/bots/chatbotjson");
        // mkdirs returns true only when it creates the folder now, so the copy runs only when the
        // folder was missing; later launches reuse the files already in the cache.
        if (chatBotDir.mkdirs() && chatBotDir.exists()) {

            //Copying The files:
            try {
                // Each entry under assets/chatbotjson is treated as a subfolder whose files are
                // copied one level deep to the same relative place in the cache.
                String[] listOfDir = assetManager.list("chatbotjson");

                for (String dir : listOfDir) {
                    new File(chatBotDir.getPath() + "/" + dir).mkdirs();
                    String[] listOfFiles = assetManager.list("chatbotjson" + "/" + dir);
                    for (String fileName : listOfFiles) {
                        // Files already present in the cache are skipped.
                        if (!new File(chatBotDir.getPath() + "/" + dir + "/" + fileName).exists()) {
                            InputStream in = assetManager.open("chatbotjson" + "/" + dir + "/" + fileName);
                            OutputStream out = new FileOutputStream(chatBotDir.getPath() + "/" + dir + "/" + fileName);
                            copyInputFile(in, out);
                            in.close();
                            out.flush();
                            out.close();
                        }
                    }
                }
            } catch (IOException e) {
                // Reached only when listing or copying an asset throws; the bot is then started
                // and the buttons wired here, and the setup after this if block still runs in
                // every case.
                e.printStackTrace();
                Log.i("chatbotjson", "IOException occurred when writing from cache!");

                final ProgressDialog progressDialog = new ProgressDialog(ChatActivity.this);
                progressDialog.setMessage("Initializing Chat...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);

                // Created on the main thread, so it runs on the main looper; the worker's empty
                // message reaches it after the bot is built and closes the dialog.
                final Handler handler = new Handler() {
                    @Override
                    public void dispatchMessage(Message message) {
                        super.dispatchMessage(message);
                        progressDialog.cancel();
                    }
                };

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Building the Bot reads its files from disk, so it runs off the main
                        // thread; the static chatMsg is assigned before the message is sent, so it
                        // exists by the time the dialog closes.
                        MagicStrings.root_path = getCacheDir().toString() + "/Jimin";
                        AIMLProcessor.extension = new PCAIMLProcessorExtension();
                        botMsg = new Bot("chatbotjson", MagicStrings.root_path, "chat");
                        chatMsg = new Chat(botMsg);
                        handler.sendMessage(new Message());
                    }
                });

                progressDialog.show();
                thread.start();

                btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendMessage();
                        // Cycles the shared counter through 0 to 8: 7 becomes 8, and 8 wraps to 0.
                        Constant.COUNT = Constant.COUNT >= 8 ? 0 : Constant.COUNT + 1;
                    }
                });
                toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i == TextToSpeech.SUCCESS) {
                            int result = toSpeech.setLanguage(Locale.getDefault());  // setting default language
                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Toast.makeText(ChatActivity.this, "Default Language not recognized!", Toast.LENGTH_SHORT).show();
                                Log.i("chatbotjson", "Speech Engine not initialized");
                            } else {
                                // The saved speech choice is restored only when the speech
                                // engine reports success and the default language is usable.
                                sharedPreferences = getSharedPreferences(ChatConstants.SHARED_PREFERENCES, MODE_PRIVATE);
                                isSpeechAllowed = sharedPreferences.getBoolean(ChatConstants.WAS_SPEECH_ALLOWED, false);
                            }
                        }
                    }
                });

                banleteim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteAllMessages();
                    }
                });
                bntSpeechToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isSpeechAllowed = !isSpeechAllowed;
                    }
                });
                callvid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SELECT_TYPE = VIDEO_CALL;
                        if (Constant.IS_SHOW_ADMOB_ADS) {
                            showItemClickAd();
                        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                            showAdWithDelay();
                        } else {
                            openNextScreen();
                        }
                    }
                });
                // Drag flags 0 and swipe flags 8, which is ItemTouchHelper.RIGHT, so rows can only
                // be swiped right; onMove returning false means rows are never reordered.
                ItemTouchHelper swipeHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, 8) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        // The item view's tag must hold the row's _id as a Long; the swiped row is
                        // deleted from the table and the list refreshed.
                        removeMessageInDB((Long) viewHolder.itemView.getTag());
                    }
                });
                swipeHelper.attachToRecyclerView(recyclerView);

            } catch (NullPointerException e2) {
                // Handles a NullPointerException during the copy with the same setup steps as the
                // IOException case.
                Log.i("chatbotjson", "Nullpoint Exception!");

                final ProgressDialog progressDialog = new ProgressDialog(ChatActivity.this);
                progressDialog.setMessage("Initializing Chat...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);

                final Handler handler = new Handler() {
                    @Override
                    public void dispatchMessage(Message message) {
                        super.dispatchMessage(message);
                        progressDialog.cancel();
                    }
                };

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MagicStrings.root_path = getCacheDir().toString() + "/Jimin";
                        AIMLProcessor.extension = new PCAIMLProcessorExtension();
                        botMsg = new Bot("chatbotjson", MagicStrings.root_path, "chat");
                        chatMsg = new Chat(botMsg);
                        handler.sendMessage(new Message());
                    }
                });

                progressDialog.show();
                thread.start();

                btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendMessage();
                        Constant.COUNT = Constant.COUNT >= 8 ? 0 : Constant.COUNT + 1;
                    }
                });
                toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i == TextToSpeech.SUCCESS) {
                            int result = toSpeech.setLanguage(Locale.getDefault());  // setting default language
                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Toast.makeText(ChatActivity.this, "Default Language not recognized!", Toast.LENGTH_SHORT).show();
                                Log.i("chatbotjson", "Speech Engine not initialized");
                            } else {
                                sharedPreferences = getSharedPreferences(ChatConstants.SHARED_PREFERENCES, MODE_PRIVATE);
                                isSpeechAllowed = sharedPreferences.getBoolean(ChatConstants.WAS_SPEECH_ALLOWED, false);
                            }
                        }
                    }
                });
                banleteim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteAllMessages();
                    }
                });
                bntSpeechToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isSpeechAllowed = !isSpeechAllowed;
                        // The new value is saved under WAS_SPEECH_ALLOWED so the next successful
                        // speech init restores it.
                        sharedPreferences.edit().putBoolean(ChatConstants.WAS_SPEECH_ALLOWED, isSpeechAllowed).apply();
                    }
                });
                callvid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SELECT_TYPE = VIDEO_CALL;
                        if (Constant.IS_SHOW_ADMOB_ADS) {
                            showItemClickAd();
                        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                            showAdWithDelay();
                        } else {
                            openNextScreen();
                        }
                    }
                });

                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, 8) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        removeMessageInDB((Long) viewHolder.itemView.getTag());
                    }
                });
                itemTouchHelper.attachToRecyclerView(recyclerView);
            }
        }
        // This setup runs on every launch, whether the copy ran, was skipped or failed.
        final ProgressDialog progressDialog = new ProgressDialog(ChatActivity.this);
        progressDialog.setMessage("Initializing Chat...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        final Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message message) {
                super.dispatchMessage(message);
                progressDialog.cancel();
            }
        };

        // The worker's message is handled on the main thread only after onCreate returns, so the
        // dialog shown below is already up when the handler cancels it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                MagicStrings.root_path = getCacheDir().toString() + "/Jimin";
                AIMLProcessor.extension = new PCAIMLProcessorExtension();
                botMsg = new Bot("chatbotjson", MagicStrings.root_path, "chat");
                chatMsg = new Chat(botMsg);
                handler.sendMessage(new Message());
            }
        });

        progressDialog.show();
        thread.start();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
                Constant.COUNT = Constant.COUNT >= 8 ? 0 : Constant.COUNT + 1;
            }
        });
        // The speech engine starts asynchronously; until onInit succeeds with a supported default
        // language, the saved preference is not read and isSpeechAllowed keeps its current value.
        toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    int result = toSpeech.setLanguage(Locale.getDefault());  // setting default language
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(ChatActivity.this, "Default Language not recognized!", Toast.LENGTH_SHORT).show();
                        Log.i("chatbotjson", "Speech Engine not initialized");
                    } else {
                        sharedPreferences = getSharedPreferences(ChatConstants.SHARED_PREFERENCES, MODE_PRIVATE);
                        isSpeechAllowed = sharedPreferences.getBoolean(ChatConstants.WAS_SPEECH_ALLOWED, false);
                    }
                }
            }
        });
        banleteim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAllMessages();
            }
        });
        bntSpeechToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSpeechAllowed = !isSpeechAllowed;
                sharedPreferences.edit().putBoolean(ChatConstants.WAS_SPEECH_ALLOWED, isSpeechAllowed).apply();
            }
        });

        // Sets VIDEO_CALL before the ad path, so openNextScreen opens SimpleVideocallActivity once
        // the ad is dismissed or skipped.
        callvid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_TYPE = VIDEO_CALL;
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    showItemClickAd();
                } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                    showAdWithDelay();
                } else {
                    openNextScreen();
                }
            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, 8) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                removeMessageInDB((Long) viewHolder.itemView.getTag());
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Preloads the interstitial for whichever network the exit handlers will use; the Google
        // flag is checked before the Facebook one here and in those handlers.
        if (Constant.IS_SHOW_ADMOB_ADS) {
            loadInterstitialAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            loadFacebookInterAds();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad, stops any pending countdown and the speech engine before clearing the
        // history.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        cancleTimer();
        toSpeech.shutdown();
        // Clearing here as well as in onBackPressed wipes the conversation whenever the activity
        // is destroyed.
        sqLiteDatabase.execSQL("DELETE FROM chat_data");
        messageAdapter.swapCur(getAllDBMessages());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ad countdown while the activity is in the background; gameIsInProgress stays
        // true so onResume restarts it.
        pauseTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameIsInProgress) {
            // Restarts with the time saved by the last tick, not the full 1500 ms.
            resumeTimer(timeInmillis);
        }
    }

    public void removeMessageInDB(long id) {
        // The long id from the swipe tag is concatenated into the where clause; the cursor swap
        // then drops the row from the list.
        sqLiteDatabase.delete("chat_data", "_id=" + id, null);
        messageAdapter.swapCur(getAllDBMessages());
    }

    /**
     * Trims the input and rejects empty text with an error on the field. The user's row is stored
     * first, then one reply branch is chosen in this order: call, open or launch, delete or clear,
     * joke, and otherwise the bot.
     */
    @SuppressLint("SimpleDateFormat")
    public void sendMessage() {
        String message = editMsgInputView.getText().toString().trim();
        if (message.isEmpty()) {
            editMsgInputView.setError("Can't send empty message!");
            editMsgInputView.requestFocus();
            return;
        }
        // 12-hour clock without AM or PM, so 14:05 is stored as "02:05" followed by the date.
        String timestamp = new SimpleDateFormat("hh:mm dd/MM/yyyy").format(new Date());
        addMessageInDB(new ChatPOJO(ChatConstants.USER, message, timestamp));
        // Commands are matched case-insensitively on the prefix. split[1] is everything after the
        // first space, so "call Mom" dials "Mom"; a command with no text after a space goes to the
        // bot.
        if (message.toUpperCase().startsWith("CALL") && message.contains(" ")) {
            String[] split = message.split(" ", 2);
            String[] strArr = {
                    "Calling", "Placing a call on", "Definitely, calling", "There we go, calling", "Making a call to", "Ji sir, calling"
            };

            // nextInt(6) covers the six phrases; the reply names split[1] as typed, while gotoCall
            // turns it into a number.
            displayChatReply(new ChatPOJO(ChatConstants.CHAT_BOT, strArr[new Random().nextInt(6)] + " " + split[1], timestamp));
            gotoCall(split[1]);
        } else if ((message.toUpperCase().startsWith("OPEN") || message.toUpperCase().startsWith("LAUNCH")) && message.contains(" ")) {
            String[] split = message.split(" ", 2);
            String[] strArr2 = {
                    "There we go, opening", "Launching", "Opening", "Trying to open", "Trying to launch", "There we go, launching"
            };
            // Only a reply is shown for open and launch; nothing is launched here.
            displayChatReply(new ChatPOJO(ChatConstants.CHAT_BOT, strArr2[new Random().nextInt(6)] + " " + split[1], timestamp));
        } else if (message.toUpperCase().startsWith("DELETE") || message.toUpperCase().startsWith("CLEAR")) {
            displayChatReply(new ChatPOJO(ChatConstants.CHAT_BOT, "Okay! I will clear up everything for you!", timestamp));
        } else if (message.toUpperCase().contains("JOKE")) {
            String[] jokesStrArr = {
                    "Jokes coming right up...",
                    "Processing a hot'n'fresh joke, right for you!",
                    "There you go...",
                    "This might make you laugh...",
                    "My jokes are still in alpha, Hopefully soon they'll get beta, till then...",
                    "Jokes are my another speciality, there you go...",
                    "Jokes, you ask? This might make you laugh...",
                    "Trying to make you laugh...",
                    "You might find this funny...",
                    "Enjoy your joke..."
            };
            // nextInt(10) matches the ten intros; the joke itself is whatever the bot returns for
            // the whole message.
            String jokesIntro = jokesStrArr[(new Random()).nextInt(10)];
            displayChatReply(new ChatPOJO(ChatConstants.CHAT_BOT, jokesIntro + "\n" + updateStringFunction(message), timestamp));
        } else {
            String botReply = updateStringFunction(message);
            if (botReply.trim().isEmpty()) {
                // A blank bot reply is replaced by the bot's answer to the fixed input "UDC".
                botReply = updateStringFunction("UDC");
            }
            displayChatReply(new ChatPOJO(ChatConstants.CHAT_BOT, botReply, timestamp));
        }
        // Cleared only after a message is accepted, so an empty attempt leaves the field with its
        // error.
        editMsgInputView.setText("");
    }

    /**
     * Waits one second, then shows the Facebook interstitial only if it is loaded and not
     * invalidated; otherwise it leaves at once through openNextScreen, and a shown ad leaves
     * through its dismiss callback.
     */
    public void showAdWithDelay() {
        getHandleInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                } else {
                    openNextScreen();
                }
            }
        }, 1000);
    }

    /**
     * Google path: with an ad ready it shows the spinner and starts the 1500 ms countdown whose
     * end shows the ad; without one it starts a new load and leaves immediately without waiting
     * for it. With the Google flag off it leaves at once.
     */
    public void showItemClickAd() {
        if (Constant.IS_SHOW_ADMOB_ADS) {
            if (mInterstitialAd != null) {
                showProgressDialog();
                resumeTimer(TIME_AD_LOADING);
            } else {
                loadInterstitialAd();
                openNextScreen();
            }
        } else {
            openNextScreen();
        }
    }
}
