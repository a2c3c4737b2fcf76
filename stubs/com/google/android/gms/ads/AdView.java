/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network and no ad
 * content. The banner is an empty view; a load reports onAdLoaded later on the main
 * looper, and destroy drops what is still pending.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub loads with no size or unit id set, whereas the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
