/*
 * Builds one AdLoader when constructed, then forwards show, destroy and load requests to it,
 * keeping the creation time for later reads through getStartTime.
 */
package ads.runtime.bridge;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AdLoaderController implements AdLoaderLifecycle {
    public final long startTime;
    public final AdLoader adLoader;

    public AdLoaderController(long startTime, Context context, AdRequestSource requestSource, AdConfigSource configSource, String adUnitId) {
        this.startTime = startTime;
        // The builder comes from the config source, and the context, a new event handler and the
        // ad unit id are set on it before build creates the loader.
        AdLoaderBuilder builder = configSource.newLoaderBuilder();
        builder.withContext(context);
        builder.withEventHandler(new AdEventHandler());
        builder.withAdUnitId(adUnitId);
        AdLoader adLoader_ = builder.build().createLoader();
        this.adLoader = adLoader_;
        // The listener is attached only after the field is assigned, and it is given this
        // controller together with the request source.
        adLoader_.setAdListener(new AdLoadCallback(this, requestSource));
    }

    public static long getStartTime(AdLoaderController controller) {
        return controller.startTime;
    }

    @Override
    public final void showAd() {
        // Shows the ad with a wrapped null, so no host object is passed to the loader.
        this.adLoader.show(ObjectWrapper.wrap(null));
    }

    @Override
    public final void destroy() {
        this.adLoader.dispose();
    }

    @Override
    public final void sendRequest(AdRequestData requestData) {
        this.adLoader.loadAd(requestData);
    }
}
