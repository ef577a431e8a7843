// Stand-in for the ad SDK's internals: the store of reported event parameters.
package ads.runtime.bridge;

import java.util.Map;

public interface EventStore {
    Map<String, String> getParams();

    void update(ConfigUpdate config);

    void recordError(int code);
}
