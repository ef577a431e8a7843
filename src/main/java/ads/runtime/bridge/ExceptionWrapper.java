/*
 * MediaException subclass that passes a cause and an integer reason straight to its parent.
 */
package ads.runtime.bridge;

public final class ExceptionWrapper extends MediaException {

    public ExceptionWrapper(Throwable cause, int reason) {
        super(cause, reason);
    }
}
