/*
 * Walks the sound screen's set-tone actions through the permission steps. The first step is the
 * write-settings grant, then the storage permission with and without a rationale, then the app
 * details screen after a refusal without one. Once both are held, the action copies the sound to
 * external storage, inserts it into the media store with its type's flags, makes it the default
 * for that type and shows a toast. openLatestDialog answers the newest dialog, while lastInsert
 * and assertDefault read the content resolver's insert log.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Set as ringtone, alarm and notification tone. */
@RunWith(RobolectricTestRunner.class)
public class SetToneTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Presses the given button on the newest dialog, runs what it queued and returns the message,
     * so the caller can tell which step asked.
     */
    private static String openLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(button).performClick();
        Phone.idle(0);
        return message;
    }

    /**
     * Values of the most recent insert; the call throws if nothing was inserted yet.
     */
    private static ContentValues lastInsert(SingleSound ss) {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(ss.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    /** The default tone of the type is the row that the action inserted last. */
    private static void assertDefault(SingleSound ss, int type) {
        // The insert log holds the table URI, so the check is that the default is a row under that
        // table, such as the table URI followed by "/5".
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(ss.getContentResolver()).getInsertStatements();
        String inserted = inserts.get(inserts.size() - 1).getUri() + "/";
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(ss, type).toString().startsWith(inserted));
    }

    @Test
    public void ringtoneAsksForWriteSettingsThenStorageAndThenSetsTheDefault() throws Exception {
        // With write settings refused, the first press explains the need, and the positive button
        // opens the manage-write-settings screen with request code 50000.
        Phone.allowWriteSettings(false);
        ActivityController<SingleSound> controller = Phone.openSound(1);
        SingleSound ss = controller.get();
        ShadowActivity screen = shadowOf(ss);
        Phone.click(ss, "Set as ringtone");
        assertTrue(openLatestDialog(DialogInterface.BUTTON_POSITIVE).startsWith("To set a ringtone, we require a permission to modify system settings."));
ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(50000, settings.requestCode);

        // Once the grant is given, a resume carries on with the pending action and asks for
        // storage with request code 2000.
        Phone.allowWriteSettings(true);
        controller.pause().resume();
        assertEquals(2000, screen.getLastRequestedPermission().requestCode);
        assertEquals(STORAGE, screen.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(ss.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // Cleared so that the null check below sees only dialogs that the two resumes might show.
        ShadowAlertDialog.reset();
        controller.pause().resume();
        controller.pause().resume();
        assertNull("a refusal is not asked again on resume", ShadowAlertDialog.getLatestAlertDialog());
        Phone.click(ss, "Set as ringtone");
        assertTrue(openLatestDialog(DialogInterface.BUTTON_POSITIVE).startsWith("To set a ringtone, we need one more permission."));
        assertEquals(STORAGE, screen.getLastRequestedPermission().requestedPermissions[0]);

        // Without a rationale due, the press leads to the app's details screen, which uses the
        // same request code 2000 as the storage request.
        shadowOf(ss.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        controller.pause().resume();
        Phone.click(ss, "Set as ringtone");
        assertTrue(openLatestDialog(DialogInterface.BUTTON_POSITIVE).startsWith("You have denied access to your device storage."));
        ShadowActivity.IntentForResult details = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        assertEquals(Uri.parse("package:" + ss.getPackageName()), details.intent.getData());
        assertEquals(2000, details.requestCode);

        // With storage granted, the resume finishes the pending ringtone. Row 1's sound, Tone 277
        // Hz, is copied under Sound Board Sounds and inserted with IS_RINGTONE set.
        shadowOf(Phone.app()).grantPermissions(STORAGE);
        controller.pause().resume();
        File copy = new File(Environment.getExternalStorageDirectory(), "Sound Board Sounds/Tone 277 Hz.mp3");
        assertTrue(copy.length() > 0);
        ContentValues row = lastInsert(ss);
        assertEquals(copy.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertDefault(ss, RingtoneManager.TYPE_RINGTONE);
        assertEquals("Tone 277 Hz set as ringtone", ShadowToast.getTextOfLatestToast());

        // A further resume must not repeat the finished action, so the insert count stays at 1.
        controller.pause().resume();
        assertEquals(1, shadowOf(ss.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void alarmAndNotificationToneSetTheirOwnDefaultWithTheirOwnFlags() throws Exception {
        // Storage is granted up front, so each press below completes without a dialog.
        shadowOf(Phone.app()).grantPermissions(STORAGE);
        SingleSound ss = Phone.openSound(2).get();
        Phone.click(ss, "Set as alarm");
        ContentValues alarm = lastInsert(ss);
        assertTrue(alarm.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        // An alarm tone is inserted with both IS_ALARM and IS_RINGTONE set.
        assertTrue(alarm.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertDefault(ss, RingtoneManager.TYPE_ALARM);
        assertEquals("Tone 294 Hz set as alarm tone", ShadowToast.getTextOfLatestToast());

        Phone.click(ss, "Set as notification");
        ContentValues notification = lastInsert(ss);
        assertTrue(notification.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        // A notification tone sets IS_NOTIFICATION and neither of the other two flags.
        assertFalse(notification.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertFalse(notification.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        assertDefault(ss, RingtoneManager.TYPE_NOTIFICATION);
        assertEquals("Tone 294 Hz set as notification tone", ShadowToast.getTextOfLatestToast());
    }
}
