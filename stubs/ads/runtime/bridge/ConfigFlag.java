// Stand-in for the ad SDK's internals: a configuration flag with its value.
package ads.runtime.bridge;

public final class ConfigFlag<T> {
    final T value;

    public ConfigFlag(T value) {
        this.value = value;
    }
}
