// Stand-in for the ad SDK's internals: the configuration reader.
package ads.runtime.bridge;

public final class ConfigRegistry {
    private static final ConfigRegistry CONFIG = new ConfigRegistry();

    public static ConfigRegistry getConfig() {
        return CONFIG;
    }

    public <T> T getValue(ConfigFlag<T> flag) {
        return flag.value;
    }
}
