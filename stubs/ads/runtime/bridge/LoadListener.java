// Stand-in for the ad SDK's internals: a media load listener.
package ads.runtime.bridge;

public interface LoadListener {}
