// Stand-in for the ad SDK's internals: the ad server callback.
package ads.sdk.client.api;

public interface ServerCallback {}
