/*
 * Shared Callback instance whose class declares no members of its own.
 */
package ads.runtime.bridge;

public final class NoOpCallback implements Callback {
    public static final Callback INSTANCE = new NoOpCallback();
}
