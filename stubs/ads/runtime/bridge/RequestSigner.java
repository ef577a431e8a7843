// Stand-in for the ad SDK's internals: a request signer.
package ads.runtime.bridge;

import java.util.Map;

public interface RequestSigner {
    String sign(Map<String, String> headers);
}
