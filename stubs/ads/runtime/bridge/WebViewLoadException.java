// Stand-in for the ad SDK's internals: a web view load error.
package ads.runtime.bridge;

public final class WebViewLoadException extends Exception {
}
