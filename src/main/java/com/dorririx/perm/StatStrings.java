/*
 * Holds the fixed English texts that the two permission helpers put into their alert dialogs, plus
 * the action keys callers pass to pick one. None of the texts contains a {{APP_NAME}} placeholder,
 * so the helpers' replace calls return them unchanged.
 */
package com.dorririx.perm;

/**
 * User-facing texts for the permission dialogs. The last six constants are action keys that the
 * helpers compare against to choose a message.
 */
public class StatStrings {
    /**
     * Storage rationale texts, chosen by action key in UserPermisionsHelper; each is shown
     * followed by a newline and please_tap_allow.
     */
    public static final String write_external_storage_permission_ringtone="To set a ringtone, we need one more permission.";
    public static final String write_external_storage_permission_contact_ringtone="To set a contact ringtone, we require one more permission.";
    public static final String write_external_storage_permission_sms_notif="To set sms/notification tone, we need one more permission";
    public static final String write_external_storage_permission_alarm="To set alarm sound, we need requires one more permission.";
    public static final String write_external_storage_permission_save="To save a sound, we need one more permission.";
    /**
     * Modify-system-settings texts for UserWriteSettingsHelper; there is no save variant, so the
     * saveSound key gets no dialog there.
     */
    public static final String settings_change_allow_permission_ringtone="To set a ringtone, we require a permission to modify system settings.";
    public static final String settings_change_allow_permission_contact_ringtone="To set a contact ringtone, we require a permission to modify system settings.";
    public static final String settings_change_allow_permission_sms_notif="To set sms/notification tone, we require a permission to modify system settings.";
    public static final String settings_change_allow_permission_alarm="To set alarm sound, we require a permission to modify system settings";
    /**
     * Shown for the contacts request whatever action key is passed.
     */
    public static final String read_contacts_permission_contact_ringtone="To set a contact ringtone, we need access to your contacts. We never read and never will read, store or share your contact information in any way.";
    public static final String permission_required="Permission Required";
    /**
     * Appended under every modify-system-settings text.
     */
    public static final String please_tap_settings="Please tap \u201copen settings\u201d bellow and allow \u201cmodify system settings\u201d permission.";
    public static final String not_now="Not Now";
    public static final String ok_label="OK";
    public static final String open_settings="Open Settings";
    public static final String please_tap_allow="On the next screen tap \u201cAllow\u201d.";
    /**
     * Shown with an Open Settings button once a refusal was recorded and the system no longer
     * offers a rationale.
     */
    public static final String permission_denial_of_write_external_storage_message="You have denied access to your device storage. Without storage access, we can't find any stored content on your device. Please open settings, tap Permissions and enable Storage permission.";
    public static final String permission_denial_of_read_contacts_message="You denied access to your contacts. Without this, we can't able to tell to which contact to apply the ringtone. Please open settings, tap Permissions and enable Contacts permission.";
    /**
     * Action keys are matched with equals against the string callers pass; a key that matches none
     * makes the rationale dialogs return without showing anything.
     */
    public static final String setRingtone="setRingtone";
    public static final String setNotificationTone="setNotificationTone";
    public static final String setContactRingtone="setContactRingtone";
    /**
     * Selects the contact-ringtone text for storage but the plain ringtone text for
     * modify-system-settings.
     */
    public static final String OnEditToneClickListener="OnEditToneClickListener";
    public static final String setAlarmTone="setAlarmTone";
    public static final String saveSound="saveSound";
}
