/*
 * Tracks whether the app may modify system settings and, when it may not, explains why and opens
 * the system screen where the user grants it. The answer is read once in the constructor and
 * cached; after returning from that screen the caller must call setWriteSettingsCurrentState again
 * before doesAppHasWritePermissions reflects the change. The screen is started for a result with
 * sWRITE_SETTINGS_PERMISSION_REQUEST_CODE.
 */
package com.dorririx.perm;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.greatringtones.smsringtonesfree.R;

public class UserWriteSettingsHelper {
    public static final int sWRITE_SETTINGS_PERMISSION_REQUEST_CODE = 50000;
    private Activity activityInstance;
    /**
     * Cached by setWriteSettingsCurrentState; doesAppHasWritePermissions returns it without
     * checking again.
     */
    private boolean appHasWritePermissions=false;
    public boolean doesAppHasWritePermissions(){
        return appHasWritePermissions;
    }


    public  UserWriteSettingsHelper(Activity activityInstance){
        this.activityInstance = activityInstance;
        setWriteSettingsCurrentState();
    }
    /**
     * Settings.System.canWrite exists only from API 23, so below that the flag is simply set to
     * true; from 23 up it mirrors canWrite.
     */
    public void setWriteSettingsCurrentState() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(activityInstance)) {
                appHasWritePermissions = true;
                Log.i("test_za_write_settings", "on activity result ima write settings");
            } else {
                appHasWritePermissions = false;
                Log.i("test_za_write_settings", "on activity result nema write settings");
            }
        } else {
            appHasWritePermissions = true;
        }
    }

    /**
     * Opens the manage-write-settings screen for this app's package; a failure to start it is only
     * logged, so no result callback follows.
     */
    private void GoToSettings() {
        try {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            Uri uri = Uri.fromParts("package", activityInstance.getPackageName(), null);
            myIntent.setData(uri);
            activityInstance.startActivityForResult(myIntent,sWRITE_SETTINGS_PERMISSION_REQUEST_CODE);
        } catch (Exception e) {
            Log.i("test_za_write_settings", "greska kod podizanja intenta " + e.toString());
        }
    }
    /**
     * Shows a dialog explaining the needed permission for the given action, whose Open Settings
     * button calls GoToSettings. setRingtone and OnEditToneClickListener share the ringtone text,
     * while saveSound and any unknown action return without a dialog. It does not read the cached
     * flag, so callers decide whether it is needed; tone_prefs_action must be non-null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void ShowExplenationDialogForRequest(String tone_prefs_action){
        String text="";

        if(tone_prefs_action.equals(StatStrings.setRingtone)){
            text = StatStrings.settings_change_allow_permission_ringtone
                    +"\n"
                    +StatStrings.please_tap_settings;
        }else{
            if(tone_prefs_action.equals(StatStrings.OnEditToneClickListener)) {
                text = StatStrings.settings_change_allow_permission_ringtone
                        .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                        +"\n"+StatStrings.please_tap_settings;
            }else{
                if(tone_prefs_action.equals(StatStrings.setContactRingtone)){
                    text = StatStrings.settings_change_allow_permission_contact_ringtone
                            .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                            +"\n"+StatStrings.please_tap_settings;
                }else{
                    if(tone_prefs_action.equals(StatStrings.setNotificationTone)){
                        text = StatStrings.settings_change_allow_permission_sms_notif
                                .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                                +"\n"+StatStrings.please_tap_settings;
                    }else{
                        if(tone_prefs_action.equals(StatStrings.setAlarmTone)){
                            text = StatStrings.settings_change_allow_permission_alarm
                                    .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                                    +"\n"+StatStrings.please_tap_settings;
                        }else{
                            return;
                        }
                    }
                }
            }
        }
         // Not Now only closes the dialog, leaving the flag and the permission unchanged.
         new AlertDialog.Builder(activityInstance,android.R.style.Theme_Material_Light_Dialog_Alert).setTitle(StatStrings.permission_required).
                setMessage(text)
                .setNegativeButton(StatStrings.not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(StatStrings.open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       GoToSettings();
                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.ic_launcher).show();
    }
}
