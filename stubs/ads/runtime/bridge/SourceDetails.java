// Stand-in for the ad SDK's internals: an ad source's details.
package ads.runtime.bridge;

public interface SourceDetails {}
