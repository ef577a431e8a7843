// Stand-in for the ad SDK's internals: the client's flag reader.
package ads.runtime.bridge;

public final class ClientRegistry {
    private static final ClientRegistry FLAGS = new ClientRegistry();

    public static ClientRegistry flags() {
        return FLAGS;
    }

    public <T> T read(Flag<T> flag) {
        return flag.value;
    }
}
