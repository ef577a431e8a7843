// Stand-in for the ad SDK's internals: a request message's footer part.
package ads.runtime.bridge;

public final class FooterMessage {
    private static final FooterMessage DEFAULT_INSTANCE = new FooterMessage();

    public static FooterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
