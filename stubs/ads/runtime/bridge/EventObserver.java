// Stand-in for the ad SDK's internals: an event observer.
package ads.runtime.bridge;

public interface EventObserver {}
