/*
 * Holds one constant, DISABLED, set to Boolean.FALSE in a static initializer.
 */
package ads.runtime.bridge;

public final class Flags {

    public static final Boolean DISABLED;
    static {
        Boolean flag = Boolean.FALSE;
        DISABLED = flag;
    }
}
