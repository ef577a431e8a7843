// Stand-in for the ad SDK's internals: the sender of event reports.
package ads.runtime.bridge;

import java.util.Map;

public interface ReportSender {
    void send(Map<String, String> params);
}
