// Stand-in for the ad SDK's internals: a request signer callback.
package ads.runtime.bridge;

public interface SignerCallback {
    void send(Request request);

    String sign(Request request);
}
