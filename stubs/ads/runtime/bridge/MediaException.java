// Stand-in for the ad SDK's internals: a media playback error.
package ads.runtime.bridge;

public class MediaException extends Exception {
    public MediaException(Throwable cause, int reason) {
        super(cause);
    }
}
