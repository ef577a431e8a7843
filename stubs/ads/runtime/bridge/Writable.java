// Stand-in for the ad SDK's internals: what writes into a request builder.
package ads.runtime.bridge;

public interface Writable {
    void writeTo(ProtoOutput output);
}
