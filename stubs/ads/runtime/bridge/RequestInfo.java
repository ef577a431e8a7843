// Stand-in for the ad SDK's internals: a request message's request part.
package ads.runtime.bridge;

public final class RequestInfo {
    private static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();

    public static RequestInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
