package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** Jobs 17 and 18: the reminder notification, and a ringing call that stops the sound. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAndCallTest {

    private static boolean flurry(String event) {
        return ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals("logEvent " + event));
    }

    @Test
    public void reminderPostsOneOfThreeTextsAndItsTapOpensTheList() throws Exception {
        ActivityController<GlavnaActivity> list = Phone.openList();
        Context app = Phone.app();
        app.sendBroadcast(new Intent(app, NotifReceiver.class));
        Phone.idle(0);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        int id = notifications.getActiveNotifications()[0].getId();
        int text = new int[] {0, R.string.notif_text1, R.string.notif_text2, R.string.notif_text3}[id];
        assertEquals("Sound Board", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(text), reminder.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(flurry("notif_id_" + id + "_sent"));

        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(GlavnaActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(id, tap.getIntExtra("notifikacija_id", 0));
        // The list is singleTask, so the tap reaches the running list through onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(tap.getComponent(), 0).launchMode);
        list.newIntent(tap);
        assertTrue(flurry("notif_id_" + id + "_opened"));
    }

    @Test
    public void ringingCallStopsTheSoundThatPlays() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        ga.getListView().performItemClick((View) null, 1, 1);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        TelephonyManager phone = (TelephonyManager) Phone.app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        Phone.idle(0);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        Phone.idle(0);
        assertFalse(MediaPlayerClass.globalniPlayer.isPlaying());
    }
}
