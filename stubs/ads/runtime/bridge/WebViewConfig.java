// Stand-in for the ad SDK's internals: an ad web view's configuration.
package ads.runtime.bridge;

public interface WebViewConfig {}
