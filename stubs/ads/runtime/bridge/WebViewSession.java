// Stand-in for the ad SDK's internals: a web view session.
package ads.runtime.bridge;

import android.webkit.WebView;

public final class WebViewSession {
    private final WebView webView;

    public WebViewSession(WebView webView) {
        this.webView = webView;
    }

    public static WebView getWebView(WebViewSession session) {
        return session.webView;
    }
}
