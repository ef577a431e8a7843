/*
 * Builder for RequestProto messages, started from the proto's default instance.
 */
package ads.runtime.bridge;

public final class RequestBuilder extends ProtoBuilder<RequestProto, RequestBuilder> implements ProtoMessage {

    public RequestBuilder(BuilderMarker tag) {
        super(RequestProto.getDefaultInstance());
    }
}
