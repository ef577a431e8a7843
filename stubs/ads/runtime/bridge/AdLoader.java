// Stand-in for the ad SDK's internals: an ad loader.
package ads.runtime.bridge;

import ads.runtime.wrapper.ValueWrapper;

public interface AdLoader {
    void setAdListener(AdLoadCallback listener);

    void show(ValueWrapper activity);

    void dispose();

    void loadAd(AdRequestData request);
}
