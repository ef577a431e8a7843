// Stand-in for the ad SDK's internals: an ad loader.
package ads.runtime.bridge;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdLoader {
    void setAdListener(AdLoadCallback listener);

    void show(IObjectWrapper activity);

    void dispose();

    void loadAd(AdRequestData request);
}
