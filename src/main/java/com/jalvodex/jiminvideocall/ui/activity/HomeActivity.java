/*
 * Runs the home screen, where each of three buttons stores its choice in the static SELECT_TYPE
 * and then either shows an interstitial ad first or goes straight to openNextScreen, which starts
 * the chosen activity. The Constant flags pick the ad path, and AdMob takes precedence over
 * Facebook both when onCreate preloads and in the click handlers. The AdMob path shows a spinner
 * dialog and runs a CountDownTimer of TIME_AD_LOADING ms whose remaining time is kept across
 * onPause and onResume; the ad's dismiss or show-failure callback then opens the screen. The
 * Facebook path waits one second on a Handler and navigates from the dismissal callback, reloading
 * the ad there.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class HomeActivity extends AppCompatActivity {

    /**
     * Values for SELECT_TYPE; openNextScreen maps each one to a single target activity.
     */
    public static final int START_CHAT = 1;
    public static final int VIDEO_CALL = 2;
    public static final int PUZZLE =3;
    public static Activity activity;
    public static final String TAG = "HomeActivity";
    private InterstitialAd interstitialAd;
    private ImageView btnShare,btnRate,btnPrivacyPolicy;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Delay in ms between tapping a button and showing the loaded AdMob ad, while the spinner
     * dialog is up.
     */
    private long TIME_AD_LOADING = 1500;
    private Handler myHandler;
    private ProgressDialog pd;
    private CountDownTimer countDownTimer;
    /**
     * True from resumeTimer until the countdown's onFinish; onPause leaves it set so that onResume
     * knows to restart the countdown.
     */
    private boolean gameIsInProgress;
    /**
     * Remaining countdown in ms, updated on each tick and passed back to resumeTimer after a
     * pause.
     */
    private long timeInmillis;
    private FrameLayout myFrameLayout;
    /**
     * Written by each button before any ad is shown and read later by openNextScreen, possibly
     * from an ad callback after the ad has closed.
     */
    public static int SELECT_TYPE = START_CHAT;



    /**
     * Replaces the default back action: Okay finishes this activity, and Cancel only closes the
     * dialog.
     */
    private void Closeapp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("Are you sure exit App?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void cancleTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Creates the Handler lazily on first use; the no-argument constructor binds it to the calling
     * thread's looper, which is the main thread for the button path that calls showAdWithDelay.
     */
    private Handler getHandleInstance() {
        if (myHandler == null) {
            myHandler = new Handler();
        }
        return myHandler;
    }

    /**
     * Does nothing if the dialog was never created, so openNextScreen can call it on every path,
     * including those that never showed it.
     */
    private void hideProgressDialog() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * Requests one AdMob interstitial and stores it in mInterstitialAd only once loading succeeds;
     * the field is cleared on load failure, after dismissal and after a failed show, so a non-null
     * value means an unused ad is ready.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.interstitial_ad1), adRequest, new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                HomeActivity.this.mInterstitialAd = null;
            }

            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                HomeActivity.this.mInterstitialAd = loadedAd;
                Log.i("TAG", "onAdLoaded");
                // Both closing paths navigate, so the chosen screen opens whether or not the ad
                // actually appeared.
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        HomeActivity.this.mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        HomeActivity.this.openNextScreen();
                    }

                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        HomeActivity.this.mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        HomeActivity.this.openNextScreen();
                    }

                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }


                });
            }
        });
    }

    /**
     * Builds a new Facebook interstitial and starts loading it; load errors are only logged, and
     * showAdWithDelay then finds no loaded ad and opens the screen directly.
     */
    private void loadFacebookInterAds() {
        interstitialAd = new InterstitialAd(HomeActivity.this, Constant.FACEBOOK_INTER_ADS);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
                Log.d("HomeActivity", "Interstitial ad clicked!");
            }

            public void onAdLoaded(Ad ad) {
                Log.d("HomeActivity", "Interstitial ad is loaded and ready to be displayed!");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("HomeActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e("HomeActivity", "Interstitial ad dismissed.");
                HomeActivity.this.openNextScreen();
                // Passing this same listener again reloads the ad object, so every later dismissal
                // also navigates and queues the next ad.
                HomeActivity.this.interstitialAd.loadAd(HomeActivity.this.interstitialAd.buildLoadAdConfig().withAdListener(this).build());
            }

            public void onInterstitialDisplayed(Ad ad) {
                Log.e("HomeActivity", "Interstitial ad displayed.");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("HomeActivity", "Interstitial ad impression logged!");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void openNextScreen() {
        hideProgressDialog();
        // SELECT_TYPE is static and set by the button that was tapped just before, so this reads
        // the last choice: START_CHAT opens BaseActivity, VIDEO_CALL VideoCallContactActivity,
        // PUZZLE PuzzleContactActivity. Any other value only hides the dialog and opens nothing.
        int i = SELECT_TYPE;
        if (i != START_CHAT) {
            if (i == VIDEO_CALL) {
                startActivity(new Intent(this, VideoCallContactActivity.class));
            } else if (i == PUZZLE) {
                // Any Throwable from starting the puzzle screen is printed rather than thrown,
                // leaving the user on the home screen.
                try {
                    Intent intent=new Intent(getApplicationContext(), PuzzleContactActivity.class);
                    startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            startActivity(new Intent(this, BaseActivity.class));
        }
    }

    /**
     * Cancels without clearing gameIsInProgress, so onResume can restart the countdown from
     * timeInmillis.
     */
    private void pauseTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Starts the countdown, or restarts it with whatever time was left when the activity paused.
     */
    private void resumeTimer(long millis) {
        this.gameIsInProgress = true;
        this.timeInmillis = millis;
        startTimer(millis);
    }

    /**
     * Reuses one dialog instance; the user cannot cancel it, so it stays up until
     * hideProgressDialog runs from openNextScreen or from the timer's onFinish.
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

    // Shows the loaded interstitial once the delay has run out.
    private void startTimer(long millis) {
        // Cancels any earlier countdown so that only one onFinish can fire.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Ticks every 1000 ms; with TIME_AD_LOADING at 1500 the ad shows about 1.5 s after the
        // tap, and after a pause the next start uses the last millisUntilFinished reported rather
        // than the full 1500.
        CountDownTimer timer = new CountDownTimer(millis, 1000) {
            public void onFinish() {
                Log.i("TAG", "onFinish: ****************");
                HomeActivity.this.gameIsInProgress = false;
                if (HomeActivity.this.mInterstitialAd != null) {
                    HomeActivity.this.mInterstitialAd.show(HomeActivity.this);
                } else {
                    HomeActivity.this.hideProgressDialog();
                }
            }

            public void onTick(long millisUntilFinished) {
                Log.i("TAG", "onTick: ****************** ");
                HomeActivity.this.timeInmillis = millisUntilFinished;
            }
        };
        this.countDownTimer = timer;
        if (timer != null) {
            timer.start();
        }
    }

    public void onBackPressed() {
        Closeapp();

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        btnShare=(findViewById(R.id.btnShare));
        btnRate=(findViewById(R.id.btnRate));
        btnPrivacyPolicy=findViewById(R.id.btnPrivacyPolicy);
        myFrameLayout=findViewById(R.id.ad_view_container);


       // Opens the store listing for this package through the market: scheme.
       btnRate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
           }
       });


        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, PrivacyPolicyActivity.class));

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The share text carries a store link built from the package name; a failure to
                // start the chooser is only printed.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Download " + getApplicationContext().getResources().getString(R.string.app_name) + " application from   - https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Application"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((Button) findViewById(R.id.videocall)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each button writes SELECT_TYPE first, because every ad path reads it later to
                // decide which screen to open.
                HomeActivity.SELECT_TYPE = VIDEO_CALL;
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    HomeActivity.this.showItemClickAd();
                } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                    HomeActivity.this.showAdWithDelay();
                } else {
                    HomeActivity.this.openNextScreen();
                }
            }
        });
        ((Button) findViewById(R.id.chatnow)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.SELECT_TYPE = START_CHAT;
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    HomeActivity.this.showItemClickAd();
                } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                    HomeActivity.this.showAdWithDelay();
                } else {
                    HomeActivity.this.openNextScreen();
                }
            }

        });
        ((Button) findViewById(R.id.btnPuzzle)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.SELECT_TYPE = PUZZLE;
                if (Constant.IS_SHOW_ADMOB_ADS) {
                    HomeActivity.this.showItemClickAd();
                } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
                    HomeActivity.this.showAdWithDelay();
                } else {
                    HomeActivity.this.openNextScreen();
                }
            }

        });
        // Only one network's ad is preloaded, and the AdMob-first order here matches the order the
        // buttons check.
        if (Constant.IS_SHOW_ADMOB_ADS) {
            loadInterstitialAd();
        } else if (Constant.IS_SHOW_FACEBOOK_ADS) {
            loadFacebookInterAds();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so that its onFinish cannot show an ad for a destroyed
        // activity.
        cancleTimer();
    }

    public void onPause() {
        super.onPause();
        pauseTimer();
    }

    public void onResume() {
        super.onResume();
        // Restarts a countdown that onPause interrupted, starting from the time that was left.
        if (this.gameIsInProgress) {
            resumeTimer(this.timeInmillis);
        }
    }

    public void showAdWithDelay() {
        // Checks the Facebook ad one second after the tap rather than immediately.
        getHandleInstance().postDelayed(new Runnable() {
            public void run() {
                // Shows only an ad that has finished loading and is still valid; otherwise it
                // navigates at once.
                if (HomeActivity.this.interstitialAd != null && HomeActivity.this.interstitialAd.isAdLoaded() && !HomeActivity.this.interstitialAd.isAdInvalidated()) {
                    // Navigation for this path happens in onInterstitialDismissed.
                    HomeActivity.this.interstitialAd.show();
                } else {
                    HomeActivity.this.openNextScreen();
                }
            }

        }, 1000);
    }

    /**
     * AdMob path for a tap: with an ad ready, it shows the spinner and starts the TIME_AD_LOADING
     * countdown, whose onFinish shows the ad.
     */
    public void showItemClickAd() {
        if (!Constant.IS_SHOW_ADMOB_ADS) {
            openNextScreen();
        } else if (this.mInterstitialAd != null) {
            showProgressDialog();
            resumeTimer(this.TIME_AD_LOADING);
        } else {
            // No ad is ready, so this starts a fresh load for a later tap and opens the screen now
            // without an ad.
            loadInterstitialAd();
            openNextScreen();
        }
    }
}
