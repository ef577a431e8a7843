// Stand-in for the ad SDK's internals: the format holder a sample read fills.
package ads.runtime.bridge;

public interface FormatSlot {}
