// Stand-in for the ad SDK's internals: the request module.
package ads.runtime.bridge;

public final class RequestModule {
}
