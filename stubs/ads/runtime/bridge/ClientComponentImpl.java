// Stand-in for the ad SDK's internals: the client component.
package ads.runtime.bridge;

import android.content.Context;

public final class ClientComponentImpl implements ClientComponent {
    public ClientComponentImpl(AppModule module, Context context, String adUnitId, ModuleMarker marker) {
    }
}
