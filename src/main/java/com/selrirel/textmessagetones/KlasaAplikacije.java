package com.selrirel.textmessagetones;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Application object shared by the screens: each one registers itself here (ga, ss, aa) and keeps
 * its stop flag, so a screen can tell when the whole app went to the background. It also runs the
 * application timer that lets an ad be shown again, listens for calls so a ringing phone stops
 * playback, and schedules the daily reminder.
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
            // Posting itself again is what makes the timer repeat. Without it, istekoTimer would
            // be set only once.
            timerHandler.postDelayed(this, TRAJANJE_TIMERA);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The first expiry comes one full period after the process starts, so no ad slot opens
        // during the first minute.
        timerHandler.postDelayed(timer, TRAJANJE_TIMERA);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Only call state is requested, so the listener hears changes among idle, ringing and
        // off-hook, and nothing else.
        tm.listen(new CallStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
        // The daily reminder: the same request code and FLAG_UPDATE_CURRENT make each start
        // replace the alarm instead of adding one.
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC, not RTC_WAKEUP, so a sleeping device gets the reminder only once it wakes. The
        // first one comes a day after start.
        am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0,
                        new Intent(this, NotifReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
