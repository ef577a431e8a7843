// Stand-in for the ad SDK's internals: an ad session.
package ads.runtime.bridge;

public final class AdSession {
    public AdSession(TaskExecutor uiExecutor, TaskExecutor ioExecutor, SessionConfig config, Provider<SessionTimer> timer) {
    }
}
