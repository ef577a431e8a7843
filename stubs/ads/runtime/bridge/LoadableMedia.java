// Stand-in for the ad SDK's internals: loadable media.
package ads.runtime.bridge;

public interface LoadableMedia {
    long getBufferedPosition();

    boolean continueLoading(long positionUs);

    long getNextLoadPosition();

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
