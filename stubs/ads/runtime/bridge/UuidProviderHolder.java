// Stand-in for the ad SDK's internals: the holder of the UUID provider.
package ads.runtime.bridge;

public final class UuidProviderHolder {
    private static final UuidProvider INSTANCE = new UuidProvider();

    public static UuidProvider getInstance() {
        return INSTANCE;
    }
}
