// Stand-in for the ad SDK's internals: an ad click listener.
package ads.runtime.bridge;

public interface ClickListener {}
