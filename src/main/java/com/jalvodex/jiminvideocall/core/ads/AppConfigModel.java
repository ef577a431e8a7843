package com.jalvodex.jiminvideocall.core.ads;

/**
 * Field names match the key strings in Constant. All values are strings, and the IS_ flags use "1"
 * and "0".
 */
public class AppConfigModel {
    public String GOOGLE_BANNER_ID;
    public String GOOGLE_INTERITIAL_ID;
    public String GOOGLE_REWARDED_ID;
    public String GOOGLE_APP_OPEN;

    public String FACEBOOK_BANNER_ID;
    public String FACEBOOK_INTERITIAL_ID;
    public String FACEBOOK_REWARDED_ID;

    public String IS_FACEBOOK;
    public String IS_GOOGLE;
}
