/*
 * Lets the user pick a call app, voice or video, and a delay, then opens the matching call screen
 * right away or through an alarm, with an interstitial ad in between. The three radio groups write
 * the static fields rdForm, rdVid, rdTime and statusTime, which openNextScreen reads later. The
 * start button and back each set SELECT_TYPE and then call showAdThenOpenNextScreen, and the ad
 * callbacks lead to openNextScreen, which switches on that value. On the AdMob path, a loaded ad
 * is shown after a 1500 ms countdown under a progress dialog. That countdown stops in onPause and
 * restarts in onResume.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.ads.AdvertiseHandler;
import com.jalvodex.jiminvideocall.ui.adapter.VideoCallContactAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class ListContactActivity extends AppCompatActivity {

    /**
     * BACK and VIDEO_CALL are the two values SELECT_TYPE is set to, and openNextScreen switches on
     * them.
     */
    public static final int BACK = 1;

    private AdView adView;
    private Handler handler;
    private FrameLayout frameLayout;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private InterstitialAd mInterstitialAd;
    private ProgressDialog pd;
    /**
     * Set before any ad is shown, so that an ad callback running later still knows whether to go
     * back or start a call.
     */
    public static int SELECT_TYPE = BACK;
    /**
     * Shown as a toast only when a delayed call is scheduled, that is when rdTime is not 1. The
     * rgTime listener updates it together with rdTime.
     */
    public static String statusTime = "Wait for 2 seconds";
    public static final String TAG = "ListContactActivity";
    private RadioGroup rgCall;
    private RadioGroup rgFrom;
    private RadioGroup rgTime;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown time, written by each onTick and passed to resumeTimer by onResume.
     */
    private long timeInmillis;
    /**
     * True from resumeTimer until onFinish. onResume restarts the countdown only while it is set.
     */
    private boolean gameIsInProgress;
    /**
     * How long the progress dialog shows before the AdMob interstitial, in milliseconds.
     */
    private long TIME_AD_LOADING = 1500;
    public static final int VIDEO_CALL = 2;

    /**
     * rdForm 1, 2 and 3 pick the WhatsApp, Facebook and Telegram screens. rdVid 2 picks voice and
     * any other value picks video. rdTime 1 starts at once, and any other value is a delay in
     * seconds. These fields are static, so they keep their values across instances of this screen
     * within the process.
     */
    public static int rdForm = 1;
    public static int rdVid = 1;
    public static int rdTime = 1;
    /**
     * Holds the PendingIntent of the last alarm scheduled by openNextScreen.
     */
    public PendingIntent pendingIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_contact);
        TextView judul = findViewById(R.id.txtjudul);

        rgCall = (RadioGroup)findViewById(R.id.list_action);
        frameLayout = findViewById(R.id.ad_view_container);

        // For the banner, Facebook is checked before AdMob, while for the interstitial further
        // down AdMob is checked first.
        if (Constant.IS_SHOW_FACEBOOK_ADS) {
            loadFacebookBannerAds();
        } else if (Constant.IS_SHOW_ADMOB_ADS) {
            AdvertiseHandler.getInstance().loadAdaptiveBannerAds(this, frameLayout);
        }

        // rd_voic stores 2 and rd_vid stores 1. Any other id returns early and leaves rdVid
        // unchanged.
        rgCall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int select;
                switch (checkedId) {
                    case R.id.rd_voic:
                        select = 2;
                        break;
                    case R.id.rd_vid:
                        select = 1;
                        break;
                    default:
                        return;
                }
                rdVid = select;
            }
        });

        rgFrom = (RadioGroup)findViewById(R.id.lict_form);
        // rdduo stores 3, rdfb stores 2 and rdwa stores 1, matching the three branches of
        // openNextScreen.
        rgFrom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int select;
                switch (checkedId) {
                    case R.id.rdduo:
                        select = 3;
                        break;
                    case R.id.rdfb:
                        select = 2;
                        break;
                    case R.id.rdwa:
                        select = 1;
                        break;
                    default:
                        return;
                }
                rdForm = select;
            }
        });

        rgTime = (RadioGroup)findViewById(R.id.list_time);
        // rd1 stores 1, which openNextScreen treats as an immediate start. The others store
        // Constant.TIMER_n, which is used as a number of seconds. Each case sets the toast text
        // and the value together so they stay in step.
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int select;
                String status;
                switch (checkedId) {
                    case R.id.rd1:
                        select = 1;
                        status = "Wait for 2 seconds";
                        break;
                    case R.id.rd10:
                        select = Constant.TIMER_1;
                        status = "Wait for 10 seconds";
                        break;
                    case R.id.rd30:
                        select = Constant.TIMER_2;
                        status = "Wait for 30 seconds";
                        break;
                    case R.id.rd60:
                        select = Constant.TIMER_3;
                        status = "Wait for 1 minutes";
                        break;
                    case R.id.rd300:
                        select = Constant.TIMER_4;
                        status = "Wait for 5 minutes";
                        break;
                    default:
                        return;
                }
                statusTime = status;
                rdTime = select;
            }
        });

        // The header title and image come from static fields of VideoCallContactAdapter.
        judul.setText(VideoCallContactAdapter.strju);

        CircleImageView gambar = findViewById(R.id.imageheader);
        Picasso.get().load(VideoCallContactAdapter.strGamr).into(gambar);

        Button tblstart = findViewById(R.id.tblstart);
        tblstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_TYPE = VIDEO_CALL;
                showAdThenOpenNextScreen();
            }
        });

        // Loading here means an AdMob ad may already be ready by the time of the first tap.
        if (Constant.IS_SHOW_ADMOB_ADS) {
            loadInterstitialAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            loadFacebookInterAds();
        }

    }



    @Override
    public void onBackPressed() {
        // Back also goes through the ad flow to openNextScreen so that ad callbacks finishing
        // later can run the same switch; super.onBackPressed is reached only from there.
        SELECT_TYPE = BACK;
        showAdThenOpenNextScreen();
    }

    /**
     * The same three-way choice as every other screen: AdMob first, then Facebook, else no ad.
     */
    private void showAdThenOpenNextScreen() {
        if (Constant.IS_SHOW_ADMOB_ADS) {
            showItemClickAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            showAdWithDelay();
        } else {
            openNextScreen();
        }
    }

    /**
     * Runs the action named by SELECT_TYPE once the ad flow of a tap ends.
     */
    private void openNextScreen() {
        // The dialog opened by showItemClickAd is closed here, because this is where every
        // navigation after an ad happens.
        hideProgressDialog();
        switch (SELECT_TYPE) {
            case BACK:
                super.onBackPressed();
                break;
            case VIDEO_CALL:
                Intent i;
                // For example, rdForm 2 with rdVid 2 opens FacebookVoiceCallActivity, and rdForm 2
                // with rdVid 1 or any other value opens FacebookVideoCallActivity. An rdForm
                // outside 1 to 3 returns without starting anything.
                if (rdForm == 1) {
                    if (rdVid == 2) {
                        i = new Intent(this, WhatsAppVoiceCallActivity.class);
                    } else if (rdVid == 1) {
                        i = new Intent(this, WhatsAppVideoCallActivity.class);
                    } else {
                        i = new Intent(this, WhatsAppVideoCallActivity.class);
                    }
                } else if (rdForm == 2) {
                    if (rdVid == 2) {
                        i = new Intent(this, FacebookVoiceCallActivity.class);
                    } else if (rdVid == 1) {
                        i = new Intent(this, FacebookVideoCallActivity.class);
                    } else {
                        i = new Intent(this, FacebookVideoCallActivity.class);
                    }
                } else if (rdForm == 3) {
                    if (rdVid == 2) {
                        i = new Intent(this, TelegramVoiceCallActivity.class);
                    } else if (rdVid == 1) {
                        i = new Intent(this, TelegramVideoCallActivity.class);
                    } else {
                        i = new Intent(this, TelegramVideoCallActivity.class);
                    }
                } else {
                    return;
                }
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (rdTime == 1) {
                    startActivity(i);
                } else {
                    // Delayed call: schedule the alarm rdTime seconds from now and close this screen
                    Calendar calendarNow = Calendar.getInstance();
                    // For example, rdTime 30 moves the calendar 30 seconds ahead of the current
                    // wall-clock time.
                    calendarNow.add(Calendar.SECOND, rdTime);

                    AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
                    // The alarm opens the same call screen that an immediate start opens.
                    pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
                    // RTC_WAKEUP fires at that wall-clock time even if the device is asleep.
                    // Request code 0 and an equal intent give the same PendingIntent, so
                    // scheduling the same screen again replaces its earlier alarm.
                    alarmManager.set(AlarmManager.RTC_WAKEUP,  calendarNow.getTimeInMillis(), pendingIntent);

                    Toast.makeText(this, statusTime, Toast.LENGTH_SHORT).show();
                    // The screen closes now. The call screen appears later, when the alarm fires.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads an AdMob interstitial. The ad closing or failing to show leads to openNextScreen; a
     * load failure only clears the ad, so showItemClickAd navigates without one.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the interstitial_ad1 string resource.
        InterstitialAd.load(
                ListContactActivity.this,
                getString(R.string.interstitial_ad1),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // Leaving the field null makes the next showItemClickAd skip the ad, start
                        // a new load and navigate at once.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                        // The field is cleared before navigating, so the next tap
                                        // requests a new ad instead of reusing one that has been
                                        // shown.
                                        openNextScreen();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                        openNextScreen();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }
                });
    }

    /**
     * Created lazily on first use from the click or back path, so the Handler binds to the looper
     * of that thread.
     */
    private Handler getHandleInstance() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Waits 1000 ms, then shows the Facebook ad only if it is loaded and not invalidated, and
     * otherwise navigates directly. After a shown ad, navigation happens in
     * onInterstitialDismissed.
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

    private void loadFacebookBannerAds() {
        Log.i("TAG", "loadFacebookBannerAds: *****************");
        // A 50 dp Facebook banner with the placement id from Constant, placed in the same
        // container that AdMob uses.
        adView = new AdView(this, Constant.FACEBOOK_BANNER_ADS, AdSize.BANNER_HEIGHT_50);
        frameLayout.addView(adView);
        adView.loadAd();
    }

    private void loadFacebookInterAds() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, Constant.FACEBOOK_INTER_ADS);

        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("ListContactActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("ListContactActivity", "Interstitial ad dismissed.");
                openNextScreen();
                // The ad is reloaded with this same listener after dismissal, so a later tap in
                // this activity can show an ad again.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
            }

            // A failed load only logs. showAdWithDelay then finds no loaded ad and navigates
            // without one.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("ListContactActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("ListContactActivity", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("ListContactActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("ListContactActivity", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from trying to show an ad after the activity is
        // destroyed.
        cancleTimer();
        if (adView != null) {
            adView.destroy();
        }

    }

    private void showProgressDialog() {
        if (pd == null) {
            // The dialog is created once and reused on later taps.
            pd = new ProgressDialog(ListContactActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        pd.setMessage("Loading Ads...");
        pd.setCanceledOnTouchOutside(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setIndeterminate(true);
        // The dialog cannot be cancelled, so the user cannot dismiss it during the countdown.
        // openNextScreen or onFinish dismisses it.
        pd.setCancelable(false);
        pd.show();
    }

    private void hideProgressDialog() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * With an ad ready, it shows the dialog and after TIME_AD_LOADING, 1500 ms, shows the ad, and
     * the ad callbacks then navigate. With no ad, it requests a new one and navigates immediately
     * without waiting for it.
     */
    public void showItemClickAd() {
        if (!Constant.IS_SHOW_ADMOB_ADS) {
            openNextScreen();
            return;
        }
        if (mInterstitialAd != null) {
            showProgressDialog();
            resumeTimer(TIME_AD_LOADING);
        } else {
            loadInterstitialAd();
            openNextScreen();
        }
    }

    private void startTimer(long TIME_MILLI_SECONDS) {
        // Any earlier countdown is cancelled first, so only one onFinish can fire.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer =
                new CountDownTimer(TIME_MILLI_SECONDS, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.i("TAG", "onTick: ****************** ");
                        // Only the value from the last tick is kept, so a pause between ticks
                        // resumes with up to one tick interval more than was actually left.
                        timeInmillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        Log.i("TAG", "onFinish: ****************");
                        gameIsInProgress = false;
                        // Showing the ad does not navigate by itself.
                        // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent
                        // calls openNextScreen.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(ListContactActivity.this);
                        } else {
                            hideProgressDialog();
                        }
                    }
                };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void resumeTimer(long timerMilli) {
        // The flag and remaining time are set before starting, so a pause right after this call
        // can still be resumed.
        gameIsInProgress = true;
        timeInmillis = timerMilli;
        startTimer(timerMilli);
    }

    /**
     * Only the timer is cancelled. gameIsInProgress and timeInmillis stay set, so onResume
     * restarts from the last recorded remaining time.
     */
    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void cancleTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the ad countdown only if onPause interrupted it before onFinish ran.
        if (gameIsInProgress) {
            resumeTimer(timeInmillis);
        }
    }
}
