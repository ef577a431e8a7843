// Stand-in for the ad SDK's internals: an ad loader builder.
package ads.runtime.bridge;

import android.content.Context;

public interface AdLoaderBuilder {
    void withContext(Context context);

    void withEventHandler(AdEventHandler handler);

    void withAdUnitId(String adUnitId);

    AdConfig build();
}
