/*
 * MediaException subtype for a failed cache write that hands its IOException cause and int reason
 * unchanged to the parent constructor.
 */
package ads.runtime.bridge;

import java.io.IOException;

public final class CacheWriteException extends MediaException {

    public CacheWriteException(IOException cause, int reason) {
        super(cause, reason);
    }
}
