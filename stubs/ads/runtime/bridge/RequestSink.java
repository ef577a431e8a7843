// Stand-in for the ad SDK's internals: where signed requests go.
package ads.runtime.bridge;

public interface RequestSink {
    void submit(String signedRequest);
}
