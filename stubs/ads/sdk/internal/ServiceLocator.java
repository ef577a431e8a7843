// Stand-in for the ad SDK's internals: its service locator.
package ads.sdk.internal;

import ads.common.util.Clock;
import ads.runtime.bridge.AdWebViewFactory;

public final class ServiceLocator {
    private static final Clock CLOCK = System::currentTimeMillis;
    private static final AdWebViewFactory WEB_VIEW_FACTORY = new AdWebViewFactory();

    public static Clock getClock() {
        return CLOCK;
    }

    public static AdWebViewFactory getWebViewFactory() {
        return WEB_VIEW_FACTORY;
    }

    public static void getUtils() {
    }
}
