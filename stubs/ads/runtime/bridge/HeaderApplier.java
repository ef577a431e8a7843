// Stand-in for the ad SDK's internals: what adds a request's headers.
package ads.runtime.bridge;

import java.util.Map;

public interface HeaderApplier {
    void apply(Map<String, String> headers);
}
