/*
 * Displays a random coupon title and its code, and keeps the code covered by a blurred image until
 * the user presses the button. onCreate loads a banner ad and an interstitial ad, and picks one
 * index into two parallel string arrays so that the title and the code match. Pressing the button
 * shows a loading dialog on a three-second timer thread; at 3010 ms the main thread shows the
 * interstitial if it is ready, calls butclick to uncover the code for roughly 65 seconds, and pops
 * up a copy-or-rate dialog. revealTimers lets butclick and onDestroy cancel any reveal steps still
 * pending.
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

public class couponpage2 extends AppCompatActivity {

    /**
     * Banner ad view, loaded once when the screen is created.
     */
    private AdView mAdView;
    /**
     * Loaded in onCreate and reloaded by its close listener; the click path shows it only when
     * isLoaded is true.
     */
    InterstitialAd mInterstitialAd;

    Button btnclickshow;
    ImageView coupcodeblure;
    TextView coupcode;
    /**
     * Null before the first press; each press replaces it with the newest dialog.
     */
    private ProgressDialog progressDialog;

    Random random = new Random();
    /** Holds the reveal timers, so a new press and onDestroy can cancel those still pending. */
    Handler revealTimers = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponpage2);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // prepare InterstitialAd
        // =================================================================================================

        mInterstitialAd = new InterstitialAd(this);
        // The unit id has to be in place before loadAd is called.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullads));

        //testing
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
        // Starting the load early gives the ad time to be ready when the button is pressed.
        mInterstitialAd.loadAd(adRequest1);


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // load the next interstitial once this one is closed
                //testing
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
                // After one showing, the interstitial needs a new load before it can appear again.
                mInterstitialAd.loadAd(adRequest);
            }
        });


        // start here
        // =================================================================================================

        // Toolbar with Back Arrow And Title
        // ==============================================================

        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up arrow enabled here is routed to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Coupon Codes");

        // random title name
        String[] contents = {getString(R.string.coupons_name2) ,getString(R.string.coupons_name3),
                getString(R.string.coupons_name1) , getString(R.string.coupons_name8) , getString(R.string.coupons_name7)
                ,getString(R.string.coupons_name6) , getString(R.string.coupons_name4), getString(R.string.coupons_name5)
                , getString(R.string.coupons_name10) ,getString(R.string.coupons_name9)};
        // nextInt(10) gives 0 to 9; for example, pick 3 selects coupons_name8 here and coup8
        // below, because both arrays use the same order.
        int pick = random.nextInt(contents.length);
        String content = contents[pick];
        TextView title = (TextView) findViewById(R.id.titlecoup2);
        title.setText(content);

        // Random Coupon Code
        String[] coups = {getString(R.string.coup2) ,getString(R.string.coup3),
                getString(R.string.coup1) , getString(R.string.coup8) , getString(R.string.coup7)
                ,getString(R.string.coup6) , getString(R.string.coup4), getString(R.string.coup5)
                , getString(R.string.coup10) ,getString(R.string.coup9)};
        String coup = coups[pick];
        TextView coupontext = (TextView) findViewById(R.id.coupcode);
        coupontext.setText(coup);


        coupcodeblure = (ImageView) findViewById(R.id.coupcodeblure);
        // This is the same view as coupontext, so the text the COPY button copies is the code set
        // above.
        coupcode = (TextView) findViewById(R.id.coupcode);

        btnclickshow = (Button) findViewById(R.id.btnclickshow);
        btnclickshow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The dialog appears at once, without a title, and the field now refers to it.
                progressDialog = ProgressDialog.show(couponpage2.this, "", "The Coupon is loading ...");

                // A separate thread does the three-second wait, so the main thread stays free.
                new Thread() {
                    public void run() {

                        try{
                            sleep(3000);
                        }catch (Exception e) {
                            // If the sleep is interrupted, the error is logged and the dialog
                            // closes early.
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();

                    }
                }.start();


                // This Handler belongs to the main thread; 3010 ms starts this step just after the
                // 3000 ms wait ends.
                new Handler().postDelayed(new Runnable() {

                    // Using handler with postDelayed called runnable run method
                    @Override
                    public void run() {
                        // The screen may have closed during the wait; in that case the ad, the
                        // timers and the dialog are skipped.
                        if (isFinishing() || isDestroyed()) return;

                        //SHOW ADD ALSO IT A DELAY IN DISPLACING AD
                        if (mInterstitialAd.isLoaded()) {
                            // The press goes on to the reveal whether or not an ad was available.
                            mInterstitialAd.show();
                        }

                        // A repeated click cancels the earlier timers.
                        butclick();

                        // rate pop up dialog
                        copyratepopup();

                    }
                }, 3010);
            }
        });


    }

    // FUNCTION butclick

    public void butclick() {

        // Clearing with null removes all pending runnables, so each press gets a full 65-second
        // window.
        revealTimers.removeCallbacksAndMessages(null);
        // At 100 ms the code is shown and the blur hidden.
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {
                // show coupon field
                coupcode.setVisibility(View.VISIBLE);
                coupcodeblure.setVisibility(View.INVISIBLE);


            }
        }, 100);

        // At 65000 ms the code is hidden.
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {
                //disapper field of coupon code
                coupcode.setVisibility(View.INVISIBLE);

            }
        }, 65000);

        // At 65050 ms the blur is shown, leaving a 50 ms gap with neither view visible.
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {
                //show hide blure code
                coupcodeblure.setVisibility(View.VISIBLE);

            }
        }, 65050);




    }

    //FUNCTION FOR RATE POP UP
    private void copyratepopup(){
        // Both buttons run their handler and then close the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name)).setMessage("Rate us with 5 stars , More Coupons Coming Soon...").setIcon(R.mipmap.ic_launcher)
                .setNegativeButton("COPY", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialoginterface, int i){


                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is the code chosen in onCreate, even if the timers have
                        // since hidden it.
                        clipboard.setText(coupcode.getText());


                        Toast.makeText(couponpage2.this, "Coupon Copied ", Toast.LENGTH_SHORT).show();


                    }
                })
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {




                        goToMarket();

                    }
                }).show();
    }

    // DEFUALT fUNCTION

    public boolean onSupportNavigateUp() {
        // Up behaves like Back; returning true says the event was handled.
        onBackPressed();
        return true;
    }

    // RATE function

    protected void goToMarket() {

        // The market URI opens this app's store listing, using the package name at runtime.
        Uri marketUri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
        Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            // When no activity handles the market URI, the listing opens as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
        }

    }

    /** The loading dialog and the pending reveal timers go with this screen. */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        revealTimers.removeCallbacksAndMessages(null);
        // The timers and the dialog are cleared first, then the superclass finishes teardown.
        super.onDestroy();
    }
}
