/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network and no ad
 * content. A load makes the ad ready later on the main looper and reports onAdLoaded;
 * show uses it up and reports onAdOpened and, as nothing is shown, onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub loads with no unit id set, whereas the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("InterstitialAd", "show " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
