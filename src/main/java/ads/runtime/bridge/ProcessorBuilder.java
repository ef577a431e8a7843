/*
 * Fluent builder that collects an ad request config and a server callback. build then creates a
 * ProcessorComponentImpl wired to the AppModule and new request, video and ping modules. The
 * module marker argument is not kept.
 */
package ads.runtime.bridge;

import ads.sdk.client.api.ProcessorComponent;
import ads.sdk.client.api.ProcessorComponentBuilder;
import ads.sdk.client.api.ServerCallback;

public final class ProcessorBuilder implements ProcessorComponentBuilder {

    public final AppModule provider;
    public AdRequestConfig request;
    public ServerCallback callback;
    public ProcessorBuilder(AppModule provider, ModuleMarker module) {
        this.provider = provider;
    }

    @Override
    public final ProcessorComponentBuilder setRequest(AdRequestConfig request) {
        // Null is not rejected here; build is where both values are checked through
        // Checks.requireBound.
        this.request = request;
        return this;
    }

    @Override
    public final ProcessorComponentBuilder setCallback(ServerCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public final ProcessorComponent build() {
        Class callbackType = ServerCallback.class;
        // Both values are checked before any module is created, so a missing value stops build
        // without side effects.
        Checks.requireBound(this.request, AdRequestConfig.class);
        Checks.requireBound(this.callback, callbackType);
        AdRequestConfig request = this.request;
        ServerCallback callback = this.callback;
        // Each build creates new RequestModule, VideoModule and PingModule instances, so
        // components from separate builds do not share them.
        RequestModule adRequest = new RequestModule();
        VideoModule videoWrapper = new VideoModule();
        AppModule appModule = this.provider;
        // The three trailing nulls fill the remaining constructor slots, which this builder never
        // sets.
        ProcessorComponentImpl module = new ProcessorComponentImpl(appModule, callback, adRequest, videoWrapper, request, new PingModule(), null, null, null);
        return module;
    }
}
