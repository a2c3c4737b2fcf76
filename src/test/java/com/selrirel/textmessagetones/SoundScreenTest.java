/*
 * Drives the single-sound activity under Robolectric: each test opens one sound by its list
 * position through the Phone helper and presses its buttons by label. Results are read back from
 * Robolectric shadows, namely the latest dialog and toast, started activities, permission
 * requests, content-resolver inserts and updates, scheduled alarms and the shared
 * MediaPlayerClass.globalniPlayer. The contact and save tests follow one pattern: the first click
 * only asks for a permission, the test then grants it and cycles pause and resume, and then checks
 * that the action has finished. Preferences that the activity writes are read back with its read
 * method.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract.Contacts;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The sound screen: SMS-app dialog, contact tone, timer, widget, save, rate. */
@RunWith(RobolectricTestRunner.class)
public class SoundScreenTest {

    /**
     * Builds one MotionEvent at x=5 and the given y and dispatches it to the view, so the view's
     * own touch handling runs as it would for a finger. Callers send a down, an optional move and
     * an up, in that order.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    @Test
    public void notificationToneGuidesToTheDefaultSmsAppUntilTheUserOptsOut() throws Exception {
        // Storage write access is granted before any click, unlike in the contact and save tests,
        // where the first click only asks for it.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a fake installed package with a label and a launcher activity and makes it the
        // default SMS app, so the dialog has a real app name, icon and launch target to show.
        PackageInfo sms = new PackageInfo();
        sms.packageName = "org.sms";
        sms.applicationInfo = new android.content.pm.ApplicationInfo();
        sms.applicationInfo.packageName = "org.sms";
        sms.applicationInfo.nonLocalizedLabel = "Messages";
        shadowOf(Phone.app().getPackageManager()).installPackage(sms);
        ComponentName smsMain = new ComponentName("org.sms", "org.sms.Main");
        shadowOf(Phone.app().getPackageManager()).addActivityIfNotPresent(smsMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(Phone.app().getPackageManager()).addIntentFilterForActivity(smsMain, launcher);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("org.sms");

        ActivityController<SingleSound> controller = Phone.openSound(0);
        // The first click opens the guide dialog instead of setting the tone straight away; the
        // toast only comes after OK.
        Phone.click(controller.get(), "Set as notification");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Recreating the activity, as on rotation, must still leave a guide dialog showing. The
        // reassignment picks up whichever dialog is latest after the recreation.
        controller.recreate();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Messages", ((TextView) dialog.findViewById(R.id.imeAplikacije)).getText().toString());
        String guide = ((TextView) dialog.findViewById(R.id.widgetGuide)).getText().toString();
        // The guide text must have the app label in place of its placeholder.
        assertTrue(guide.startsWith("Messages may play its own tone") && !guide.contains("(APP NAME)"));
        assertTrue(((android.widget.ImageView) dialog.findViewById(R.id.ikonaAplikacije)).getDrawable() != null);

        // Take me starts the SMS app's launcher activity, which is found through the package
        // manager entries registered above.
        dialog.findViewById(R.id.notif_dijalog_take_me).performClick();
        assertEquals(smsMain, shadowOf(controller.get()).getNextStartedActivity().getComponent());
        View optOut = dialog.findViewById(R.id.notif_check_box);
        // The opt-out is ticked by a down and up pair, like a finger tap. It is stored at once as
        // the preference value "1", before OK is pressed.
        touch(optOut, MotionEvent.ACTION_DOWN, 5);
        touch(optOut, MotionEvent.ACTION_UP, 5);
        assertEquals("1", controller.get().read("notif_disabled"));
        dialog.findViewById(R.id.notif_dijalog_ok_button).performClick();
        Phone.idle(0);
        assertFalse(dialog.isShowing());
        assertEquals("Tone 262 Hz set as notification tone", ShadowToast.getTextOfLatestToast());

        // Toast history is cleared so that the toast checked below can only come from the second
        // click.
        ShadowToast.reset();
        Phone.click(controller.get(), "Set as notification");
        // With the opt-out stored, the second click creates no new dialog, because the latest one
        // is still the old closed dialog, and it sets the tone directly.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
        assertEquals("Tone 262 Hz set as notification tone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactRingtoneAsksForContactsThenSetsThePickedContactsTone() throws Exception {
        // Position 4 is the sound titled Tone 330 Hz, as the file name and toast below show.
        ActivityController<SingleSound> controller = Phone.openSound(4);
        SingleSound ss = controller.get();
        Phone.click(ss, "Set as contact ringtone");
        // Without READ_CONTACTS the click only requests that permission, under request code 2001.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(ss).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2001, shadowOf(ss).getLastRequestedPermission().requestCode);

        // No permission result is ever delivered; granting and then pausing and resuming is enough
        // for the activity to go on to the contact picker.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        ShadowActivity.IntentForResult picker = shadowOf(ss).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(Contacts.CONTENT_URI, picker.intent.getData());
        // The picker is started for a result with request code 7. The receiveResult calls below
        // reuse this same intent so that the result matches it.
        assertEquals(7, picker.requestCode);

        // The resolver is primed with one row for contact 12, named Ana and having a phone number,
        // so the activity can read the name that appears in the toast.
        Uri picked = Uri.withAppendedPath(Contacts.CONTENT_URI, "12");
        RoboCursor contact = new RoboCursor();
        contact.setColumnNames(Arrays.asList(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER));
        contact.setResults(new Object[][] {{"12", "Ana", "1"}});
        ShadowContentResolver resolver = shadowOf(ss.getContentResolver());
        resolver.setCursor(picked, contact);
        shadowOf(ss).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Picking must copy the sound to external storage and insert exactly one media row for it.
        // It must also point the contact's custom ringtone at a row under the table URI that the
        // insert used.
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals("Sound Board", inserts.get(0).getContentValues().getAsString(MediaStore.Audio.Media.ARTIST));
        ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
        assertEquals(picked, update.getUri());
        assertTrue(update.getContentValues().getAsString(Contacts.CUSTOM_RINGTONE).startsWith(inserts.get(0).getUri() + "/"));
        // The copy lands in the Sound Board Sounds folder under the sound's title, and the
        // inserted SIZE must equal the copied file's length in bytes.
        long copied = new File(Environment.getExternalStorageDirectory(), "Sound Board Sounds/Tone 330 Hz.mp3").length();
        assertTrue(copied > 0);
        assertEquals(copied, (long) inserts.get(0).getContentValues().getAsLong(MediaStore.Audio.Media.SIZE));
        assertEquals("Tone 330 Hz set as contact ringtone for Ana", ShadowToast.getTextOfLatestToast());

        // A cancelled pick with no data must change no contact, so the update count stays at one.
        shadowOf(ss).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, resolver.getUpdateStatements().size());
    }

    @Test
    public void timerSchedulesTheChosenDelayWithAFreshCodeAndThenPlaysTheSound() throws Exception {
        // Position 3 is Tone 311 Hz and plays raw resource sound4, so raw names count from one
        // while positions count from zero.
        SingleSound ss = Phone.openSound(3).get();
        Phone.click(ss, "Timer");
        Phone.idle(100);
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer.isShowing());
        View wheel = timer.findViewById(R.id.timer_wheel);
        // One wheel row in pixels; 40 sp matches WheelView's row height of twice its 20 sp text.
        // Pressing at five rows and moving to four drags up by exactly one row, so round(1.0)
        // moves the current item one step forward. The toast shows that this step gives a 10
        // second delay.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, ss.getResources().getDisplayMetrics());
        touch(wheel, MotionEvent.ACTION_DOWN, 5 * row);
        touch(wheel, MotionEvent.ACTION_MOVE, 4 * row);
        touch(wheel, MotionEvent.ACTION_UP, 4 * row);
        // The clock is read on both sides of the click so the alarm time, which is taken inside
        // the click, can be bounded: it must fall 10000 ms after some instant in that window.
        long before = System.currentTimeMillis();
        timer.findViewById(R.id.dialog_time_button).performClick();
        long after = System.currentTimeMillis();
        assertFalse(timer.isShowing());
        assertEquals("Tone 311 Hz will play in 10 sec", ShadowToast.getTextOfLatestToast());

        // A second timer, left at the wheel's current value, must take the next id, stored as "2",
        // so it is scheduled beside the first alarm rather than over it.
        Phone.click(ss, "Timer");
        Phone.idle(100);
        timer.findViewById(R.id.dialog_time_button).performClick();
        assertEquals("2", ss.read("timerIntentId"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ss.getSystemService(Context.ALARM_SERVICE));
        assertEquals(3, alarms.getScheduledAlarms().size()); // the two timers and the daily reminder
        // Index 0 is taken as the first timer, confirmed by its 10 s trigger time and its
        // wall-clock wake-up type.
        ShadowAlarmManager.ScheduledAlarm first = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, first.type);
        assertTrue(first.triggerAtTime >= before + 10000 && first.triggerAtTime <= after + 10000);

        // Firing the alarm must start the shared player on the raw resource of that sound.
        alarms.fireAlarm(first);
        Phone.idle(0);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        int sound = ss.getResources().getIdentifier("sound4", "raw", ss.getPackageName());
        assertEquals(Phone.sound(sound), shadowOf(MediaPlayerClass.globalniPlayer).getDataSource());
    }

    @Test
    public void widgetHowToClosesAndSaveCopiesTheSoundOnlyToMountedStorage() throws Exception {
        // Position 0 is Tone 262 Hz, backed by raw sound1, which the saved length below checks.
        ActivityController<SingleSound> controller = Phone.openSound(0);
        SingleSound ss = controller.get();
        Phone.click(ss, "Widget");
        Dialog widget = ShadowDialog.getLatestDialog();
        assertTrue(widget.isShowing());
        widget.findViewById(R.id.widget_dialog_cancel_button).performClick();
        assertFalse(widget.isShowing());

        // Storage is mounted but write access is not yet granted, so the first Save only requests
        // it under code 2000 and writes nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Phone.click(ss, "Save");
        File saved = new File(Environment.getExternalStorageDirectory(), "Sound Board/Tone 262 Hz.mp3");
        assertEquals(2000, shadowOf(ss).getLastRequestedPermission().requestCode);
        assertFalse(saved.exists());
        // With the rationale flag set, a second Save shows an explanation alert.
        shadowOf(ss.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Phone.click(ss, "Save");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("To save a sound, we need one more permission."));
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, pausing and resuming completes the pending save. The saved file must
        // have the same length as the raw sound and sit in the Sound Board folder.
        controller.pause().resume();
        assertEquals(ss.getResources().openRawResourceFd(R.raw.sound1).getLength(), saved.length());
        assertEquals("Sound Tone 262 Hz saved to Sound Board", ShadowToast.getTextOfLatestToast());
        // The file is deleted so that the exists checks in the loop see only what each unmounted
        // or read-only Save writes.
        assertTrue(saved.delete());
        for (String state : new String[] {Environment.MEDIA_UNMOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY}) {
            ShadowEnvironment.setExternalStorageState(state);
            Phone.click(ss, "Save");
            assertEquals("External memory not available!", ShadowToast.getTextOfLatestToast());
            assertFalse(saved.exists());
        }
    }

    /**
     * Returns the latest dialog only when it is showing and contains a rateYes view, and null
     * otherwise. The widget how-to dialog that each Widget click opens therefore does not count.
     */
    private static Dialog rateDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.rateYes) != null ? latest : null;
    }

    /**
     * Presses Widget three times and checks that no rate dialog shows after the first two. It
     * returns what shows after the third press, which is null if no rate dialog is up.
     */
    private static Dialog actUntilRate(SingleSound ss) {
        for (int i = 0; i < 2; i++) {
            Phone.click(ss, "Widget");
            assertNull(rateDialog());
        }
        Phone.click(ss, "Widget");
        return rateDialog();
    }

    @Test
    public void rateDialogComesOnTheThirdActionAndYesOpensTheStoreForGood() throws Exception {
        SingleSound ss = Phone.openSound(0).get();
        // Yes must open the store page for the app id and close the dialog. Three more actions
        // then bring no rate dialog, so the choice persists.
        Dialog rate = actUntilRate(ss);
        rate.findViewById(R.id.rateYes).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.greatringtones.smsringtonesfree"),
                shadowOf(ss).getNextStartedActivity().getData());
        assertFalse(rate.isShowing());
        for (int i = 0; i < 3; i++) Phone.click(ss, "Widget");
        assertNull(rateDialog());
    }

    @Test
    public void rateDialogNoClosesItForGood() throws Exception {
        SingleSound ss = Phone.openSound(0).get();
        Dialog rate = actUntilRate(ss);
        // No closes the dialog and, like Yes, stops it from coming back on later actions.
        rate.findViewById(R.id.rateNo).performClick();
        assertFalse(rate.isShowing());
        for (int i = 0; i < 3; i++) Phone.click(ss, "Widget");
        assertNull(rateDialog());
    }
}
