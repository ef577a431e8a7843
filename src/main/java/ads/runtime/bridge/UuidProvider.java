/*
 * Value factory that returns a new random UUID string on each get; getInstance returns the
 * instance held by UuidProviderHolder.
 */
package ads.runtime.bridge;

import java.util.UUID;

import ads.sdk.internal.ServiceLocator;

public final class UuidProvider implements ValueFactory {

    public static UuidProvider getInstance() {
        return UuidProviderHolder.getInstance();
    }

    @Override
    public final Object get() {
        ServiceLocator.getUtils();
        // A random UUID is generated on every call, so no two calls are expected to share a value.
        String uuid = UUID.randomUUID().toString();
        Checks.requireResult(uuid);
        return uuid;
    }
}
