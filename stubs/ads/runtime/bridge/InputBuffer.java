// Stand-in for the ad SDK's internals: the buffer a sample read fills.
package ads.runtime.bridge;

public interface InputBuffer {}
