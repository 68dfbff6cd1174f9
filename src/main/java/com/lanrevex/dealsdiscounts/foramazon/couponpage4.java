/*
 * Shows one randomly drawn coupon title and code, with a banner ad and an interstitial ad.
 * onCreate loads both ads, uses one random index for the paired title and code arrays, and sets up
 * the show button. Pressing the button shows a loading dialog for about three seconds. Then the
 * interstitial appears if it is ready, butclick schedules the swap between the code view and the
 * coupcodeblure image, and copyratepopup offers to copy the code or rate the app. onDestroy
 * removes the dialog and the timers still pending from these steps.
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

public class couponpage4 extends AppCompatActivity {

    Button btnclickshow;
    TextView coupcode;
    ImageView coupcodeblure;
    /**
     * Each creation of the activity draws a new index, so the coupon can change when the screen is
     * reopened.
     */
    Random random = new Random();
    /** Holds the reveal timers, so a new press and onDestroy can cancel those still pending. */
    Handler revealTimers = new Handler();
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Remains null until the button is first pressed, hence the null check in onDestroy.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponpage4);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullads));
        AdRequest adRequest1 = new AdRequest.Builder().
                addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
        mInterstitialAd.loadAd(adRequest1);
        // An interstitial can be shown only once per load, so closing it requests another;
        // isLoaded becomes true again for later presses.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
                mInterstitialAd.loadAd(adRequest);

            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Taps on this up arrow go to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Coupon Codes");
        // One nextInt index picks both the title and its code; the two arrays list the pairs in the
        // same order.
        String[] list  = new String[]{getString(R.string.coupons_name3),getString(R.string.coupons_name4),getString(R.string.coupons_name5)
                ,getString(R.string.coupons_name7),getString(R.string.coupons_name8),
                getString(R.string.coupons_name6),
                getString(R.string.coupons_name9),getString(R.string.coupons_name10),getString(R.string.coupons_name2),getString(R.string.coupons_name1)};
        // With ten entries, nextInt returns 0 to 9. For example, pick 2 gives coupons_name5 here
        // and coup5 below. Both arrays must change together, or titles and codes fall out of step,
        // or the index overruns the shorter array.
        int pick = random.nextInt(list.length);
        String ran = list[pick];
        TextView value = (TextView)  findViewById(R.id.titlecoup4);
        value.setText(ran);

        String[] list_two = new String[]{getString(R.string.coup3),getString(R.string.coup4),getString(R.string.coup5)
                ,getString(R.string.coup7),getString(R.string.coup8),
                getString(R.string.coup6),
                getString(R.string.coup9),getString(R.string.coup10),getString(R.string.coup2),getString(R.string.coup1)};
        String ranc = list_two[pick];
        TextView valuecode = (TextView)  findViewById(R.id.coupcode);
        valuecode.setText(ranc);


        coupcodeblure = (ImageView)findViewById(R.id.coupcodeblure);
        // Binds the same R.id.coupcode view that was filled above, which butclick toggles and the
        // COPY button reads.
        coupcode = (TextView) findViewById(R.id.coupcode);
        btnclickshow = (Button) findViewById(R.id.btnclickshow);
        btnclickshow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(couponpage4.this, "", "The Coupon is loading ...");
                new Thread() {
                    public void run() {
                        try{
                            // Only the dialog waits on this sleep; the ad and the reveal are
                            // driven by the main-thread timer below.
                            sleep(3000);

                        }catch (Exception e) {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                    }
                }.start();
                // Runs 10 ms after the three-second sleep, so the dialog has normally closed
                // first. This separate Handler is not cleared in onDestroy, so the check below
                // keeps it from acting on a closed screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        // The reveal does not wait for the ad; an unloaded ad is simply skipped.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        butclick();
                        copyratepopup();
                    }
                }, 3010);
            }
        });
    }

    /**
     * Reveals the code after 100 ms, then blurs it again about 65 seconds later. Pressing the
     * button again cancels the earlier timers before posting a fresh set.
     */
    public void butclick(){
        // A null token clears every pending runnable. Pressing again 20 s into the window restarts
        // the whole 65 s rather than letting the earlier hide fire early.
        revealTimers.removeCallbacksAndMessages(null);
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {

                coupcode.setVisibility(View.VISIBLE);
                coupcodeblure.setVisibility(View.INVISIBLE);

            }
        },100);

        // Between these two timers, both views are invisible for 50 ms. For a press at 0 ms, the
        // reveal comes near 3110 ms, the hide near 68010 ms and the blur near 68060 ms.
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {

                coupcode.setVisibility(View.INVISIBLE);

            }
        },65000);

        revealTimers.postDelayed(new Runnable() {

            @Override
            public void run() {
                coupcodeblure.setVisibility(View.VISIBLE);

            }
        },65050);

    }
    /**
     * The COPY button copies the code that coupcode shows.
     */
    private void copyratepopup(){

        new AlertDialog.Builder(this)

                .setTitle(getString(R.string.app_name))

                .setMessage("Rate us with 5 stars , More Coupons Coming Soon...")

                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton("COPY",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                ClipboardManager clipboard = (ClipboardManager)
                                        getSystemService(Context.CLIPBOARD_SERVICE);
                                // Hiding the view never clears its text, so the code can be copied
                                // even after it is blurred again.
                                clipboard.setText(coupcode.getText());
                                Toast.makeText(couponpage4.this, "Coupon Copied ",Toast.LENGTH_SHORT).show();

                            }

                        })
                .setPositiveButton("RATE",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                goToMarket();
                            }

                        }).show();
    }
    public boolean onSupportNavigateUp(){
        // Makes the up arrow act like Back; true signals that the event was handled.
        onBackPressed();
        return true;


    }

    protected void goToMarket() {
        // Targets the store app's listing for this app's package name through the market: scheme.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Used when nothing handles market: links; the same listing opens as a web page.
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
        // Keeps the pending reveal and hide timers from touching views of the destroyed screen.
        revealTimers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
