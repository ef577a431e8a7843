/*
 * Simulates an incoming voice call: a looping ringtone plays while the contact name and picture,
 * read from static fields of VideoCallContactAdapter, are shown. Accepting swaps the two layouts,
 * starts an elapsed-time label and plays audio from an app asset. Every exit (the decline buttons,
 * the back arrow or the back key) picks one ad path from the Constant flags, with the Google
 * interstitial taking precedence over the Facebook one. Both ad paths, and the case with neither
 * flag set, lead to openNextScreen, which starts the contact screen. For the Google ad, a 1500 ms
 * countdown with a progress dialog runs first; it is cancelled in onPause and restarted with the
 * remaining time in onResume.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Picasso;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.ui.adapter.VideoCallContactAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class FacebookVoiceCallActivity extends AppCompatActivity {
    private LinearLayout layAtas;
    private LinearLayout layBawah;
    private Handler handler;
    private TextView txtCalling;
    private MediaPlayer mediaPlayer;
    private ImageView imgback,imgGambrB;
    public RelativeLayout tolak,tolak2,terima;
    /**
     * startTime is set when the call is accepted; each run of the runnable derives updateTime from
     * time_buff plus the time elapsed since then.
     */
    private long startTime = 0L, time_buff = 0L, updateTime = 0L, millisecondTime = 0L;
    private int milliSeconds, seconds, min, hours;
    public static String TAG = "FacebookVoiceCallActivity";

    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public Runnable runnable = new Runnable() {

        public void run() {

            millisecondTime = SystemClock.uptimeMillis() - startTime;

            updateTime = time_buff + millisecondTime;

            // Example: updateTime 3725400 ms gives 3725 s, then min 62, seconds 5, hours 1, min 2,
            // and the label reads "01:02:05".
            seconds = (int) (updateTime / 1000);

            min = seconds / 60;

            seconds = seconds % 60;
            hours = min / 60;
            min = min % 60;

            milliSeconds = (int) (updateTime % 1000);

            txtCalling.setText("" + String.format("%02d", hours) + ":"
                    + String.format("%02d", min) + ":"
                    + String.format("%02d", seconds));

            // Reposts itself with no delay, so the label is rewritten on every pass of the main
            // looper until onDestroy removes it from the handler.
            handler.postDelayed(this, 0);
        }

    };
    /**
     * True only while the ad countdown runs: resumeTimer sets it and onFinish clears it. onResume
     * restarts the countdown only when it is true.
     */
    private boolean gameIsInProgress;
    /**
     * Remaining countdown time, updated on every tick so a paused countdown can resume from where
     * it stopped.
     */
    private long timeInmillis;
    private CountDownTimer countDownTimer;
    /**
     * Length in milliseconds of the progress-dialog wait before the Google interstitial is shown.
     */
    private long TIME_AD_LOADING = 1500;
    private ProgressDialog pd;
    /**
     * Facebook interstitial, kept apart from mInterstitialAd; only showAdWithDelay and its own
     * listener use it.
     */
    private InterstitialAd interstitialAd;
    private CircleImageView imageView;

    /**
     * Creates a Handler only if none exists; onCreate already sets one, so the ad delay and the
     * call timer post to the same handler.
     */
    private Handler getHandleInstance(){
        if (handler == null){
            handler = new Handler();
        }
        return handler;
    }
    /**
     * Reuses one dialog across calls. It cannot be cancelled by touch or the back key, so it stays
     * until hideProgressDialog runs, from openNextScreen or from a countdown that ends with no ad.
     */
    private void showProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        pd.setMessage("Loading Ads...");
        pd.setCanceledOnTouchOutside(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
    }
    private void hideProgressDialog() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * Each outcome that ends the ad (failed load, dismissal, failed show) clears mInterstitialAd;
     * dismissal and failed show move to the contact screen. Only a successful load keeps the ad
     * for showItemClickAd.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getString(R.string.interstitial_ad1),
                adRequest,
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
     * Cancels any earlier countdown first so only one runs at a time. The 1000 ms interval only
     * refreshes timeInmillis; all the work happens in onFinish.
     */
    private void startTimer(long vTimerInMillis) {
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        CountDownTimer vMyCountDownTimer = new CountDownTimer(vTimerInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("TAG", "onTick: ****************** ");
                timeInmillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                Log.i("TAG", "onFinish: ****************");
                gameIsInProgress = false;
                // With no ad at finish time, only the dialog is hidden and the activity stays
                // open; with an ad, the ad's dismiss or show-failure callback moves to the next
                // screen.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(FacebookVoiceCallActivity.this);
                }else {
                    hideProgressDialog();
                }
            }

        };
        countDownTimer = vMyCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
    private void cancleTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Cancels without clearing gameIsInProgress or timeInmillis. Example: pausing with 500 ms left
     * makes onResume call resumeTimer(500).
     */
    private void pauseTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Sets the flag and the remaining time before starting, so a pause right after start can still
     * be resumed.
     */
    private void resumeTimer(long vTimerInMillis){
        gameIsInProgress = true;
        timeInmillis = vTimerInMillis;
        startTimer(vTimerInMillis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_voice_call);
        // Created here so the call runnable, onDestroy's removeCallbacks and showAdWithDelay all
        // use this one handler.
        handler = new Handler();
        layAtas = (LinearLayout) findViewById(R.id.laybawah1);
        layBawah = (LinearLayout) findViewById(R.id.laybawah2);

        txtCalling=(TextView)findViewById(R.id.txtwaktu);

        // Ringtone from a raw resource. It loops until the call is accepted or the screen is left.
        mediaPlayer=MediaPlayer.create(this,R.raw.fb);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);


        // The three exit controls and onBackPressed share the same branch order: Google ads first,
        // then Facebook ads, otherwise leave directly.
        tolak=(RelativeLayout) findViewById(R.id.laytolak);
        tolak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    showItemClickAd();
                }else if (Constant.IS_SHOW_FACEBOOK_ADS){
                    showAdWithDelay();
                }else {
                    openNextScreen();
                }

            }
        });
        imgback=(ImageView) findViewById(R.id.imgback2);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    showItemClickAd();
                }else if (Constant.IS_SHOW_FACEBOOK_ADS){
                    showAdWithDelay();
                }else {
                    openNextScreen();
                }
            }
        });
        tolak2=(RelativeLayout) findViewById(R.id.laytolak2);
        tolak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    showItemClickAd();
                }else if (Constant.IS_SHOW_FACEBOOK_ADS){
                    showAdWithDelay();
                }else {
                    openNextScreen();
                }
            }
        });

        terima=(RelativeLayout) findViewById(R.id.layterima);
        terima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taken at the moment of accepting, so the label starts at 00:00:00.
                startTime = SystemClock.uptimeMillis();
                handler.postDelayed(runnable, 0);

                layAtas.setVisibility(View.GONE);
                layBawah.setVisibility(View.VISIBLE);

                // The ringtone player is stopped and released, then replaced; the field
                // afterwards points only at the new player.
                mediaPlayer.stop();
                mediaPlayer.release();

                try{
                    mediaPlayer = new MediaPlayer();
                    // The offset and length are passed with the descriptor because the asset may
                    // sit inside a larger file. The descriptor is closed once the player has its
                    // data source.
                    AssetFileDescriptor afd=getAssets().openFd("bts_video/bts_4.mp4");
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
                    afd.close();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Prepares off the main thread; the listener starts playback when preparation
                    // completes.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });

                }catch (IOException | IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });

        TextView txtName=(TextView) findViewById(R.id.txtfbname);
        txtName.setText(VideoCallContactAdapter.strju);

        imageView=(CircleImageView) findViewById(R.id.fbimguser);
        imgGambrB=(ImageView) findViewById(R.id.imgback);
        // The same image URL is loaded into both the round avatar and the background image.
        Picasso.get().load(VideoCallContactAdapter.strGamr).into(imageView);
        Picasso.get().load(VideoCallContactAdapter.strGamr).into(imgGambrB);


        // Preloads the ad for the enabled network at creation, so it may be ready by the time the
        // user exits.
        if (Constant.IS_SHOW_ADMOB_ADS) {
            loadInterstitialAd();
        }else if (Constant.IS_SHOW_FACEBOOK_ADS){
            loadFacebookInterAds();
        }
    }
    @Override
    public void onBackPressed() {
        // Stops the audio before the ad flow. super is not called, so the activity closes only
        // through openNextScreen.
        mediaPlayer.stop();
        if (Constant.IS_SHOW_ADMOB_ADS) {
            showItemClickAd();
        }else if (Constant.IS_SHOW_FACEBOOK_ADS){
            showAdWithDelay();
        }else {
            openNextScreen();
        }
    }
    @Override
    public void onDestroy() {
        // Cancels the ad countdown, stops the label updates and releases whichever player the
        // field currently holds.
        super.onDestroy();
        cancleTimer();
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }
    @Override
    public void onPause() {
        super.onPause();
        pauseTimer();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that was running when the activity paused, using the time left
        // at its last tick.
        if (gameIsInProgress){
            resumeTimer(timeInmillis);
        }
    }

    /**
     * Closes this activity after starting the contact screen, once the ad flow of an exit ends.
     */
    private void openNextScreen() {
        hideProgressDialog();
        Intent intent=new Intent(FacebookVoiceCallActivity.this,VideoCallContactActivity.class);
        startActivity(intent);
        finish();
        mediaPlayer.stop();
    }
    public void showItemClickAd(){
        // Repeats the flag check because this method is public and may be reached with Google ads
        // off.
        if (!Constant.IS_SHOW_ADMOB_ADS){
            openNextScreen();
            return;
        }
        if (mInterstitialAd != null){
            showProgressDialog();
            // The dialog covers the 1500 ms countdown; when it ends, onFinish shows the ad.
            resumeTimer(TIME_AD_LOADING);
        }
        else {
            // With no ad ready, a new load is started and the screen is left at once without
            // waiting for it.
            loadInterstitialAd();
            openNextScreen();
        }
    }

    /**
     * Load errors are only logged, so later isAdLoaded checks in showAdWithDelay fail and the user
     * leaves directly.
     */
    private void loadFacebookInterAds(){
        interstitialAd = new InterstitialAd(this, Constant.FACEBOOK_INTER_ADS);
// Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
// Interstitial ad failed to load
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
// Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
// Interstitial ad clicked
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
// Interstitial ad impression logged
                Log.d(TAG, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Moves on first, then starts a fresh load that reuses this same listener through
                // this.
                openNextScreen();
                // Load a new interstitial ad
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(this)
                                .build());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * Waits 1000 ms before checking, giving a pending load a moment to finish. The screen is left
     * either by the ad's dismiss callback, or directly.
     */
    public void showAdWithDelay() {
        // FB
        getHandleInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows the ad only if it is loaded and not invalidated; otherwise it goes
                // straight to the contact screen.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                } else {
                    openNextScreen();
                }
            }
        }, 1000);
    }

}
