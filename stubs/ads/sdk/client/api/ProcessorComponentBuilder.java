// Stand-in for the ad SDK's internals: the ad processor component builder.
package ads.sdk.client.api;

import ads.runtime.bridge.AdRequestConfig;

public interface ProcessorComponentBuilder {
    ProcessorComponentBuilder setRequest(AdRequestConfig request);

    ProcessorComponentBuilder setCallback(ServerCallback callback);

    ProcessorComponent build();
}
