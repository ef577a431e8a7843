// Stand-in for the ad SDK's internals: the app component.
package ads.runtime.bridge;

public interface ComponentInterface {
    AppRuntime provideRuntime();
}
