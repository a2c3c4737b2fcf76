package com.selrirel.textmessagetones;

public class stat {

    /**
     * Appended to the broadcast action strings in Staticke.
     */
    public static String app_id = "com.greatringtones.smsringtonesfree";// id aplikacije

    public static String flurryAnalyticsID = "YOUR_FLURRY_API_KEY";

    public static String adMob_Interstitial ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; //Ovde staviti Interstitial id
    public static String adMob_Banner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; //Ovde staviti banner id

    public static String ppolicy = "https://privacy-policy.example/"; //Link za politiku privatnosti
    /**
     * Kept as a string and parsed with Integer.valueOf, so it must hold a plain integer; it sets
     * how many sound1..soundN resources are looked up.
     */
    public static String br_zvukova = "40"; //broj zvukova u aplikaciji

    public static String publisher_id = "Example Publisher";//Ovo je Publisher ID

}
