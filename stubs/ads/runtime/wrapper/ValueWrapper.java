// Stand-in for the ad SDK's internals: an object wrapper.
package ads.runtime.wrapper;

public final class ValueWrapper {
    private final Object value;

    private ValueWrapper(Object value) {
        this.value = value;
    }

    public static ValueWrapper wrap(Object value) {
        return new ValueWrapper(value);
    }
}
