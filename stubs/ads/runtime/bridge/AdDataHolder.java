// Stand-in for the ad SDK's internals: the holder of ad data.
package ads.runtime.bridge;

import ads.runtime.shared.AdContext;

public final class AdDataHolder {
    public AdDataHolder(AdContext context) {
    }
}
