/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network and no ad
 * content. Callbacks that the stand-in ads make later on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdLeftApplication() {}
}
