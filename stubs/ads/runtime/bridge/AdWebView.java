// Stand-in for the ad SDK's internals: an ad web view.
package ads.runtime.bridge;

import android.content.Context;
import android.webkit.WebView;

public final class AdWebView extends WebView {
    private LoadCompletionListener completionListener;

    public AdWebView(Context context) {
        super(context);
    }

    public AdWebView getClient() {
        return this;
    }

    public void setCompletionListener(LoadCompletionListener listener) {
        this.completionListener = listener;
    }
}
