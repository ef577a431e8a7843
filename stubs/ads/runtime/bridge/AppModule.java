// Stand-in for the ad SDK's internals: the app module.
package ads.runtime.bridge;

public interface AppModule {
    Object dispatcher();

    static Provider<Object> providesDispatcher(AppModule module) {
        return module::dispatcher;
    }
}
