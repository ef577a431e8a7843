// Stand-in for the ad SDK's internals: ad web view options.
package ads.sdk.internal;

public interface WebViewOptions {}
