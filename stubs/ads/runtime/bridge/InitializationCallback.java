// Stand-in for the ad SDK's internals: an adapter initialization callback.
package ads.runtime.bridge;

public abstract class InitializationCallback {
    public abstract void onSuccess();

    public abstract void onFailure(String error);
}
