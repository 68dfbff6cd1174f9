/*
 * Robolectric tests that run the same scenarios on each of the ten coupon pages, couponpage1 to
 * couponpage10. They cover the hidden code shown at start, the loading dialog and rate popup after
 * the show button, the timed reveal, copy and rate, Up navigation, and a press cancelled by
 * destroying the page. open fills controller, page, code and blur, which every later step reads.
 * pressShow records pressedAt, pressedAtWallClock and loading, and the timed checks and
 * awaitDismissed are measured from these. So each test must call open before pressShow, and
 * pressShow before any timed check.
 */
package com.lanrevex.dealsdiscounts.foramazon;

import static com.lanrevex.dealsdiscounts.foramazon.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponPageTest {
    /**
     * Indexed by page number minus one, so open(1) builds couponpage1 and open(10) builds
     * couponpage10.
     */
    private static final Class<?>[] PAGES = {couponpage1.class, couponpage2.class, couponpage3.class,
            couponpage4.class, couponpage5.class, couponpage6.class, couponpage7.class, couponpage8.class,
            couponpage9.class, couponpage10.class};

    private ActivityController<? extends Activity> controller;
    private Activity page;
    /**
     * The coupon code view and its blurred cover; the tests expect only one of them to be visible
     * at a time, except for 50 ms after the reveal ends.
     */
    private View code;
    private View blur;
    /** Main-looper time of the last press of the show button. */
    private long pressedAt;
    /**
     * Read before the click with System.currentTimeMillis, unlike pressedAt, and handed to
     * awaitDismissed together with loading.
     */
    private long pressedAtWallClock;
    private Dialog loading;

    @SuppressWarnings("unchecked")
    private void open(int number) {
        // The cast is unchecked because PAGES holds Class<?>. setup() takes the page through
        // create, start and resume, so its views can be found right away.
        controller = Robolectric.buildActivity((Class<? extends Activity>) PAGES[number - 1]).setup();
        page = controller.get();
        code = page.findViewById(R.id.coupcode);
        blur = page.findViewById(R.id.coupcodeblure);
    }

    /** Presses the show button and returns the rate popup that opens 3010 ms later. */
    private AlertDialog pressShow() {
        // Taken before performClick, so it is no later than anything the press starts.
        pressedAtWallClock = System.currentTimeMillis();
        page.findViewById(R.id.btnclickshow).performClick();
        pressedAt = SystemClock.uptimeMillis();
        loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("The Coupon is loading ...", message(loading));
        // The loading dialog is still the latest alert at 3009 ms, and a new one is showing at
        // 3010 ms, which pins the popup to exactly 3010 ms after the press.
        idleUntil(pressedAt + 3009);
        assertSame(loading, ShadowAlertDialog.getLatestAlertDialog());
        idleUntil(pressedAt + 3010);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(loading, popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void eachPageShowsARandomTitleAndItsCodeHiddenUnderItsToolbar() {
        for (int number = 1; number <= 10; number++) {
            open(number);
            ActionBar bar = page.getActionBar();
            assertEquals("Coupon Codes", bar.getTitle().toString());
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertNotNull(((Toolbar) page.findViewById(R.id.toolbar)).getNavigationIcon());
            // The title and the code must sit at the same index of their pools: a page showing the
            // third coupons_name entry must show the third coup entry.
            assertTrue(pool("coupons_name").contains(text(page, resource("id", "titlecoup" + number))));
            assertTrue(pool("coup").contains(text(page, R.id.coupcode)));
            assertEquals(pool("coupons_name").indexOf(text(page, resource("id", "titlecoup" + number))),
                    pool("coup").indexOf(text(page, R.id.coupcode)));
            // assertNotEquals lets the hidden code be either INVISIBLE or GONE.
            assertNotEquals(View.VISIBLE, code.getVisibility());
            assertEquals(View.VISIBLE, blur.getVisibility());
        }
    }

    @Test
    public void revealShowsTheCodeForSixtyFiveSecondsAndCopyTakesTheShownCode() throws Exception {
        for (int number = 1; number <= 10; number++) {
            open(number);
            InterstitialAd ad = spyInterstitial(page, true);
            AlertDialog popup = pressShow();
            verify(ad).show();
            verify(ad).loadAd(any());
            // In the stub, show clears the loaded flag and calls onAdClosed, so a true isLoaded
            // means the single loadAd ran after the ad closed.
            assertTrue(ad.isLoaded());
            // Example: a press at uptime 1000 gives a popup at 4010, the code appears at 4110, it
            // hides at 69110 and the blur returns at 69160.
            long revealAt = pressedAt + 3010;

            idleUntil(revealAt + 99);
            assertNotEquals(View.VISIBLE, code.getVisibility());
            idleUntil(revealAt + 100);
            assertEquals(View.VISIBLE, code.getVisibility());
            assertEquals(View.INVISIBLE, blur.getVisibility());

            // The button label is checked after the click. The clipboard must then hold exactly
            // the code the page shows.
            click(popup, DialogInterface.BUTTON_NEGATIVE);
            assertEquals("COPY", popup.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(text(page, R.id.coupcode), clipboard.getText().toString());
            assertEquals("Coupon Copied ", ShadowToast.getTextOfLatestToast());

            idleUntil(revealAt + 64999);
            assertEquals(View.VISIBLE, code.getVisibility());
            // At 65000 ms both views are invisible for 50 ms before the blur comes back.
            idleUntil(revealAt + 65000);
            assertEquals(View.INVISIBLE, code.getVisibility());
            assertEquals(View.INVISIBLE, blur.getVisibility());
            idleUntil(revealAt + 65050);
            assertEquals(View.VISIBLE, blur.getVisibility());

            awaitDismissed(loading, pressedAtWallClock);
        }
    }

    @Test
    public void rateOnThePopupOpensTheStoreApp() throws Exception {
        installStore(true);
        for (int number = 1; number <= 10; number++) {
            open(number);
            AlertDialog popup = pressShow();
            click(popup, DialogInterface.BUTTON_POSITIVE);
            assertEquals("RATE", popup.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertOpened(page, MARKET);
            awaitDismissed(loading, pressedAtWallClock);
        }
    }

    @Test
    public void withoutAStoreAppEachPageOpensTheWebStorePage() throws Exception {
        installStore(false);
        for (int number = 1; number <= 10; number++) {
            open(number);
            // getDeclaredMethod searches only the page's own class, so each couponpageN must
            // declare a no-argument goToMarket itself.
            page.getClass().getDeclaredMethod("goToMarket").invoke(page);
            assertOpened(page, WEB);
        }
    }

    @Test
    public void theCodeIsStillRevealedWhenTheInterstitialHasNotLoaded() throws Exception {
        open(1);
        InterstitialAd ad = spyInterstitial(page, false);
        pressShow();
        // 3110 is the 3010 ms popup delay plus the 100 ms reveal delay.
        idleUntil(pressedAt + 3110);
        verify(ad, never()).show();
        assertEquals(View.VISIBLE, code.getVisibility());
        awaitDismissed(loading, pressedAtWallClock);
    }

    @Test
    public void upReturnsToTheHomeScreen() {
        for (int number = 1; number <= 10; number++) {
            open(number);
            // clickMenuItem returns true only when the page handles the home item.
            assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aPressBeforeThePageIsDestroyedShowsNoAdAndNoPopup() throws Exception {
        for (int number = 1; number <= 10; number++) {
            open(number);
            InterstitialAd ad = spyInterstitial(page, true);
            page.findViewById(R.id.btnclickshow).performClick();
            loading = ShadowDialog.getLatestDialog();
            // The page is destroyed before the 3010 ms deadline. Destroying it must close the
            // loading dialog, and after the deadline passes no ad may be shown and no popup may
            // replace loading as the latest alert.
            controller.pause().stop().destroy();
            assertFalse(loading.isShowing());
            idleUntil(SystemClock.uptimeMillis() + 3010);
            verify(ad, never()).show();
            assertSame(loading, ShadowAlertDialog.getLatestAlertDialog());
        }
        Thread.sleep(3500);
    }
}
