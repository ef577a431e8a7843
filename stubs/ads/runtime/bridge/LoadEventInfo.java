// Stand-in for the ad SDK's internals: a media load event's details.
package ads.runtime.bridge;

public interface LoadEventInfo {}
