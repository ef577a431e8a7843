/*
 * Holds process-wide static ad settings that other classes read and write directly. It keeps three
 * groups: key strings that match AppConfigModel's field names, ad unit ID slots that start empty,
 * and on/off switches that AdvertiseHandler checks before it builds a banner.
 */
package com.jalvodex.jiminvideocall.core.Constant;

public class Constant {

    public static boolean CONST_SHOW_ADS;
    public static int COUNT;

    /*****************Remote Ad Model Start*********************/

    public static String GOOGLE_BANNER_ID = "GOOGLE_BANNER_ID";
    public static String GOOGLE_INTERITIAL_ID = "GOOGLE_INTERITIAL_ID";
    public static String GOOGLE_REWARDED_ID = "GOOGLE_REWARDED_ID";
    public static String GOOGLE_APP_OPEN = "GOOGLE_APP_OPEN";

    public static String FACEBOOK_BANNER_ID = "FACEBOOK_BANNER_ID";
    public static String FACEBOOK_INTERITIAL_ID = "FACEBOOK_INTERITIAL_ID";
    public static String FACEBOOK_REWARDED_ID = "FACEBOOK_REWARDED_ID";

    public static String TRUE = "1";
    public static String FALSE = "0";

    public static String IS_FACEBOOK = "IS_FACEBOOK";
    public static String IS_GOOGLE = "IS_GOOGLE";

    /**
     * Empty until assigned; AdvertiseHandler passes ADMOB_BANNER_ADS straight to setAdUnitId, so
     * it must be filled before a banner loads.
     */
    public static String ADMOB_APP_OPEN_ADS = "";
    public static String ADMOB_BANNER_ADS = "";
    public static String ADMOB_INTER_ADS = "";
    public static String ADMOB_REWARDED_ADS = "";

    public static String FACEBOOK_BANNER_ADS = "";
    public static String FACEBOOK_INTER_ADS = "";
    public static String FACEBOOK_REWARDED_ADS = "";

    /**
     * Defaults to false, so every AdvertiseHandler banner method returns at once until something
     * sets this to true.
     */
    public static boolean IS_SHOW_ADMOB_ADS;
    public static boolean IS_SHOW_FACEBOOK_ADS;

    public static int TIMER_1 = 10;
    public static int TIMER_2 = 30;
    public static int TIMER_3 = 60;
    public static int TIMER_4 = 300;

    /*****************Remote Ad Model End*********************/

}
