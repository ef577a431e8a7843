// Stand-in for the ad SDK's internals: the ad web view factory.
package ads.runtime.bridge;

import ads.sdk.internal.WebViewOptions;
import android.content.Context;

public final class AdWebViewFactory {
    public static AdWebView create(Context context, ViewSize size, String html, boolean isMraid, boolean isInterstitial, WebViewConfig config, Object a, RequestListener listener, Object b, Object c, WebViewOptions options, AdTracker tracker, Object d, Object e) {
        return new AdWebView(context);
    }
}
