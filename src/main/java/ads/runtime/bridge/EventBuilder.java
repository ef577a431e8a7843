/*
 * Builder for EventProto messages, started from the proto's default instance.
 */
package ads.runtime.bridge;

public final class EventBuilder extends ProtoBuilder<EventProto, EventBuilder> implements ProtoMessage {

    public EventBuilder(BuilderMarker tag) {
        super(EventProto.getDefaultInstance());
    }
}
