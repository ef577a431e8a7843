/*
 * Signs a request by first applying extra headers to its header map and then signing that map, and
 * send submits the resulting signature to a RequestSink.
 */
package ads.runtime.bridge;

import java.util.Map;

public final class SignedRequestSender implements SignerCallback {
    public final RequestSink sender;
    public final RequestSigner signer;
    public final HeaderApplier headerApplier;

    public SignedRequestSender(RequestSink requestSink, RequestSigner requestSigner, HeaderApplier headerApplier, byte[] unused) {
        this.sender = requestSink;
        this.signer = requestSigner;
        this.headerApplier = headerApplier;
    }

    @Override
    public final void send(Request request) {
        // send submits the string returned by sign, so the headers are applied and signed again on
        // every send.
        this.sender.submit(sign(request));
    }

    @Override
    public final String sign(Request request) {
        RequestSigner signer_ = this.signer;
        Map<String, String> headers = request.getHeaders();
        // The applier runs first, so the signer sees the headers after they have been applied.
        this.headerApplier.apply(headers);
        return signer_.sign(headers);
    }
}
