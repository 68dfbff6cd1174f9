/*
 * Shows one randomly chosen coupon name and its code, with the code kept hidden behind an image
 * until the user presses the button. A press shows a loading dialog for about three seconds. Just
 * after that, it shows an interstitial ad if one has loaded, reveals the code for about 65 seconds
 * through revealTimers, and opens a dialog to copy the code or rate the app. A banner ad loads
 * when the screen is created, and the interstitial reloads after each close so a later press can
 * show another. onDestroy dismisses the dialog and cancels any pending reveal timers.
 */
package com.lanrevex.dealsdiscounts.foramazon;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class couponpage9 extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Created once in onCreate and reloaded after every close; a press that comes before loading
     * finishes simply skips the ad.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Used once per onCreate, so each time the screen is created a fresh coupon index is drawn.
     */
    Random random = new Random();
    /** Holds the reveal timers, so a new press and onDestroy can cancel those still pending. */
    Handler revealTimers = new Handler();
    /**
     * Stays null until the first press; each press replaces it, so onDestroy dismisses only the
     * most recent dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * This image covers the code until the reveal timers hide it.
     */
    ImageView coupcodeblure;
    TextView coupcode;
    Button btnclickshow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponpage9);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullads));
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
        mInterstitialAd.loadAd(adRequest1);
        // onAdClosed requests a new ad, because a shown interstitial cannot be shown again.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Coupon Codes");

        // One random index picks the name and its code, which the two arrays list in the same
        // order.
        final String[] CouponName = {getString(R.string.coupons_name10),getString(R.string.coupons_name3),getString(R.string.coupons_name6), getString(R.string.coupons_name7),getString(R.string.coupons_name9),getString(R.string.coupons_name8), getString(R.string.coupons_name1),getString(R.string.coupons_name5),getString(R.string.coupons_name4),getString(R.string.coupons_name2)};
        // nextInt(10) returns 0 to 9; for example, pick 3 shows coupons_name7 as the title and
        // coup7 as the code.
        int pick = random.nextInt(CouponName.length);
        String rndName1 = CouponName[pick];
        TextView tvrndName1 = (TextView) findViewById(R.id.titlecoup9);
        tvrndName1.setText(rndName1);

        final String[] CoupCode = {getString(R.string.coup10),getString(R.string.coup3),getString(R.string.coup6), getString(R.string.coup7),getString(R.string.coup9),getString(R.string.coup8), getString(R.string.coup1),getString(R.string.coup5),getString(R.string.coup4),getString(R.string.coup2)};
        String randCode1 = CoupCode[pick];
        TextView randCod1 = (TextView) findViewById(R.id.coupcode);
        randCod1.setText(randCode1);

        coupcodeblure = (ImageView)findViewById(R.id.coupcodeblure);
        // This is the same view that received the random code above; the reveal logic shows
        // and hides it.
        coupcode = (TextView) findViewById(R.id.coupcode);
        btnclickshow = (Button)findViewById(R.id.btnclickshow);
        btnclickshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(couponpage9.this, "", "The Coupon is loading ...");
                // The 3000 ms wait runs on a separate thread so the screen keeps drawing while the
                // dialog is up.
                new Thread() {
                    public void run() {
                        try {
                            sleep(3000);
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                    }
                }.start();
                // This handler is created on the main thread, so its runnable runs there and may
                // touch views; 3010 ms places it just after the 3000 ms dismissal.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user may leave during the three-second wait; this stops an ad or
                        // dialog from opening over a closing screen.
                        if (isFinishing() || isDestroyed()) return;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        // The reveal timers are posted before the popup opens, so the code appears
                        // beneath the dialog about 100 ms later.
                        butclick();
                        copyratepopup();
                    }
                }, 3010);
            }

        });
    }

    /**
     * Cancels all pending timers first, so a second press restarts the 65 second window instead of
     * letting an earlier hide timer cut it short. For a press at time 0, the code shows at about
     * 3110 ms, hides at about 68010 ms, and the blur image returns 50 ms after that.
     */
    public void butclick(){
        revealTimers.removeCallbacksAndMessages(null);
        revealTimers.postDelayed(new Runnable(){
            @Override
            public void run(){
                coupcode.setVisibility(View.VISIBLE);
                coupcodeblure.setVisibility(View.INVISIBLE);
            }
        }, 100);
        // Hides the code while the blur image is still invisible, so the blank slot shows briefly
        // until the next timer runs.
        revealTimers.postDelayed(new Runnable(){
            @Override
            public void run(){
                coupcode.setVisibility(View.INVISIBLE);
            }
        }, 65000);
        revealTimers.postDelayed(new Runnable(){
            @Override
            public void run(){
                coupcodeblure.setVisibility(View.VISIBLE);

            }
        }, 65050);

    }
    /**
     * Called only from the delayed reveal; it builds a new dialog on each press.
     */
    private void copyratepopup() {
        AlertDialog ratePopup =
                new AlertDialog.Builder(couponpage9.this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage("Rate us with 5 stars , More Coupons Coming Soon...")
                        .setIcon(R.mipmap.ic_launcher)
                        .setNegativeButton("COPY",new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which){
                                // Reads the text rather than its visibility, so COPY still copies
                                // the code after the 65 second window has hidden it.
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the code that coupcode shows.
                                clipboard.setText(coupcode.getText());
                                Toast.makeText(
                                        couponpage9.this, "Coupon Copied ",
                                        Toast.LENGTH_SHORT).show();
                            }
                        })

                        .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                goToMarket();
                            }
                        }).create();
        ratePopup.show();
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The toolbar's up arrow acts like the back button, which closes this screen.
        onBackPressed();
        return true;
    }
    protected void goToMarket() {
        // Opens the app's store listing through the market scheme; if no installed app handles
        // that scheme, the catch opens the same listing as a web page.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }

    }

    /** The loading dialog and the pending reveal timers go with this screen. */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        revealTimers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
