// Stand-in for the ad SDK's internals: an event message.
package ads.runtime.bridge;

public final class EventProto {
    private static final EventProto DEFAULT_INSTANCE = new EventProto();

    public static EventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
