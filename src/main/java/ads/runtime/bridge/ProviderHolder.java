/*
 * Creates one SharedProvider when the class is initialized and returns that same object on every
 * getProvider call.
 */
package ads.runtime.bridge;

public final class ProviderHolder {

    public static final SharedProvider INSTANCE;
    static {
        SharedProvider provider = new SharedProvider();
        INSTANCE = provider;
    }

    public static SharedProvider getProvider() {
        return INSTANCE;
    }
}
