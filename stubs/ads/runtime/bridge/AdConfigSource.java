// Stand-in for the ad SDK's internals: where ad loader builders come from.
package ads.runtime.bridge;

public interface AdConfigSource {
    AdLoaderBuilder newLoaderBuilder();
}
