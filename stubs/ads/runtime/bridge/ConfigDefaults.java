// Stand-in for the ad SDK's internals: its configuration defaults.
package ads.runtime.bridge;

public final class ConfigDefaults {
    public static int version;
}
