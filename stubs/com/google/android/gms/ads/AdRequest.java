/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt; play-services-ads is served by no
 * registry reachable here): a request that carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored in this stub.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
