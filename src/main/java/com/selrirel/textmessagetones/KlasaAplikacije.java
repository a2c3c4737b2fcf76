package com.selrirel.textmessagetones;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Application object shared by the screens: each one registers itself here (ga, ss, aa) and keeps
 * its stop flag, so a screen can tell when the whole app went to the background. It also runs the
 * application timer that lets an ad be shown again, and listens for calls so a ringing phone stops
 * playback.
 */
public class KlasaAplikacije extends Application {

    /**
     * How often, in milliseconds, the application timer expires and sets istekoTimer.
     */
    public static final long TRAJANJE_TIMERA = 60000;

    public GlavnaActivity ga;
    public SingleSound ss;
    public AboutApp aa;
    public boolean gaStop, ssStop, aaStop, fStop;
    public boolean zoviNaOnResume;
    public boolean istekoTimer;
    public boolean notifZaMoreApps;
    public int brojacReklama;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    // Each expiry sets istekoTimer; a screen clears it when it uses the ad slot.
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            istekoTimer = true;
            timerHandler.postDelayed(this, TRAJANJE_TIMERA);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        timerHandler.postDelayed(timer, TRAJANJE_TIMERA);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(new CallStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
    }
}
