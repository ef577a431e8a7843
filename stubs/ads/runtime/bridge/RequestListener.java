// Stand-in for the ad SDK's internals: a web view request listener.
package ads.runtime.bridge;

public interface RequestListener {}
