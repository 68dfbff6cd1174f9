/*
 * Shows a randomly chosen coupon title and its paired code, with the code hidden behind a blurred
 * image until the user presses the button. onCreate loads a banner ad and an interstitial ad,
 * fills the title and code from two parallel string arrays using one random index, and wires the
 * button. A press shows a loading dialog for about three seconds. After that, on the main thread,
 * it shows the interstitial if one is ready, calls butclick to reveal the code for about 65
 * seconds, and opens a dialog offering to copy the code or rate the app.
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

public class couponpage1 extends AppCompatActivity {

    /**
     * Banner ad view, loaded once in onCreate and not used again afterwards.
     */
    private AdView mAdView;
    /**
     * Used by both the close listener and the click path, and reloaded after every close so that a
     * later press can show another ad.
     */
    InterstitialAd mInterstitialAd;

    Button btnclickshow;
    ImageView coupcodeblure;
    TextView coupcode;
    /**
     * Null until the first press; each press stores a new dialog here, so onDestroy can only
     * dismiss the most recent one.
     */
    private ProgressDialog progressDialog;

    Random random = new Random();
    /** Holds the reveal timers, so a new press and onDestroy can cancel those still pending. */
    Handler revealTimers = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couponpage1);


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // prepare InterstitialAd
        // =================================================================================================

        mInterstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource and has to be set before the first loadAd call.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullads));

        //testing
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
        // Loading starts with the screen, so the ad has the whole time before a press, plus the
        // three-second wait, to become ready.
        mInterstitialAd.loadAd(adRequest1);


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            // load the next interstitial once this one is closed
            //testing
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
            // An interstitial can be shown only once, so this fresh request lets a later press
            // show another.
            mInterstitialAd.loadAd(adRequest);
        }
    });


        // start here
        // =================================================================================================

        // Toolbar with Back Arrow And Title
        // ==============================================================

        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Pressing the Up arrow enabled here goes to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Coupon Codes");

        // random title name
        String[] contents = {getString(R.string.coupons_name1) ,getString(R.string.coupons_name2),
                getString(R.string.coupons_name3) , getString(R.string.coupons_name4) , getString(R.string.coupons_name5)
                ,getString(R.string.coupons_name6) , getString(R.string.coupons_name7), getString(R.string.coupons_name8)
                , getString(R.string.coupons_name9) ,getString(R.string.coupons_name10)};
        // nextInt(10) returns 0 to 9, which is a valid index into both arrays; for example, pick 3
        // gives coupons_name4 as the title and coup4 as the code.
        int pick = random.nextInt(contents.length);
        String content = contents[pick];
        TextView title = (TextView) findViewById(R.id.titlecoup1);
        title.setText(content);

        // Random Coupon Code
        String[] coups = {getString(R.string.coup1) ,getString(R.string.coup2),
                getString(R.string.coup3) , getString(R.string.coup4) , getString(R.string.coup5)
                ,getString(R.string.coup6) , getString(R.string.coup7), getString(R.string.coup8)
                , getString(R.string.coup9) ,getString(R.string.coup10)};
        // The code takes the title's index; both lists hold the pairs in the same order.
        String coup = coups[pick];
        TextView coupontext = (TextView) findViewById(R.id.coupcode);
        coupontext.setText(coup);


        coupcodeblure = (ImageView) findViewById(R.id.coupcodeblure);
        // This has the same view id as coupontext, so the field holds the code set above, and the
        // COPY button later reads its text.
        coupcode = (TextView) findViewById(R.id.coupcode);

        btnclickshow = (Button) findViewById(R.id.btnclickshow);
        btnclickshow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // show() builds and displays the dialog in one call; the empty string leaves it
                // without a title.
                progressDialog = ProgressDialog.show(couponpage1.this, "", "The Coupon is loading ...");

                // The wait runs on its own thread so the main thread is not blocked while the
                // dialog is up.
                new Thread() {
                    public void run() {

                        try{
                            sleep(3000);
                        }catch (Exception e) {
                            // If the sleep is interrupted, the error is logged and the dialog is
                            // dismissed early.
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();

                    }
                }.start();


                // This Handler is created inside onClick, so it posts to the main thread; the 3010
                // ms delay places the reveal just after the thread's 3000 ms sleep ends.
                new Handler().postDelayed(new Runnable() {

                // Using handler with postDelayed called runnable run method
                @Override
                public void run() {
                    // The user may leave during the wait; returning here keeps the ad, the timers
                    // and the dialog off a closing screen.
                    if (isFinishing() || isDestroyed()) return;

                    //SHOW ADD ALSO IT A DELAY IN DISPLACING AD
                    if (mInterstitialAd.isLoaded()) {
                        // If no ad has finished loading, the press skips the ad and still reveals
                        // the code.
                        mInterstitialAd.show();
                    }

                     // Starts the reveal timers; a new click first cancels the earlier ones.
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

        // Passing null clears every pending runnable on this handler, so a second press restarts
        // the full window rather than letting an older hide timer cut it short.
        revealTimers.removeCallbacksAndMessages(null);
        // Timeline from the call: at 100 ms the code shows and the blur hides.
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {
                // show coupon field
                coupcode.setVisibility(View.VISIBLE);
                coupcodeblure.setVisibility(View.INVISIBLE);


            }
        }, 100);

        // At 65000 ms the code hides, about 64.9 seconds after it appeared.
        revealTimers.postDelayed(new Runnable() {
            @Override
            public void run() {
                //disapper field of coupon code
                coupcode.setVisibility(View.INVISIBLE);

            }
        }, 65000);

        // The blur returns at 65050 ms, so for 50 ms neither view is visible.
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
        // Either button closes the dialog after its handler runs.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name)).setMessage("Rate us with 5 stars , More Coupons Coming Soon...").setIcon(R.mipmap.ic_launcher)
                .setNegativeButton("COPY", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialoginterface, int i){


                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // This copies whatever coupcode holds, even after the timer has hidden it.
                        clipboard.setText(coupcode.getText());


                        Toast.makeText(couponpage1.this, "Coupon Copied ", Toast.LENGTH_SHORT).show();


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
        // The Up arrow behaves like Back; returning true reports the event as handled.
        onBackPressed();
        return true;
    }

    // RATE function

    protected void goToMarket() {

        // The market scheme opens this app's store page, built from the package name at runtime.
        Uri marketUri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
        Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the same page opens through a web URL
            // instead.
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
        // Cleanup runs before the superclass tears the activity down.
        super.onDestroy();
    }
}
