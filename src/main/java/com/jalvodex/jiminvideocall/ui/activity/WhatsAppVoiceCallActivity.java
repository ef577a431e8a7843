/*
 * Simulates an incoming voice call: a looping default ringtone plays while the caller name and
 * picture are shown, both read from static fields of VideoCallContactAdapter. Two seconds after
 * onCreate, a posted runnable swaps the ringtone for a bundled asset track and starts a clock
 * runnable that repaints the call duration as hh:mm:ss on the shared Handler. Hanging up or
 * pressing back stops the audio and picks an ad path from the Constant flags. These paths reach
 * openNextScreen once an ad is dismissed or when none is ready, which opens
 * VideoCallContactActivity and finishes this one. A CountDownTimer delays the Google interstitial;
 * it is cancelled in onPause, restarted in onResume and cleared with every pending Handler
 * callback and the player in onDestroy.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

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

public class WhatsAppVoiceCallActivity extends AppCompatActivity {
    /**
     * Used by the Facebook ad log lines; the Google ad and timer logs use the literal "TAG"
     * instead.
     */
    public static String TAG = "WhatsAppVoiceCallActivity";
    private CircleImageView circleImageView;
    private CountDownTimer countDownTimer;
    /**
     * True from resumeTimer until the countdown finishes; onResume checks it to decide whether to
     * restart the ad delay.
     */
    private boolean gameIsInProgress;
    private Handler handler;
    private int hours;
    public ImageView imageView;
    /**
     * Facebook interstitial, loaded in onCreate when Facebook ads are on and shown by
     * showAdWithDelay.
     */
    private InterstitialAd interstitialAd;
    public LinearLayout layAtas;
    public LinearLayout layBawah;
    private RelativeLayout layCancel;
    private RelativeLayout layMain;
    public RelativeLayout layRolak;
    /**
     * Google interstitial, non-null only between a successful load and its dismissal, show failure
     * or load failure; showItemClickAd branches on this.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private MediaPlayer mediaPlayer;
    private int milliSeconds;
    private long millisecondTime;
    private int min;
    private ProgressDialog pd;
    private int sec;
    /**
     * Uptime in ms at the moment the call is answered; the clock subtracts it from
     * SystemClock.uptimeMillis on every pass.
     */
    private long startTime;
    private long timeBuff;
    /**
     * Remaining ms of the ad delay, updated on each tick so a restart after onPause uses the
     * remainder rather than the full delay.
     */
    private long timeInmillis;
    public TextView txtCalling;
    private long updateTime;
    /**
     * Delay in ms, set to 1500 in the constructor, between showing the "Loading Ads..." dialog and
     * showing the Google interstitial.
     */
    private long TIME_AD_LOADING;

    public Runnable runnable;

    @Override
    public void onBackPressed() {
        // Back behaves like the hang-up button: audio stops, then the Google path wins when both
        // ad flags are set.
        mediaPlayer.stop();
        if (Constant.IS_SHOW_ADMOB_ADS) {
            showItemClickAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            showAdWithDelay();
        } else {
            openNextScreen();
        }
    }

    public WhatsAppVoiceCallActivity() {
        this.updateTime = 0L;
        this.TIME_AD_LOADING = 1500L;
        // The clock runnable is built here, before any view exists; it is posted only from the
        // answer runnable in onCreate, so txtCalling is set by then.
        this.runnable = new Runnable() {
            @Override
            public void run() {
                millisecondTime = SystemClock.uptimeMillis() - startTime;
                updateTime = timeBuff + millisecondTime;
                // Example: updateTime 125400 gives sec 125 and min 2, then sec 5, hours 0 and min
                // 2, shown as "00:02:05".
                sec = (int) (updateTime / 1000);
                min = sec / 60;
                // min is reduced modulo 60 once hours are taken from it, so 3665 seconds reads
                // 01:01:05.
                sec = sec % 60;
                hours = min / 60;
                min = min % 60;
                milliSeconds = (int) (updateTime % 1000L);
                txtCalling.setText(String.format("%02d", hours) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec));
                // A zero delay reposts this runnable on every pass of the main looper until
                // onDestroy removes it from the handler.
                handler.postDelayed(this, 0);
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice_call);
        this.layAtas = (LinearLayout) findViewById(R.id.atas);
        this.layBawah = (LinearLayout) findViewById(R.id.bawah);
        this.txtCalling = (TextView) findViewById(R.id.txtcall);
        this.imageView = (ImageView) findViewById(R.id.imguser2);
        this.layCancel = (RelativeLayout) findViewById(R.id.layclose2);
        this.layRolak = (RelativeLayout) findViewById(R.id.layclose);
        this.layMain = (RelativeLayout) findViewById(R.id.laypesan);
        // Only one ad network is preloaded, with the same precedence used at hang-up, so the
        // network that was loaded is the one asked to show.
        if (Constant.IS_SHOW_ADMOB_ADS) {
            loadInterstitialAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            loadFacebookInterAds();
        }

        this.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        // Created on the main thread; the clock, the answer delay and the Facebook delay are all
        // posted here, so onDestroy can clear them with one call.
        this.handler = new Handler();
        this.layRolak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        // Hang-up button, handled exactly like onBackPressed.
        this.layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WhatsAppVoiceCallActivity.this.mediaPlayer.stop();
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    WhatsAppVoiceCallActivity.this.showItemClickAd();
                } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                    WhatsAppVoiceCallActivity.this.showAdWithDelay();
                } else {
                    WhatsAppVoiceCallActivity.this.openNextScreen();
                }
            }
        });
        // MediaPlayer.create returns an already prepared player, so start can follow at once;
        // looping keeps the ringtone going until the answer runnable stops it.
        this.mediaPlayer = MediaPlayer.create(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        this.mediaPlayer.start();
        this.mediaPlayer.setLooping(true);
        ((TextView) findViewById(R.id.txtname)).setText(VideoCallContactAdapter.strju);
        this.circleImageView = (CircleImageView) findViewById(R.id.imguser);
        Picasso.get().load(VideoCallContactAdapter.strGamr).into(this.circleImageView);
        // The call is "answered" automatically after two seconds
        this.handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Setting startTime at answer time makes the clock start at 00:00:00 two seconds
                // after the screen opens.
                WhatsAppVoiceCallActivity.this.startTime = SystemClock.uptimeMillis();
                WhatsAppVoiceCallActivity.this.handler.postDelayed(WhatsAppVoiceCallActivity.this.runnable, 0);
                // The same picture is also loaded into the second image view once the call is
                // answered.
                Picasso.get().load(VideoCallContactAdapter.strGamr).into(WhatsAppVoiceCallActivity.this.imageView);
                // strVoice is only logged; the audio played is always the fixed asset path below.
                String str = VideoCallContactAdapter.strVoice;
                // The ringtone player is stopped and released before the field is replaced by a
                // new player.
                WhatsAppVoiceCallActivity.this.mediaPlayer.stop();
                WhatsAppVoiceCallActivity.this.mediaPlayer.release();
                Log.i("TAG", "run: str =============  " + str);
                try {
                    WhatsAppVoiceCallActivity.this.mediaPlayer = new MediaPlayer();
                    // openFd returns a descriptor together with an offset and a length inside the
                    // APK; all three go to setDataSource, after which the descriptor may be
                    // closed.
                    AssetFileDescriptor openFd = WhatsAppVoiceCallActivity.this.getAssets().openFd("bts_video/bts_2.mp4");
                    WhatsAppVoiceCallActivity.this.mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                    openFd.close();
                    // The call audio follows the media volume rather than the ringer volume.
                    WhatsAppVoiceCallActivity.this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepareAsync returns at once; playback begins only in the prepared callback.
                    WhatsAppVoiceCallActivity.this.mediaPlayer.prepareAsync();
                    WhatsAppVoiceCallActivity.this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }


            }
        }, 2000);
        ((RelativeLayout) findViewById(R.id.layterima)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    /**
     * Requests a Google interstitial for the id in R.string.interstitial_ad1; the result arrives
     * asynchronously in the callback, which stores it in mInterstitialAd.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.interstitial_ad1), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                WhatsAppVoiceCallActivity.this.mInterstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");


                // Dismissal and show failure both clear the field and call openNextScreen, so
                // either outcome continues to the contact list.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        WhatsAppVoiceCallActivity.this.mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        openNextScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                        WhatsAppVoiceCallActivity.this.mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        openNextScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                WhatsAppVoiceCallActivity.this.mInterstitialAd = null;
            }
        });
    }

    /**
     * Shared exit: the dialog is dismissed first so its window does not outlive the activity, and
     * finish keeps back from returning to the call.
     */
    private void openNextScreen() {
        hideProgressDialog();
        this.mediaPlayer.stop();
        startActivity(new Intent(this, VideoCallContactActivity.class));
        finish();
    }

    private void cancleTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Same body as cancleTimer; it leaves gameIsInProgress and timeInmillis set, and onResume
     * relies on both.
     */
    private void pauseTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // gameIsInProgress is set while the ad delay runs, so a delay cut short by onPause
        // restarts here.
        if (this.gameIsInProgress) {
            resumeTimer(this.timeInmillis);
        }
    }

    /**
     * Sets the flag and the full duration before starting, so an onPause before the first tick
     * still leaves a value for onResume to use.
     */
    private void resumeTimer(long timeInmillis) {
        this.gameIsInProgress = true;
        this.timeInmillis = timeInmillis;
        startTimer(timeInmillis);
    }

    /**
     * Any earlier countdown is cancelled first, so two timers cannot both reach onFinish. With
     * 1500 ms and a 1000 ms interval, onTick runs near the start and onFinish follows after about
     * 1.5 s.
     */
    private void startTimer(long millis) {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onFinish() {
                Log.i("TAG", "onFinish: ****************");
                WhatsAppVoiceCallActivity.this.gameIsInProgress = false;
                // The field is null here only if a callback cleared the ad after the delay began;
                // in that case, only the dialog is hidden.
                if (WhatsAppVoiceCallActivity.this.mInterstitialAd != null) {
                    WhatsAppVoiceCallActivity.this.mInterstitialAd.show(WhatsAppVoiceCallActivity.this);
                } else {
                    WhatsAppVoiceCallActivity.this.hideProgressDialog();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("TAG", "onTick: ****************** ");
                WhatsAppVoiceCallActivity.this.timeInmillis = millisUntilFinished;
            }
        };
        if (this.countDownTimer != null) {
            this.countDownTimer.start();
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable, including the clock and the
     * two-second answer, so neither runs after the player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancleTimer();
        this.handler.removeCallbacksAndMessages(null);
        this.mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels the ad delay; onResume restarts it with the time that was left.
        pauseTimer();
    }

    /**
     * With a loaded ad, shows the spinner and waits TIME_AD_LOADING through the countdown before
     * showing it. Without one, starts a fresh load and leaves immediately.
     */
    public void showItemClickAd() {
        if (!Constant.IS_SHOW_ADMOB_ADS) {
            openNextScreen();
        } else if (this.mInterstitialAd != null) {
            showProgressDialog();
            resumeTimer(this.TIME_AD_LOADING);
        } else {
            loadInterstitialAd();
            openNextScreen();
        }
    }

    /**
     * A single dialog is reused across calls; it cannot be cancelled, so the wait cannot be
     * skipped by tapping.
     */
    private void showProgressDialog() {
        if (this.pd == null) {
            this.pd = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        this.pd.setMessage("Loading Ads...");
        this.pd.setCanceledOnTouchOutside(false);
        this.pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.pd.setIndeterminate(true);
        this.pd.setCancelable(false);
        this.pd.show();
    }

    private void hideProgressDialog() {
        if (this.pd != null) {
            this.pd.dismiss();
        }
    }

    /**
     * Loads the Facebook interstitial for the id in Constant. A load error is only logged;
     * showAdWithDelay then finds no loaded ad and leaves.
     */
    private void loadFacebookInterAds() {
        this.interstitialAd = new InterstitialAd(this, Constant.FACEBOOK_INTER_ADS);
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(WhatsAppVoiceCallActivity.TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(WhatsAppVoiceCallActivity.TAG, "Interstitial ad dismissed.");
                openNextScreen();
                // After leaving, the same listener is reused to request another ad.
                WhatsAppVoiceCallActivity.this.interstitialAd.loadAd(WhatsAppVoiceCallActivity.this.interstitialAd.buildLoadAdConfig().withAdListener(this).build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(WhatsAppVoiceCallActivity.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(WhatsAppVoiceCallActivity.TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(WhatsAppVoiceCallActivity.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(WhatsAppVoiceCallActivity.TAG, "Interstitial ad impression logged!");
            }
        }).build());
    }

    /**
     * Returns the handler, creating one if onCreate has not set it yet.
     */
    private Handler getHandleInstance() {
        if (this.handler == null) {
            this.handler = new Handler();
        }
        return this.handler;
    }

    /**
     * After one second, the Facebook ad is shown only if it is loaded and not invalidated, and
     * navigation then waits for onInterstitialDismissed. Otherwise, the screen is left at once.
     */
    public void showAdWithDelay() {
        getHandleInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (WhatsAppVoiceCallActivity.this.interstitialAd != null) {
                    if (WhatsAppVoiceCallActivity.this.interstitialAd.isAdLoaded() && !WhatsAppVoiceCallActivity.this.interstitialAd.isAdInvalidated()) {
                        WhatsAppVoiceCallActivity.this.interstitialAd.show();
                        return;
                    }
                }
                openNextScreen();
            }
        }, 1000);
    }

}
