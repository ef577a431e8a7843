// Stand-in for the ad SDK's internals: its configuration flags.
package ads.runtime.bridge;

public final class ConfigFlags {
    public static final ConfigFlag<String> EVENT_SCRIPT_PREFIX = new ConfigFlag<>("");
}
