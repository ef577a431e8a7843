// Stand-in for the ad SDK's internals: a playback read error.
package ads.runtime.bridge;

import java.io.IOException;

public final class PlaybackIOException extends IOException {
}
