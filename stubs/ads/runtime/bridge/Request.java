// Stand-in for the ad SDK's internals: a request to sign.
package ads.runtime.bridge;

import java.util.Map;

public interface Request {
    Map<String, String> getHeaders();
}
