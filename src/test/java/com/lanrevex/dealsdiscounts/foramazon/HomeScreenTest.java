/*
 * Robolectric tests of MainActivity, the home screen. They check the ten cards' random image and
 * texts, card taps that open a coupon page and then show the interstitial, the share and rate
 * controls, the back prompt, and a tap cancelled by destroying the screen. startHome builds a
 * freshly resumed MainActivity before each test, so dialogs and started intents never carry over
 * from one test to the next. openCard sets tappedAt, and the timed checks that follow a tap
 * measure from it.
 */
package com.lanrevex.dealsdiscounts.foramazon;

import static com.lanrevex.dealsdiscounts.foramazon.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity home;
    /** Main-looper time of the last card tap. */
    private long tappedAt;

    @Before
    public void startHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    /**
     * Card 1's ids carry no number: suffix(1) gives "share" and "rate", while suffix(3) gives
     * "share3" and "rate3".
     */
    private static String suffix(int card) {
        return card == 1 ? "" : String.valueOf(card);
    }

    @Test
    public void homeShowsTenRandomCardsAndLoadsTheBanner() {
        List<Integer> images = new ArrayList<>();
        for (int k = 1; k <= 10; k++) {
            // Collects the ids of drawables coup1 to coup10. A card may show any of them, not only
            // the one with its own number.
            images.add(resource("drawable", "coup" + k));
        }
        for (int card = 1; card <= 10; card++) {
            ImageView image = home.findViewById(resource("id", "showcoupon" + card));
            // getCreatedFromResId gives the resource id the drawable was inflated from.
            assertTrue(images.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));
            assertTrue(pool("coupons_name").contains(text(home, resource("id", "titlecoup" + card))));
            assertTrue(pool("seetoday").contains(text(home, resource("id", "seetoday" + card))));
            // Card 2's view id is spelled hotoday2, while the other cards use hottodayN.
            String hot = card == 2 ? "hotoday2" : "hottoday" + card;
            assertTrue(pool("hottoday").contains(text(home, resource("id", hot))));
        }
        // The AdView stub's loadAd sets a light-grey background, so a non-null background shows
        // that the banner load ran.
        assertNotNull(home.findViewById(R.id.adView).getBackground());
    }

    /** Taps a card's image and waits for the page that its worker thread starts. */
    private Intent openCard(int card) throws InterruptedException {
        // Read before the click so awaitDismissed has a wall-clock start that is no later than the
        // tap.
        long clickedAt = System.currentTimeMillis();
        home.findViewById(resource("id", "showcoupon" + card)).performClick();
        tappedAt = SystemClock.uptimeMillis();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        assertEquals("The server is loading ...", message(loading));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        awaitDismissed(loading, clickedAt);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachCardOpensItsOwnCouponPageThenShowsTheLoadedInterstitial() throws Exception {
        // One spy serves the whole loop, so the counts add up. For card 3, two shows are expected
        // at tappedAt + 3009 and three at tappedAt + 3010.
        InterstitialAd ad = spyInterstitial(home, true);
        for (int card = 1; card <= 10; card++) {
            Intent page = openCard(card);
            assertEquals(PACKAGE + ".couponpage" + card, page.getComponent().getClassName());
            idleUntil(tappedAt + 3009);
            verify(ad, times(card - 1)).show();
            idleUntil(tappedAt + 3010);
            verify(ad, times(card)).show();
            // loadAd calls keep pace with shows, which fits the stub's show calling onAdClosed and
            // the app reloading on close.
            verify(ad, times(card)).loadAd(any());
            assertTrue(ad.isLoaded());
        }
    }

    @Test
    public void eachShareControlOffersTheRecommendationThroughAChooser() {
        for (int card = 1; card <= 10; card++) {
            // getNextStartedActivity consumes the intent, so each pass sees only the chooser for
            // its own card.
            home.findViewById(resource("id", "share" + suffix(card))).performClick();
            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(home.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("\nLet me recommend you this application " + WEB + " \n\n",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void eachRateControlOpensTheStoreAppOrElseTheWebStorePage() {
        // The same controls must open WEB while no store app is installed, and MARKET once one is.
        installStore(false);
        for (int card = 1; card <= 10; card++) {
            home.findViewById(resource("id", "rate" + suffix(card))).performClick();
            assertOpened(home, WEB);
        }
        installStore(true);
        for (int card = 1; card <= 10; card++) {
            home.findViewById(resource("id", "rate" + suffix(card))).performClick();
            assertOpened(home, MARKET);
        }
    }

    private AlertDialog pressBack() {
        home.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(home.getString(R.string.app_name), shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    @Test
    public void backAsksBeforeQuitting() {
        installStore(true);
        AlertDialog prompt = pressBack();
        assertFalse(home.isFinishing());
        // Evaluate opens the store and leaves the screen running. Only Quit, on a second prompt,
        // finishes it.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Evaluate", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertOpened(home, MARKET);
        assertFalse(home.isFinishing());

        prompt = pressBack();
        assertEquals("Quit", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aCardStillOpensItsPageWhenTheInterstitialHasNotLoaded() throws Exception {
        // An unloaded ad must not stop the page from opening, and show must never be called.
        InterstitialAd ad = spyInterstitial(home, false);
        assertEquals(PACKAGE + ".couponpage1", openCard(1).getComponent().getClassName());
        idleUntil(tappedAt + 3010);
        verify(ad, never()).show();
    }

    @Test
    public void aCardTappedBeforeTheScreenIsDestroyedOpensNoPage() throws Exception {
        home.findViewById(R.id.showcoupon1).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroying the screen right after the tap must close the progress dialog. After 3500 ms
        // of wall time and 3010 ms of looper time, no activity may have been started.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        Thread.sleep(3500);
        idleUntil(SystemClock.uptimeMillis() + 3010);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
