/*
 * Supplies a future holding a new AdWebView. load builds the view at the default size with the
 * stored config, listener and options. It attaches a completion listener that wraps the returned
 * future and then starts loading the url.
 */
package ads.runtime.bridge;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import ads.sdk.internal.ServiceLocator;
import ads.sdk.internal.WebViewOptions;

public final class WebViewLoader implements FutureSupplier {

    public final Context context;
    public final WebViewConfig config;
    public final RequestListener listener;
    public final WebViewOptions options;
    public final String url;

    public WebViewLoader(Context context, WebViewConfig config, RequestListener listener, WebViewOptions options, String url) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.options = options;
        this.url = url;
    }

    @Override
    public final ListenableFuture load() throws WebViewLoadException {
        Context context = this.context;
        WebViewConfig config = this.config;
        RequestListener listener = this.listener;
        WebViewOptions options = this.options;
        String url = this.url;
        ServiceLocator.getWebViewFactory();
        String str = "";
        // Every call creates a new web view with a new AdTracker, so views are never reused
        // between loads.
        AdWebView webview = AdWebViewFactory.create(context, ViewSize.defaultSize(), str, false, false, config, null, listener, null, null, options, AdTracker.newInstance(), null, null);
        // The future is already complete with the web view, so callers get the view at once,
        // before the page finishes loading.
        ListenableFuture future = Futures.immediateFuture(webview);
        LoadCompletionListener clientWrapper = new LoadCompletionListener(future);
        // The completion listener is attached before loadUrl, so events from this load reach it;
        // attaching it afterward could miss early ones.
        webview.getClient().setCompletionListener(clientWrapper);
        webview.loadUrl(url);
        return future;
    }
}
