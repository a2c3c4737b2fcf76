/*
 * Holds app-wide constants: key names for flash settings per event (call or SMS) and ringer mode,
 * default flash counts and on/off durations, broadcast action names, and two-letter country codes.
 * Every field is public static and not final, so any class can read them, and an assignment
 * anywhere changes the value seen everywhere.
 */
package com.selrirel.textmessagetones;

public class Staticke {
    public static float donjiNivoBaterije = 15;

    /**
     * Key values are plain strings, so renaming one orphans any value already saved under the old
     * text.
     */
    public static String KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE = "KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE";
    public static String KLJUC_INTERNA_MEMORIJA_LINK_ZA_AFFILIATE = "KLJUC_INTERNA_MEMORIJA_LINK_ZA_AFFILIATE";

    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_SILENT_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_SILENT_MODE";
    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_VIBRATE_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_VIBRATE_MODE";
    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_NORMAL_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_NORMAL_MODE";

    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_SILENT_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_SILENT_MODE";
    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_VIBRATE_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_VIBRATE_MODE";
    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_NORMAL_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_NORMAL_MODE";

    public static String KLJUC_ISKLJUCENO_BLICANJE_ZA_CALL_BATERY_LEVEL_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_CALL_BATERY_LEVEL_MODE";
    public static String KLJUC_ISKLJUCENO_BLICANJE_ZA_SMS_BATERY_LEVEL_MODE = "KLJUC_UKLJUCENO_BLICANJE_ZA_SMS_BATERY_LEVEL_MODE";

    public static String KLJUC_UKLJUCENO_BLICANJE_ZA_SMS = "KLJUC_UKLJUCENO_BLICANJE_ZA_SMS";
    public static String KLJUC_UKLJUCENo_BLICANJE_ZA_CALL = "KLJUC_UKLJUCENE_BLICANJE_ZA_CALL";
    public static String KLJUC_OTKLJUCAO_RINGTONOVE = "KLJUC_OTKLJUCAO_RINGTONOVE";
    public static String KLJUC_BROJ_BLICEVA_SMS = "KLJUC_BROJ_BLICEVA_SMS";
    /**
     * The default SMS flash count and the call test-mode count are both 3, so tests and real SMS
     * alerts blink the same number of times unless a stored count differs.
     */
    public static int defaultBrojBlicevaSMS = 3;
    public static int brojBlicevaTestModePoziv = 3;
    public static String KLJUC_VREME_UPALJEN_BLIC_POZIV="KLJUC_VREME_UPALJEN_BLIC_POZIV";
    public static String KLJUC_VREME_UGASEN_BLIC_POZIV="KLJUC_VREME_UGASEN_BLIC_POZIV";

    public static String KLJUC_VREME_UPALJEN_BLIC_SMS="KLJUC_VREME_UPALJEN_BLIC_SMS";
    public static String KLJUC_VREME_UGASEN_BLIC_SMS ="KLJUC_VREME_UGASEN_BLIC_SMS";

    public static long duzinaTrajanjaAnimacije=300;

    /**
     * On and off times default to the same value of 300 for both calls and SMS, which gives an
     * even blink until the user changes them.
     */
    public static long defaultVremeUpaljenBlicPoziv = 300;
    public static long defaultVremeUgasenBlicPoziv = 300;

    public static long defaultVremeUpaljenBlicSMS = 300;
    public static long defaultVremeUgasenBlicSMS = 300;

    /**
     * Each action name has stat.app_id appended, so FILTER_LED_SERVIS_PALI becomes
     * FILTER_LED_SERVIS_PALIcom.greatringtones.smsringtonesfree and broadcasts from a build with a
     * different id do not match. The concatenation runs once, when this class is initialised, so a
     * later change to stat.app_id is not reflected here.
     */
    public static String FILTER_LED_SERVIS_PALI = "FILTER_LED_SERVIS_PALI"+ stat.app_id;
    public static String FILTER_LED_SERVIS_GASI= "FILTER_LED_SERVIS_GASI"+ stat.app_id;
    public static String FILTER_LED_SERVIS_PALI_SMS= "FILTER_LED_SERVIS_PALI_SMS"+ stat.app_id;
    public static String FILTER_LED_SERVIS_TEST_MODE_POZIV= "FILTER_LED_SERVIS_TEST_MODE_POZIV"+stat.app_id;
    public static String FILTER_LED_SERVIS_TEST_MODE_SMS= "FILTER_LED_SERVIS_TEST_MODE_SMS"+stat.app_id;
    public static String FILTER_UPALI_DIJALOG_TEST_MODE = "FILTER_UPALI_DIJALOG_TEST_MODE"+stat.app_id;
    public static String FILTER_UGASI_DIJALOG_TEST_MODE = "FILTER_UGASI_DIJALOG_TEST_MODE"+stat.app_id;

    /**
     * Sentinel for an unknown country; it is not two letters long, so it can never equal one of
     * the ISO 3166-1 alpha-2 codes below, such as GB for the United Kingdom.
     */
    public static String ZEMLJA_NIJE_PRONADJENA = "ZEMLJA_NIJE_PRONADJENA";
    public static String ZEMLJA_Poland = "PL";
    public static String ZEMLJA_Canada = "CA";
    public static String ZEMLJA_UK = "GB";

    public static String ZEMLJA_Thailand = "TH";

    public static String ZEMLJA_Germany = "DE";
    public static String ZEMLJA_Vietnam = "VN";

    public static String ZEMLJA_Mexico = "MX";
    public static String ZEMLJA_United_States = "US";

}
