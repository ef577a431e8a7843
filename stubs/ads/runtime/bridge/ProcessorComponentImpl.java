// Stand-in for the ad SDK's internals: the ad processor component.
package ads.runtime.bridge;

import ads.sdk.client.api.ProcessorComponent;
import ads.sdk.client.api.ServerCallback;

public final class ProcessorComponentImpl implements ProcessorComponent {
    public ProcessorComponentImpl(AppModule module, ServerCallback callback, RequestModule request, VideoModule video, AdRequestConfig config, PingModule ping, Object a, Object b, Object c) {
    }
}
