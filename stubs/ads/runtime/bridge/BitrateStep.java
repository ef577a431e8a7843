// Stand-in for the ad SDK's internals: one step of an adaptive bitrate ladder.
package ads.runtime.bridge;

public interface BitrateStep {}
