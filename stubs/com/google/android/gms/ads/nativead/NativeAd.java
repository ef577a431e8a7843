// Stand-in for Google Mobile Ads (not served here): native ad type, only named by the app.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
