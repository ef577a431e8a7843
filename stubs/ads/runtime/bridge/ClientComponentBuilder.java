// Stand-in for the ad SDK's internals: the client component builder.
package ads.runtime.bridge;

import android.content.Context;

public interface ClientComponentBuilder {
    ClientComponentBuilder setContext(Context context);

    ClientComponentBuilder setAdUnit(String adUnitId);

    ClientComponent build();
}
