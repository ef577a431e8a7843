/*
 * Runnable that destroys the WebView belonging to a WebViewSession.
 */
package ads.runtime.bridge;

import android.webkit.WebView;

public final class WebViewDestroyer implements Runnable {
    public final WebViewSession owner;
    public final WebView webView;

    public WebViewDestroyer(WebViewSession owner) {
        this.owner = owner;
        // The WebView is read when the runnable is constructed, so run destroys that view even if
        // the session later holds another; Android expects destroy to be called on the UI thread.
        this.webView = WebViewSession.getWebView(owner);
    }

    @Override
    public final void run() {
        this.webView.destroy();
    }
}
