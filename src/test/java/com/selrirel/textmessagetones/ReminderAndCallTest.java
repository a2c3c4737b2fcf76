/*
 * Checks the daily reminder alarm scheduled when the application starts, and the call states that
 * reach a playing sound. The reminder test fires the alarm's PendingIntent until two notifications
 * are active. It then checks each one's title, its text picked by notification id, the logged sent
 * and opened events, and that a tap reaches the already running list with that id. The call test
 * moves the shadow telephony state while a row plays.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/** The reminder notification, and a ringing call that stops the sound. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAndCallTest {

    /**
     * True when a message reading exactly "logEvent " plus the event was logged under that tag.
     */
    private static boolean flurry(String event) {
        return ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals("logEvent " + event));
    }

    @Test
    public void dailyReminderFromTheStartPostsItsTextAndEachTapOpensTheListWithItsOwnId() throws Exception {
        ActivityController<GlavnaActivity> list = Phone.openList();
        Context app = Phone.app();
        // Takes the next scheduled alarm as the daily one that KlasaAplikacije.onCreate set.
        ScheduledAlarm daily = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, daily.type);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        // The alarm was set at start for one day ahead, and openList has since moved the clock by
        // 8500 ms. The 60000 ms margin covers that gap.
        assertTrue(daily.triggerAtTime > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60000);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The text is picked at random: the alarm goes off until two different reminders are up.
        for (int i = 0; i < 60 && notifications.getActiveNotifications().length < 2; i++) {
            // idle(0) runs on the main looper whatever the broadcast queued, before the active
            // notifications are counted again.
            daily.operation.send();
            Phone.idle(0);
        }
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            int id = posted.getId();
            Notification reminder = posted.getNotification();
            // The id indexes this array directly: id 1 picks notif_text1 and id 3 picks
            // notif_text3, while 0 or anything above 3 fails here.
            int text = new int[] {0, R.string.notif_text1, R.string.notif_text2, R.string.notif_text3}[id];
            assertEquals("Sound Board", reminder.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(app.getString(text), reminder.extras.getString(Notification.EXTRA_TEXT));
            assertTrue(flurry("notif_id_" + id + "_sent"));

            reminder.contentIntent.send();
            // Sending the content intent records the list as the next started activity, with the
            // reminder's id as notifikacija_id.
            Intent tap = shadowOf(Phone.app()).getNextStartedActivity();
            assertEquals(GlavnaActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(id, tap.getIntExtra("notifikacija_id", 0));
            // The list is singleTask, so the tap reaches the running list through onNewIntent.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                    app.getPackageManager().getActivityInfo(tap.getComponent(), 0).launchMode);
            // Delivers the tap to the running list through onNewIntent, where the opened event for
            // that id must be logged.
            list.newIntent(tap);
            assertTrue(flurry("notif_id_" + id + "_opened"));
        }
        // A reminder posted again with the same id replaces the earlier one, so two active
        // notifications mean two different texts within the 60 sends. Tapping them leaves both
        // posted.
        assertEquals(2, notifications.getActiveNotifications().length);
    }

    @Test
    public void ringingCallStopsTheSoundThatPlays() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        // A null view is enough for the item click to play row 1.
        ga.getListView().performItemClick((View) null, 1, 1);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        TelephonyManager phone = (TelephonyManager) Phone.app().getSystemService(Context.TELEPHONY_SERVICE);
        // Off hook leaves the sound playing and ringing stops it. idle(0) delivers each change to
        // the listener registered at application start.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        Phone.idle(0);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        Phone.idle(0);
        assertFalse(MediaPlayerClass.globalniPlayer.isPlaying());
    }
}
