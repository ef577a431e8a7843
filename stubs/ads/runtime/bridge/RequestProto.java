// Stand-in for the ad SDK's internals: a request message.
package ads.runtime.bridge;

public final class RequestProto {
    private static final RequestProto DEFAULT_INSTANCE = new RequestProto();

    public static RequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
