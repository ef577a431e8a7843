// Stand-in for the ad SDK's internals: its flags.
package ads.runtime.bridge;

public final class AdFlags {
    public static final Flag<Boolean> REPORT_SCAR = new Flag<>(false);
}
