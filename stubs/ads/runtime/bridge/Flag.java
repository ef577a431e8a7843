// Stand-in for the ad SDK's internals: a flag with its value.
package ads.runtime.bridge;

public final class Flag<T> {
    final T value;

    public Flag(T value) {
        this.value = value;
    }
}
