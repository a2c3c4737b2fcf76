/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network and no ad
 * content. A request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
