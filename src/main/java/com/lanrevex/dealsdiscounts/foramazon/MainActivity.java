/*
 * Builds the app's home screen: ten coupon cards whose image and three text lines are each drawn
 * at random from resource lists when the screen is created, plus ten share rows and ten rate rows,
 * all wired up inside onCreate. Tapping a card shows a modal loading dialog, and a worker thread
 * waits three seconds, dismisses the dialog and opens the coupon page with that card's number. A
 * main-thread timer set ten milliseconds later shows the full-screen ad if one has loaded. One
 * interstitial object is loaded at creation and reloaded by its close listener, so every card
 * shares the same ad and its loading state. Back presses open an exit dialog that either finishes
 * the app's activities or opens the store page through goToMarket.
 */
package com.lanrevex.dealsdiscounts.foramazon;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Only the four fields below outlive onCreate; every view, array and listener is created there as
 * a local, and the listeners capture what they need.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Holds the loading dialog of the most recent card tap. All ten card listeners assign it, each
     * worker thread reads it back when it dismisses, and onDestroy dismisses whatever it holds at
     * that time.
     */
    private ProgressDialog progressDialog;
    /**
     * Looked up and loaded once in onCreate; no other method uses it.
     */
    private AdView mAdView;
    /**
     * One generator feeds all forty picks in onCreate: ten images and thirty text lines. The
     * no-argument constructor seeds each instance differently, so the cards can change every time
     * the activity is created again.
     */
    Random random = new Random();
    /**
     * Created and first loaded in onCreate, reloaded by its own close listener, and read by each
     * tap's delayed task, which shows it only when isLoaded reports true.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Setup happens in one pass: layout, both ads, the ten cards in order, then the ten share rows
     * and the ten rate rows. Every view is found by id, so each id used here must exist in
     * activity_main; otherwise findViewById returns null and the next call on that view throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because those calls search this inflated layout.
        setContentView(R.layout.activity_main);



        // The banner request carries no test-device marker, unlike both interstitial requests
        // below.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A single interstitial object serves all ten cards, with this activity as its context.
        mInterstitialAd = new InterstitialAd(this);

        // The ad unit id has to be set before the first loadAd call, which comes next.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullads));

        // Marks one device, by the identifier given here, as a test device for interstitial
        // requests; the reload request repeats the same identifier.
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
        mInterstitialAd.loadAd(adRequest1);

        // Attaching the listener after loadAd is enough: onAdClosed can only follow a show, and
        // show only runs from a tap's delayed task, which cannot fire before onCreate returns.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A loaded interstitial is used up by one show, so each close starts a fresh
                // request. isLoaded turns true again once this load completes, and a tap made
                // before then gets no ad.
                AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("5554E88C7D95349723FA3033B9B026B2").build();
                mInterstitialAd.loadAd(adRequest2);
            }
        });


        // nextInt(10) returns 0 through 9 with equal odds, and each of coup1 to coup10 appears
        // once in this list, so every drawable has a one-in-ten chance. For example, a draw of 3
        // shows coup4.
        int[] randomimg1 = {R.drawable.coup1,R.drawable.coup2,R.drawable.coup3,R.drawable.coup4,R.drawable.coup5,R.drawable.coup6,R.drawable.coup7,
                R.drawable.coup8,R.drawable.coup9,R.drawable.coup10};
        ImageView showcoupon1 = (ImageView) findViewById(R.id.showcoupon1);
        // The image is for display only: whatever it shows, a tap on this card always opens
        // couponpage1.
        showcoupon1.setImageResource(randomimg1[random.nextInt(randomimg1.length)]);


        // Tap flow shared by all ten cards: show the dialog, start a worker that waits and then
        // launches the page, and schedule the ad on the main thread. Both timers start from the
        // tap, so their delays are measured from the same moment.
        showcoupon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three-argument show creates a dialog that cannot be cancelled, so the user
                // cannot back out of the wait, and the cards stay covered until it is dismissed.
                // It runs on the main thread, where click listeners are called.
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                // The wait runs on its own thread so the main thread stays free to draw the dialog
                // and run the delayed ad task. Each tap starts a new thread.
                new Thread() {
                    public void run() {

                        // Inside this anonymous Thread subclass, sleep resolves to the static
                        // Thread.sleep. startActivity and isDestroyed resolve to the enclosing
                        // activity, because Thread declares neither.
                        Intent i = new Intent(MainActivity.this, couponpage1.class);
                        try{
                            // The delayed ad task below is tied to this value plus 10 ms, so the
                            // two delays move together.
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            // An interrupt ends the wait early; the message is logged, and the
                            // dismiss and launch below still run.
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();



                // new Handler() binds to the main looper because onClick runs on the main thread,
                // so this runnable runs there 3010 ms after the tap, about 10 ms after the worker
                // wakes and starts the coupon page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // If the ad is still loading or failed to load, nothing is shown for this
                        // tap, and no retry is scheduled.
                        if (mInterstitialAd.isLoaded()) {

                            // Showing uses up the loaded ad. When the user closes it, the listener
                            // attached in onCreate requests the next one.
                            mInterstitialAd.show();

                        }
                    }
                },3010);


            }
        });

        // The title, the two text lines below it and the image come from separate nextInt calls,
        // so a card's title need not match its image. Here a draw of 6 gives coupons_name7,
        // whatever the image draw gave.
        String[] randomcoupontitle1 = {getString(R.string.coupons_name1), getString(R.string.coupons_name2), getString(R.string.coupons_name3),getString(R.string.coupons_name4),getString(R.string.coupons_name5),
                getString(R.string.coupons_name6), getString(R.string.coupons_name7), getString(R.string.coupons_name8),getString(R.string.coupons_name9),getString(R.string.coupons_name10)};
        String ti1 = randomcoupontitle1[random.nextInt(randomcoupontitle1.length)];
        final TextView title1 = (TextView) findViewById(R.id.titlecoup1);
        title1.setText(ti1);

        // Second independent ten-way pick for card one, from the seetoday strings.
        String[] randoseetoday1 = {getString(R.string.seetoday1), getString(R.string.seetoday2), getString(R.string.seetoday3),getString(R.string.seetoday4),getString(R.string.seetoday5),
                getString(R.string.seetoday6), getString(R.string.seetoday7), getString(R.string.seetoday8),getString(R.string.seetoday9),getString(R.string.seetoday10)};
        String se1 = randoseetoday1[random.nextInt(randoseetoday1.length)];
        final TextView seetoday1 = (TextView) findViewById(R.id.seetoday1);
        seetoday1.setText(se1);

        // Third independent pick for card one, from the hottoday strings; the card's four picks
        // consume four values from the shared generator in a fixed order.
        String[] hottoday1 = {getString(R.string.hottoday1), getString(R.string.hottoday2), getString(R.string.hottoday3),getString(R.string.hottoday4),getString(R.string.hottoday5),
                getString(R.string.hottoday6), getString(R.string.hottoday7), getString(R.string.hottoday8),getString(R.string.hottoday9),getString(R.string.hottoday10)};
        String ho1 = hottoday1[random.nextInt(hottoday1.length)];
        final TextView hot1 = (TextView) findViewById(R.id.hottoday1);
        hot1.setText(ho1);

        // Card two repeats card one's pattern with coup1 to coup10 in another order. The order
        // changes which index maps to which drawable, but every drawable still appears once, so
        // the odds stay one in ten; index 0 now gives coup2.
        int[] randomimg2 = {R.drawable.coup2,R.drawable.coup3,R.drawable.coup1,R.drawable.coup8,R.drawable.coup7,R.drawable.coup6,R.drawable.coup4,
                R.drawable.coup5,R.drawable.coup10,R.drawable.coup9};
        ImageView showcoupon2 = (ImageView) findViewById(R.id.showcoupon2);
        showcoupon2.setImageResource(randomimg2[random.nextInt(randomimg2.length)]);


        // Same tap flow as card one; only the launched page differs.
        showcoupon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        // The target class is the only thing that changes between the ten card
                        // workers; here it is couponpage2.
                        Intent i = new Intent(MainActivity.this, couponpage2.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            // Reached only after an interrupt. The launch below still follows, but
                            // sooner than three seconds after the tap, so it can run well ahead of
                            // the ad task.
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                // Each tap schedules its own ad task, so two quick taps on any cards schedule two
                // show attempts. The second finds the ad already used unless a reload has
                // completed in between.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // For this card, the title, seetoday and hottoday lists use the same ordering of the
        // numbers 1 to 10 as the image list, yet each list is still drawn separately.
        String[] randomcoupontitle2 = {getString(R.string.coupons_name2), getString(R.string.coupons_name3), getString(R.string.coupons_name1),getString(R.string.coupons_name8),getString(R.string.coupons_name7),
                getString(R.string.coupons_name6), getString(R.string.coupons_name4), getString(R.string.coupons_name5),getString(R.string.coupons_name10),getString(R.string.coupons_name9)};
        String ti2 = randomcoupontitle2[random.nextInt(randomcoupontitle2.length)];
        final TextView title2 = (TextView) findViewById(R.id.titlecoup2);
        title2.setText(ti2);

        String[] randoseetoday2 = {getString(R.string.seetoday2), getString(R.string.seetoday3), getString(R.string.seetoday1),getString(R.string.seetoday8),getString(R.string.seetoday7),
                getString(R.string.seetoday6), getString(R.string.seetoday4), getString(R.string.seetoday5),getString(R.string.seetoday10),getString(R.string.seetoday9)};
        String se2 = randoseetoday2[random.nextInt(randoseetoday2.length)];
        final TextView seetoday2 = (TextView) findViewById(R.id.seetoday2);
        seetoday2.setText(se2);

        String[] hottoday2 = {getString(R.string.hottoday2), getString(R.string.hottoday3), getString(R.string.hottoday1),getString(R.string.hottoday8),getString(R.string.hottoday7),
                getString(R.string.hottoday6), getString(R.string.hottoday4), getString(R.string.hottoday5),getString(R.string.hottoday10),getString(R.string.hottoday9)};
        String ho2 = hottoday2[random.nextInt(hottoday2.length)];
        // This card's view id is hotoday2; a layout edit must keep that exact id for the lookup to
        // succeed.
        final TextView hot2 = (TextView) findViewById(R.id.hotoday2);
        hot2.setText(ho2);

        // Card three: index 0 gives coup5, and each drawable still appears exactly once among the
        // ten slots.
        int[] randomimg3 = {R.drawable.coup5,R.drawable.coup3,R.drawable.coup4,R.drawable.coup8,R.drawable.coup7,R.drawable.coup6,R.drawable.coup1,
                R.drawable.coup10,R.drawable.coup2,R.drawable.coup9};
        ImageView showcoupon3 = (ImageView) findViewById(R.id.showcoupon3);
        showcoupon3.setImageResource(randomimg3[random.nextInt(randomimg3.length)]);


        // Opens couponpage3 after the same three-second wait and the same ad timer.
        showcoupon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage3.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Card three's text lists follow the same index ordering as its image list, e.g. a draw of
        // 0 picks coupons_name5 here and coup5 above, though the draws themselves differ.
        String[] randomcoupontitle3 = {getString(R.string.coupons_name5), getString(R.string.coupons_name3), getString(R.string.coupons_name4),getString(R.string.coupons_name8),getString(R.string.coupons_name7),
                getString(R.string.coupons_name6), getString(R.string.coupons_name1), getString(R.string.coupons_name10),getString(R.string.coupons_name2),getString(R.string.coupons_name9)};
        String ti3 = randomcoupontitle3[random.nextInt(randomcoupontitle3.length)];
        final TextView title3 = (TextView) findViewById(R.id.titlecoup3);
        title3.setText(ti3);

        String[] randoseetoday3 = {getString(R.string.seetoday5), getString(R.string.seetoday3), getString(R.string.seetoday4),getString(R.string.seetoday8),getString(R.string.seetoday7),
                getString(R.string.seetoday6), getString(R.string.seetoday1), getString(R.string.seetoday10),getString(R.string.seetoday2),getString(R.string.seetoday9)};
        String se3 = randoseetoday3[random.nextInt(randoseetoday3.length)];
        final TextView seetoday3 = (TextView) findViewById(R.id.seetoday3);
        seetoday3.setText(se3);

        String[] hottoday3 = {getString(R.string.hottoday5), getString(R.string.hottoday3), getString(R.string.hottoday4),getString(R.string.hottoday8),getString(R.string.hottoday7),
                getString(R.string.hottoday6), getString(R.string.hottoday1), getString(R.string.hottoday10),getString(R.string.hottoday2),getString(R.string.hottoday9)};
        String ho3 = hottoday3[random.nextInt(hottoday3.length)];
        final TextView hot3 = (TextView) findViewById(R.id.hottoday3);
        hot3.setText(ho3);

        // Card four: index 0 gives coup3 and index 9 gives coup10; all ten drawables are present
        // once.
        int[] randomimg4 = {R.drawable.coup3,R.drawable.coup4,R.drawable.coup5,R.drawable.coup7,R.drawable.coup8,R.drawable.coup2,R.drawable.coup1,
                R.drawable.coup9,R.drawable.coup6,R.drawable.coup10};
        ImageView showcoupon4 = (ImageView) findViewById(R.id.showcoupon4);
        showcoupon4.setImageResource(randomimg4[random.nextInt(randomimg4.length)]);


        // Opens couponpage4.
        showcoupon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage4.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Card four's title list ends with coupons_name2 and coupons_name1, unlike its image list,
        // which ends with coup6 and coup10. Each list still holds all ten names once, so each name
        // keeps a one-in-ten chance.
        String[] randomcoupontitle4 = {getString(R.string.coupons_name3), getString(R.string.coupons_name4), getString(R.string.coupons_name5),getString(R.string.coupons_name7),getString(R.string.coupons_name8),
                getString(R.string.coupons_name6), getString(R.string.coupons_name9), getString(R.string.coupons_name10),getString(R.string.coupons_name2),getString(R.string.coupons_name1)};
        String ti4 = randomcoupontitle4[random.nextInt(randomcoupontitle4.length)];
        final TextView title4 = (TextView) findViewById(R.id.titlecoup4);
        title4.setText(ti4);

        String[] randoseetoday4 = {getString(R.string.seetoday3), getString(R.string.seetoday4), getString(R.string.seetoday5),getString(R.string.seetoday7),getString(R.string.seetoday8),
                getString(R.string.seetoday6), getString(R.string.seetoday9), getString(R.string.seetoday10),getString(R.string.seetoday2),getString(R.string.seetoday1)};
        String se4 = randoseetoday4[random.nextInt(randoseetoday4.length)];
        final TextView seetoday4 = (TextView) findViewById(R.id.seetoday4);
        seetoday4.setText(se4);

        String[] hottoday4 = {getString(R.string.hottoday3), getString(R.string.hottoday4), getString(R.string.hottoday5),getString(R.string.hottoday7),getString(R.string.hottoday8),
                getString(R.string.hottoday6), getString(R.string.hottoday9), getString(R.string.hottoday10),getString(R.string.hottoday2),getString(R.string.hottoday1)};
        String ho4 = hottoday4[random.nextInt(hottoday4.length)];
        final TextView hot4 = (TextView) findViewById(R.id.hottoday4);
        hot4.setText(ho4);

        // Card five: index 0 gives coup9.
        int[] randomimg5 = {R.drawable.coup9,R.drawable.coup8,R.drawable.coup6,R.drawable.coup5,R.drawable.coup4,R.drawable.coup7,R.drawable.coup3,
                R.drawable.coup1,R.drawable.coup10,R.drawable.coup2};
        ImageView showcoupon5 = (ImageView) findViewById(R.id.showcoupon5);
        showcoupon5.setImageResource(randomimg5[random.nextInt(randomimg5.length)]);


        // Opens couponpage5; while its dialog is up, taps on the other cards do not reach them.
        showcoupon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage5.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // This title order is not the image order for this card, e.g. index 2 gives coupons_name5
        // here but coup6 above. Both lists contain each of the ten entries once.
        String[] randomcoupontitle5 = {getString(R.string.coupons_name9), getString(R.string.coupons_name8), getString(R.string.coupons_name5),getString(R.string.coupons_name6),getString(R.string.coupons_name4),
                getString(R.string.coupons_name7), getString(R.string.coupons_name3), getString(R.string.coupons_name1),getString(R.string.coupons_name2),getString(R.string.coupons_name10)};
        String ti5 = randomcoupontitle5[random.nextInt(randomcoupontitle5.length)];
        final TextView title5 = (TextView) findViewById(R.id.titlecoup5);
        title5.setText(ti5);

        String[] randoseetoday5 = {getString(R.string.seetoday9), getString(R.string.seetoday8), getString(R.string.seetoday5),getString(R.string.seetoday6),getString(R.string.seetoday4),
                getString(R.string.seetoday7), getString(R.string.seetoday3), getString(R.string.seetoday1),getString(R.string.seetoday2),getString(R.string.seetoday10)};
        String se5 = randoseetoday5[random.nextInt(randoseetoday5.length)];
        final TextView seetoday5 = (TextView) findViewById(R.id.seetoday5);
        seetoday5.setText(se5);

        String[] hottoday5 = {getString(R.string.hottoday9), getString(R.string.hottoday8), getString(R.string.hottoday5),getString(R.string.hottoday6),getString(R.string.hottoday4),
                getString(R.string.hottoday7), getString(R.string.hottoday3), getString(R.string.hottoday1),getString(R.string.hottoday2),getString(R.string.hottoday10)};
        String ho5 = hottoday5[random.nextInt(hottoday5.length)];
        final TextView hot5 = (TextView) findViewById(R.id.hottoday5);
        hot5.setText(ho5);

        // Card six: index 0 gives coup5, index 8 gives coup1.
        int[] randomimg6 = {R.drawable.coup5,R.drawable.coup4,R.drawable.coup8,R.drawable.coup6,R.drawable.coup9,R.drawable.coup10,R.drawable.coup7,
                R.drawable.coup2,R.drawable.coup1,R.drawable.coup3};
        ImageView showcoupon6 = (ImageView) findViewById(R.id.showcoupon6);
        showcoupon6.setImageResource(randomimg6[random.nextInt(randomimg6.length)]);


        // Opens couponpage6.
        showcoupon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage6.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Card six's title, seetoday and hottoday lists share one ordering, beginning with entry 5
        // and then entry 8.
        String[] randomcoupontitle6 = {getString(R.string.coupons_name5), getString(R.string.coupons_name8), getString(R.string.coupons_name4),getString(R.string.coupons_name6),getString(R.string.coupons_name9),
                getString(R.string.coupons_name7), getString(R.string.coupons_name10), getString(R.string.coupons_name2),getString(R.string.coupons_name1),getString(R.string.coupons_name3)};
        String ti6 = randomcoupontitle6[random.nextInt(randomcoupontitle6.length)];
        final TextView title6 = (TextView) findViewById(R.id.titlecoup6);
        title6.setText(ti6);

        String[] randoseetoday6 = {getString(R.string.seetoday5), getString(R.string.seetoday8), getString(R.string.seetoday4),getString(R.string.seetoday6),getString(R.string.seetoday9),
                getString(R.string.seetoday7), getString(R.string.seetoday10), getString(R.string.seetoday2),getString(R.string.seetoday1),getString(R.string.seetoday3)};
        String se6 = randoseetoday6[random.nextInt(randoseetoday6.length)];
        final TextView seetoday6 = (TextView) findViewById(R.id.seetoday6);
        seetoday6.setText(se6);

        String[] hottoday6 = {getString(R.string.hottoday5), getString(R.string.hottoday8), getString(R.string.hottoday4),getString(R.string.hottoday6),getString(R.string.hottoday9),
                getString(R.string.hottoday7), getString(R.string.hottoday10), getString(R.string.hottoday2),getString(R.string.hottoday1),getString(R.string.hottoday3)};
        String ho6 = hottoday6[random.nextInt(hottoday6.length)];
        final TextView hot6 = (TextView) findViewById(R.id.hottoday6);
        hot6.setText(ho6);

        // Card seven: index 4 gives coup1.
        int[] randomimg7 = {R.drawable.coup3,R.drawable.coup5,R.drawable.coup4,R.drawable.coup8,R.drawable.coup1,R.drawable.coup7,R.drawable.coup6,
                R.drawable.coup10,R.drawable.coup2,R.drawable.coup9};
        ImageView showcoupon7 = (ImageView) findViewById(R.id.showcoupon7);
        showcoupon7.setImageResource(randomimg7[random.nextInt(randomimg7.length)]);


        // Opens couponpage7.
        showcoupon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage7.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Card seven's text lists differ from its image list in the last three slots: 2, 10, 9
        // against 10, 2, 9.
        String[] randomcoupontitle7 = {getString(R.string.coupons_name3), getString(R.string.coupons_name5), getString(R.string.coupons_name4),getString(R.string.coupons_name8),getString(R.string.coupons_name1),
                getString(R.string.coupons_name7), getString(R.string.coupons_name6), getString(R.string.coupons_name2),getString(R.string.coupons_name10),getString(R.string.coupons_name9)};
        String ti7 = randomcoupontitle7[random.nextInt(randomcoupontitle7.length)];
        final TextView title7 = (TextView) findViewById(R.id.titlecoup7);
        title7.setText(ti7);

        String[] randoseetoday7 = {getString(R.string.seetoday3), getString(R.string.seetoday5), getString(R.string.seetoday4),getString(R.string.seetoday8),getString(R.string.seetoday1),
                getString(R.string.seetoday7), getString(R.string.seetoday6), getString(R.string.seetoday2),getString(R.string.seetoday10),getString(R.string.seetoday9)};
        String se7 = randoseetoday7[random.nextInt(randoseetoday7.length)];
        final TextView seetoday7 = (TextView) findViewById(R.id.seetoday7);
        seetoday7.setText(se7);

        String[] hottoday7 = {getString(R.string.hottoday3), getString(R.string.hottoday5), getString(R.string.hottoday4),getString(R.string.hottoday8),getString(R.string.hottoday1),
                getString(R.string.hottoday7), getString(R.string.hottoday6), getString(R.string.hottoday2),getString(R.string.hottoday10),getString(R.string.hottoday9)};
        String ho7 = hottoday7[random.nextInt(hottoday7.length)];
        final TextView hot7 = (TextView) findViewById(R.id.hottoday7);
        hot7.setText(ho7);

        // Card eight: index 0 gives coup7.
        int[] randomimg8 = {R.drawable.coup7,R.drawable.coup9,R.drawable.coup10,R.drawable.coup4,R.drawable.coup3,R.drawable.coup8,R.drawable.coup1,
                R.drawable.coup2,R.drawable.coup6,R.drawable.coup5};
        ImageView showcoupon8 = (ImageView) findViewById(R.id.showcoupon8);
        showcoupon8.setImageResource(randomimg8[random.nextInt(randomimg8.length)]);


        // Opens couponpage8.
        showcoupon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage8.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Card eight's text lists differ from its image list: a draw of 3 gives entry 8 here but
        // coup4 above.
        String[] randomcoupontitle8 = {getString(R.string.coupons_name7), getString(R.string.coupons_name9), getString(R.string.coupons_name10),getString(R.string.coupons_name8),getString(R.string.coupons_name4),
                getString(R.string.coupons_name3), getString(R.string.coupons_name1), getString(R.string.coupons_name2),getString(R.string.coupons_name6),getString(R.string.coupons_name5)};
        String ti8 = randomcoupontitle8[random.nextInt(randomcoupontitle8.length)];
        final TextView title8 = (TextView) findViewById(R.id.titlecoup8);
        title8.setText(ti8);

        String[] randoseetoday8 = {getString(R.string.seetoday7), getString(R.string.seetoday9), getString(R.string.seetoday10),getString(R.string.seetoday8),getString(R.string.seetoday4),
                getString(R.string.seetoday3), getString(R.string.seetoday1), getString(R.string.seetoday2),getString(R.string.seetoday6),getString(R.string.seetoday5)};
        String se8 = randoseetoday8[random.nextInt(randoseetoday8.length)];
        final TextView seetoday8 = (TextView) findViewById(R.id.seetoday8);
        seetoday8.setText(se8);

        String[] hottoday8 = {getString(R.string.hottoday7), getString(R.string.hottoday9), getString(R.string.hottoday10),getString(R.string.hottoday8),getString(R.string.hottoday4),
                getString(R.string.hottoday3), getString(R.string.hottoday1), getString(R.string.hottoday2),getString(R.string.hottoday6),getString(R.string.hottoday5)};
        String ho8 = hottoday8[random.nextInt(hottoday8.length)];
        final TextView hot8 = (TextView) findViewById(R.id.hottoday8);
        hot8.setText(ho8);

        // Card nine: index 0 gives coup10.
        int[] randomimg9 = {R.drawable.coup10,R.drawable.coup3,R.drawable.coup6,R.drawable.coup7,R.drawable.coup9,R.drawable.coup1,R.drawable.coup8,
                R.drawable.coup5,R.drawable.coup4,R.drawable.coup2};
        ImageView showcoupon9 = (ImageView) findViewById(R.id.showcoupon9);
        showcoupon9.setImageResource(randomimg9[random.nextInt(randomimg9.length)]);


        // Opens couponpage9.
        showcoupon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        Intent i = new Intent(MainActivity.this, couponpage9.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Card nine's text lists differ from its image list: a draw of 5 gives entry 8 here but
        // coup1 above.
        String[] randomcoupontitle9 = {getString(R.string.coupons_name10), getString(R.string.coupons_name3), getString(R.string.coupons_name6),getString(R.string.coupons_name7),getString(R.string.coupons_name9),
                getString(R.string.coupons_name8), getString(R.string.coupons_name1), getString(R.string.coupons_name5),getString(R.string.coupons_name4),getString(R.string.coupons_name2)};
        String ti9 = randomcoupontitle9[random.nextInt(randomcoupontitle9.length)];
        final TextView title9 = (TextView) findViewById(R.id.titlecoup9);
        title9.setText(ti9);

        String[] randoseetoday9 = {getString(R.string.seetoday10), getString(R.string.seetoday3), getString(R.string.seetoday6),getString(R.string.seetoday7),getString(R.string.seetoday9),
                getString(R.string.seetoday8), getString(R.string.seetoday1), getString(R.string.seetoday5),getString(R.string.seetoday4),getString(R.string.seetoday2)};
        String se9 = randoseetoday9[random.nextInt(randoseetoday9.length)];
        final TextView seetoday9 = (TextView) findViewById(R.id.seetoday9);
        seetoday9.setText(se9);

        String[] hottoday9 = {getString(R.string.hottoday10), getString(R.string.hottoday3), getString(R.string.hottoday6),getString(R.string.hottoday7),getString(R.string.hottoday9),
                getString(R.string.hottoday8), getString(R.string.hottoday1), getString(R.string.hottoday5),getString(R.string.hottoday4),getString(R.string.hottoday2)};
        String ho9 = hottoday9[random.nextInt(hottoday9.length)];
        final TextView hot9 = (TextView) findViewById(R.id.hottoday9);
        hot9.setText(ho9);

        // Card ten: index 0 gives coup2 and index 4 gives coup10; the card's text lists use this
        // same ordering.
        int[] randomimg10 = {R.drawable.coup2,R.drawable.coup4,R.drawable.coup3,R.drawable.coup1,R.drawable.coup10,R.drawable.coup9,R.drawable.coup5,
                R.drawable.coup7,R.drawable.coup6,R.drawable.coup8};
        ImageView showcoupon10 = (ImageView) findViewById(R.id.showcoupon10);
        showcoupon10.setImageResource(randomimg10[random.nextInt(randomimg10.length)]);


        // Opens couponpage10, the last of the ten card listeners.
        showcoupon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(MainActivity.this, "",
                        "The server is loading ...");

                new Thread() {
                    public void run() {

                        // As on the other cards, the intent is built before the wait, but it is
                        // only used after the sleep and the destroyed check.
                        Intent i = new Intent(MainActivity.this, couponpage10.class);
                        try{
                            sleep(3000);
                        }
                        catch(Exception e)
                        {
                            Log.e("tag", e.getMessage());
                        }
                        // dismiss the progressdialog
                        progressDialog.dismiss();
                        // start the coupon page
                        if (!isDestroyed()) startActivity(i);



                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        }
                    }
                },3010);



            }
        });

        // Last of the forty random picks in onCreate; the share and rate rows that follow use no
        // randomness.
        String[] randomcoupontitle10 = {getString(R.string.coupons_name2), getString(R.string.coupons_name4), getString(R.string.coupons_name3),getString(R.string.coupons_name1),getString(R.string.coupons_name10),
                getString(R.string.coupons_name9), getString(R.string.coupons_name5), getString(R.string.coupons_name7),getString(R.string.coupons_name6),getString(R.string.coupons_name8)};
        String ti10 = randomcoupontitle10[random.nextInt(randomcoupontitle10.length)];
        final TextView title10 = (TextView) findViewById(R.id.titlecoup10);
        title10.setText(ti10);

        String[] randoseetoday10 = {getString(R.string.seetoday2), getString(R.string.seetoday4), getString(R.string.seetoday3),getString(R.string.seetoday1),getString(R.string.seetoday10),
                getString(R.string.seetoday9), getString(R.string.seetoday5), getString(R.string.seetoday7),getString(R.string.seetoday6),getString(R.string.seetoday8)};
        String se10 = randoseetoday10[random.nextInt(randoseetoday10.length)];
        final TextView seetoday10 = (TextView) findViewById(R.id.seetoday10);
        seetoday10.setText(se10);

        String[] hottoday10 = {getString(R.string.hottoday2), getString(R.string.hottoday4), getString(R.string.hottoday3),getString(R.string.hottoday1),getString(R.string.hottoday10),
                getString(R.string.hottoday9), getString(R.string.hottoday5), getString(R.string.hottoday7),getString(R.string.hottoday6),getString(R.string.hottoday8)};
        String ho10 = hottoday10[random.nextInt(hottoday10.length)];
        final TextView hot10 = (TextView) findViewById(R.id.hottoday10);
        hot10.setText(ho10);




        // Each of the ten share rows builds the same plain-text send intent: the subject is the
        // app name, and the body is a recommendation line with the app's store link.
        LinearLayout share = (LinearLayout) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                // createChooser shows the app picker titled Choose one even when the user has set
                // a default app for plain-text sends.
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        // Identical to the first share row; the rows differ only by view id, so each id share to
        // share10 must exist in the layout.
        LinearLayout share2 = (LinearLayout) findViewById(R.id.share2);
        share2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));

            }
        });

        LinearLayout share3 = (LinearLayout) findViewById(R.id.share3);
        share3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        LinearLayout share4 = (LinearLayout) findViewById(R.id.share4);
        share4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        LinearLayout share5 = (LinearLayout) findViewById(R.id.share5);
        share5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        LinearLayout share6 = (LinearLayout) findViewById(R.id.share6);
        share6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        LinearLayout share7 = (LinearLayout) findViewById(R.id.share7);
        share7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        LinearLayout share8 = (LinearLayout) findViewById(R.id.share8);
        share8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        LinearLayout share9 = (LinearLayout) findViewById(R.id.share9);
        share9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        // Last share row, share10, with the same subject, text and chooser as the other nine.
        LinearLayout share10 = (LinearLayout) findViewById(R.id.share10);
        share10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "\nLet me recommend you this application http://play.google.com/store/apps/details?id=com.lanrevex.dealsdiscounts.foramazon \n\n");
                MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            }
        });

        // Each of the ten rate rows only calls goToMarket, which decides between the store app and
        // the web page.
        LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        // Same as the first rate row, for the second card.
        LinearLayout rate2= (LinearLayout) findViewById(R.id.rate2);
        rate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate3 = (LinearLayout) findViewById(R.id.rate3);
        rate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate4 = (LinearLayout) findViewById(R.id.rate4);
        rate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate5 = (LinearLayout) findViewById(R.id.rate5);
        rate5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate6 = (LinearLayout) findViewById(R.id.rate6);
        rate6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate7 = (LinearLayout) findViewById(R.id.rate7);
        rate7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate8 = (LinearLayout) findViewById(R.id.rate8);
        rate8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        LinearLayout rate9 = (LinearLayout) findViewById(R.id.rate9);
        rate9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });

        // Last rate row; after it, onCreate has attached every listener and returns.
        LinearLayout rate10 = (LinearLayout) findViewById(R.id.rate10);
        rate10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMarket();
            }
        });


    }

    /**
     * Puts the package name into the id query parameter at run time, so the link follows whatever
     * package the app is installed under. Called by the ten rate rows and by the Evaluate button
     * of the exit dialog.
     */
    protected void goToMarket() {
        Uri uri = Uri.parse("market://details?id="
                + getApplicationContext().getPackageName());

        // ACTION_VIEW on a market-scheme URI resolves only if an installed app handles that
        // scheme; otherwise startActivity throws ActivityNotFoundException, which the catch below
        // uses to pick the web page.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // no market app installed, fall back to the web store page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName())));
        }

    }



    /**
     * Builds and shows a new exit dialog on every back press. Quit and Evaluate are its only
     * buttons; dismissing it any other way leaves the screen as it was.
     */
    private void ExitApp() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage("Please kindly evaluate the application before quit ! Thank You").setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Finishes this activity and any below it in the task that share its
                        // affinity, so the app closes rather than just this screen; the compat
                        // helper picks the platform call where one exists.
                        ActivityCompat.finishAffinity(MainActivity.this);

                    }


                })
                .setNegativeButton("Evaluate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Opens the store page and leaves this screen in place underneath; the
                        // button click also dismisses the dialog.
                        goToMarket();

                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes the activity by itself; only
        // the dialog's Quit button does.
        ExitApp();
    }

    /**
     * A card tap's loading dialog goes with this screen; its worker thread's later dismiss then
     * does nothing.
     */
    @Override
    protected void onDestroy() {
        // Null until the first card tap, because only the card listeners assign the field.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The dismiss comes first, while the activity window the dialog is attached to still
        // exists.
        super.onDestroy();
    }
}
