// Stand-in for the ad SDK's internals: a managed ad service.
package ads.runtime.bridge;

public final class ManagedService {
    public ManagedService(AdServiceManager manager) {
    }
}
