/*
 * Requests the storage-write and contact-read runtime permissions, choosing between the system
 * prompt, an explaining dialog and a dialog that opens this app's details screen. Callers pass one
 * of the two request codes; each is mapped to its manifest permission and reused as the request
 * code for requestPermissions and startActivityForResult, so the activity's result callbacks see
 * the same number. The only state kept between calls is a per-code boolean in the default
 * SharedPreferences, set when the system says a rationale should be shown. RequestUserPermission
 * is the entry point and CheckIfUserPermmisionGranted the matching check.
 */
package com.dorririx.perm;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.greatringtones.smsringtonesfree.R;

public class UserPermisionsHelper {
    /**
     * Request codes accepted by every public method; any other value is logged and ignored. They
     * also form the suffix of the preference key.
     */
    public static final int sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST = 2000;
    public static final int sPERMISSIONS_READ_CONTACTS_REQUEST_CONST = 2001;
    SharedPreferences sp;
    private Activity activityInstance;
    /**
     * Key prefix; the storage code gives the key SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX2000.
     * Nothing in this class clears the flag once set.
     */
    private String SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX ="SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX";
    /**
     * Sentinel meaning the code matched neither constant.
     */
    private final String userPermissionNotFound="USER_PERMISSION_NOT_FOUND";


    public  UserPermisionsHelper(Activity activityInstance){
        this.activityInstance = activityInstance;
        sp = PreferenceManager.getDefaultSharedPreferences(this.activityInstance);
    }

    /**
     * Returns false for an unknown code after a warning, otherwise whether ContextCompat reports
     * the mapped permission as granted.
     */
    public boolean CheckIfUserPermmisionGranted(int permissionType){
        String permisionString = userPermissionNotFound;
        if(permissionType==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
            permisionString = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }else{
            if(permissionType==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST){
                permisionString = Manifest.permission.READ_CONTACTS;
            }
        }

        if(permisionString.equals(userPermissionNotFound)){
            Log.w(getClass().getSimpleName(),"this user permison is not defined in userPermission helper");
            return false;
        }

        int permissionStatus = ContextCompat.checkSelfPermission(
                activityInstance,
                permisionString);

        return permissionStatus== PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes one of three paths: a rationale dialog when the system asks for one, the system prompt
     * on a first request, or the settings dialog after an earlier refusal once the rationale is
     * off. tone_prefs_action is read only for the storage code and must then be non-null, since
     * equals is called on it.
     */
    public void RequestUserPermission(int permissionType,String tone_prefs_action){
        String permisionString = userPermissionNotFound;
        if(permissionType==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
            permisionString = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }else{
            if(permissionType==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST){
                permisionString = Manifest.permission.READ_CONTACTS;
            }
        }

        if(permisionString.equals(userPermissionNotFound)){
            Log.w(getClass().getSimpleName(),"this user permison is not defined in userPermission helper");
            return;
        }

        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // refusal with do-not-ask-again, and true after a plain refusal, so on its own it cannot
        // tell the first and last cases apart.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activityInstance,
                permisionString)) {

            // remember the refusal so later requests can point the user to the app settings
            sp.edit().putBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX+Integer.toString(permissionType),true).apply();
            ShowBackupDialogIfUserRefused(permisionString,permissionType,tone_prefs_action);

        }else{
            // The stored flag separates those cases: unset means no refusal has been seen, set
            // means one was seen and the rationale is now off, so the user is sent to app settings
            // instead of the system prompt.
            if(!sp.getBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX+Integer.toString(permissionType),false)){
                ShowSystemDialogForPermission(permisionString,permissionType);
            }else{
                ShowBackupDialogIfNotShownAgainChoosen(permissionType);
            }

        }

    }
    /**
     * The request code equals permissionType, so onRequestPermissionsResult receives 2000 or 2001.
     */
    private void ShowSystemDialogForPermission(String p,int permissionType){
        ActivityCompat.requestPermissions(activityInstance,
                new String[]{p},
                permissionType);
    }
    /**
     * Builds the explanation for the permission and action, then shows a dialog whose OK button
     * launches the system prompt. For storage, setContactRingtone and OnEditToneClickListener
     * share one text, saveSound skips the replace step, and any other action returns with neither
     * dialog nor prompt. For contacts the action is ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void ShowBackupDialogIfUserRefused(final String permisionString,final int permissionType,final String tone_prefs_action){
        String text="";
        if(permissionType==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST) {
            if(tone_prefs_action.equals(StatStrings.setRingtone)){
                text = StatStrings.write_external_storage_permission_ringtone
                        .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                        +"\n"+StatStrings.please_tap_allow;
            }else{
                if(tone_prefs_action.equals(StatStrings.OnEditToneClickListener)) {
                    text = StatStrings.write_external_storage_permission_contact_ringtone
                            .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                            +"\n"+StatStrings.please_tap_allow;
                }else{
                    if(tone_prefs_action.equals(StatStrings.setContactRingtone)){
                        text = StatStrings.write_external_storage_permission_contact_ringtone
                                .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                                +"\n"+StatStrings.please_tap_allow;
                    }else{
                        if(tone_prefs_action.equals(StatStrings.setNotificationTone)){
                            text = StatStrings.write_external_storage_permission_sms_notif
                                    .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                                    +"\n"+StatStrings.please_tap_allow;
                        }else{
                            if(tone_prefs_action.equals(StatStrings.setAlarmTone)){
                                text = StatStrings.write_external_storage_permission_alarm
                                        .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                                        +"\n"+StatStrings.please_tap_allow;
                            }else{
                                if(tone_prefs_action.equals(StatStrings.saveSound)){
                                    text = StatStrings.write_external_storage_permission_save
                                            +"\n"+StatStrings.please_tap_allow;
                                }else{
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }else{
            if(permissionType==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST){
                text = StatStrings.read_contacts_permission_contact_ringtone
                        .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name))
                        +"\n"+StatStrings.please_tap_allow;
            }
        }

        new AlertDialog.Builder(activityInstance,android.R.style.Theme_Material_Light_Dialog_Alert).setTitle(StatStrings.permission_required).
                setMessage(text)
                .setNegativeButton(StatStrings.not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(StatStrings.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Agreeing re-issues the system request with the same code; Not Now leaves
                        // the permission ungranted and requests nothing.
                        ShowSystemDialogForPermission(permisionString, permissionType);
                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.ic_launcher).show();
    }


    /**
     * Shows the refused-permission text with an Open Settings button leading to this app's details
     * screen, where the user must enable the permission by hand; the dialog itself grants nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void ShowBackupDialogIfNotShownAgainChoosen(final int permissionType){
        String text="";
        if(permissionType==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
            text= StatStrings.permission_denial_of_write_external_storage_message
                    .replace("{{APP_NAME}}",activityInstance.getString(R.string.app_name));
        else{
            if(permissionType==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST)
                text = StatStrings.permission_denial_of_read_contacts_message;

        }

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
                        // Any exception from starting the settings screen is dropped, and the
                        // dialog is dismissed either way.
                        try {
                            // The package: URI targets this app's own details page rather than the
                            // general settings list.
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , Uri.parse("package:" +activityInstance.getPackageName()));
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            // Started for a result with permissionType as request code, so
                            // onActivityResult can re-run CheckIfUserPermmisionGranted for the
                            // same code.
                            activityInstance.startActivityForResult(i,permissionType);
                        }catch (Exception e){

                        }
                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.ic_launcher).show();
    }

}
