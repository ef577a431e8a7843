/*
 * Holds one SharedState created when the class loads and returns that same instance on every call.
 */
package ads.runtime.bridge;

public final class SharedStateHolder {
    public static final SharedState defaultInstance = new SharedState();

    public static SharedState getDefaultInstance() {
        return defaultInstance;
    }
}
