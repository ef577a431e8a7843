// Stand-in for the ad SDK's internals: the ad runtime.
package ads.runtime.bridge;

public final class RuntimeImpl implements AppRuntime {
    public RuntimeImpl(AdController controller, HostView hostView, Runnable completion, Object dispatcher) {
    }
}
