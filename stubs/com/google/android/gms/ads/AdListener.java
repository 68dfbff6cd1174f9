/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): the listener the app's
 * interstitials report their closing to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
