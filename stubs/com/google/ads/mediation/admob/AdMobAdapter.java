// Stand-in for Google Mobile Ads (not served here): AdMob adapter class, used only as a network-extras key.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
