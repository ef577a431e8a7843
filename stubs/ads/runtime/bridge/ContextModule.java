// Stand-in for the ad SDK's internals: the app component's context module.
package ads.runtime.bridge;

public interface ContextModule {
    HostView hostView();

    Runnable completionRunnable();
}
