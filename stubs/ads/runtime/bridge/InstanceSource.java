// Stand-in for the ad SDK's internals: a lazily made instance.
package ads.runtime.bridge;

public interface InstanceSource<T> {
    T get();
}
