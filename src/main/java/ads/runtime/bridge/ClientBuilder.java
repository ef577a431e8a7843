/*
 * Fluent builder that collects a Context and an ad unit id and then creates a ClientComponentImpl
 * backed by the AppModule. Both setters must be called before build. The module marker argument is
 * not kept.
 */
package ads.runtime.bridge;

import android.content.Context;

import java.util.Objects;

public final class ClientBuilder implements ClientComponentBuilder {

    public final AppModule provider;
    public Context context;
    public String adUnit;
    public ClientBuilder(AppModule provider, ModuleMarker module) {
        this.provider = provider;
    }

    @Override
    public final ClientComponentBuilder setContext(Context context) {
        // A null context fails here with NullPointerException, before any field changes.
        Objects.requireNonNull(context);
        this.context = context;
        return this;
    }

    @Override
    public final ClientComponentBuilder setAdUnit(String adUnitId) {
        Objects.requireNonNull(adUnitId);
        this.adUnit = adUnitId;
        return this;
    }

    @Override
    public final ClientComponent build() {
        Class contextType = Context.class;
        // The setters already reject null, so a null value at this point can only mean its setter
        // was never called.
        Checks.requireBound(this.context, contextType);
        Class typeToken = String.class;
        Checks.requireBound(this.adUnit, typeToken);
        Context appContext = this.context;
        String unitId = this.adUnit;
        AppModule appModule = this.provider;
        // Each build creates a new component from the current values, so calling the builder again
        // after more setter calls gives a separate component.
        ClientComponentImpl module = new ClientComponentImpl(appModule, appContext, unitId, null);
        return module;
    }
}
