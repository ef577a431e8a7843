// Stand-in for the ad SDK's internals: the video module.
package ads.runtime.bridge;

public final class VideoModule {
}
