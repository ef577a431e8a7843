// Stand-in for the ad SDK's internals: a reporting hook.
package ads.runtime.bridge;

public interface ReportingHook {
    void applyConfig(ConfigUpdate config);

    void handleError(ErrorInfo error);
}
