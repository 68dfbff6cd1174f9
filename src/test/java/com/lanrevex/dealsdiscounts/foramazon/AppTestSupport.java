package com.lanrevex.dealsdiscounts.foramazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** What the home screen's and the coupon pages' tests share. */
final class AppTestSupport {
    /**
     * Must match the app's package name, as goToMarket builds both links from getPackageName().
     */
    static final String PACKAGE = "com.lanrevex.dealsdiscounts.foramazon";
    static final String MARKET = "market://details?id=" + PACKAGE;
    static final String WEB = "http://play.google.com/store/apps/details?id=" + PACKAGE;

    private AppTestSupport() {
    }

    static int resource(String type, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when no such resource exists.
        return app.getResources().getIdentifier(name, type, PACKAGE);
    }

    /** The ten strings prefix1..prefix10. */
    static List<String> pool(String prefix) {
        List<String> strings = new ArrayList<>();
        // Ten entries, to match the coupon pages' arrays; entry k-1 holds prefix + k.
        for (int k = 1; k <= 10; k++) {
            strings.add(RuntimeEnvironment.getApplication().getString(resource("string", prefix + k)));
        }
        return strings;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String message(Dialog loading) {
        return shadowOf((ProgressDialog) loading).getMessage().toString();
    }

    /** Links no app takes now fail as on a device; a browser takes the web store page, a store app the market link. */
    static void installStore(boolean withStoreApp) {
        Application app = RuntimeEnvironment.getApplication();
        // Without this check any started intent is simply recorded, so the market link would never
        // fail and the web fallback would go untested.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), resolveInfo("browser"));
        if (withStoreApp) {
            packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)), resolveInfo("store"));
        }
    }

    private static ResolveInfo resolveInfo(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name;
        return info;
    }

    static void assertOpened(Activity activity, String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        // A second recorded start fails here, so exactly one link must have been opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Puts a Mockito spy in place of the activity's interstitial: its own, or one never loaded. */
    static InterstitialAd spyInterstitial(Activity activity, boolean loaded) throws Exception {
        Field field = activity.getClass().getDeclaredField("mInterstitialAd");
        // No setAccessible call is needed, since the field is package-private and this class is in
        // the same package.
        InterstitialAd ad = spy(loaded ? (InterstitialAd) field.get(activity) : new InterstitialAd(activity));
        field.set(activity, ad);
        return ad;
    }

    /** Runs the main looper up to the given uptime, as the main thread would by then. */
    static void idleUntil(long uptimeMillis) {
        // Takes an absolute uptime: for a 3010 ms delay posted at uptime 1000, pass 4010.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    /** Waits up to 10 s on the real clock for a worker thread, running what it posts to the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Uses the real clock, not the looper's, because the worker thread really sleeps 3000 ms.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks a dialog's button and runs the click that the dialog posts. */
    static void click(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits on the real clock for the worker thread that sleeps 3000 ms and then dismisses the
     * loading dialog, running what it posts to the main looper.
     */
    static void awaitDismissed(Dialog loading, long clickedAt) throws InterruptedException {
        await(() -> !loading.isShowing());
        // await also returns at the deadline, so a dialog still showing after 10 s fails here.
        assertFalse(loading.isShowing());
        // clickedAt must come from System.currentTimeMillis() read before the click.
        assertTrue(System.currentTimeMillis() - clickedAt >= 3000);
    }
}
