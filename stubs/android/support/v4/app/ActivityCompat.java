/*
 * Stand-in for the support library's ActivityCompat (com.android.support:support-v4 is served by
 * no registry reachable here): finishAffinity handed on to the framework Activity.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
