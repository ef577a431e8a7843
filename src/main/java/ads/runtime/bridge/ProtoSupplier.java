/*
 * Its get wraps the ServiceRegistry entry for the given key in Futures.immediate and returns it
 * after a null check; instances come from ProtoFactory.create.
 */
package ads.runtime.bridge;

public final class ProtoSupplier implements ValueSupplier {

    public static ProtoSupplier newInstance() {
        return ProtoFactory.create();
    }

    @Override
    public final Object get() {
        TaskExecutor executor = Futures.immediate(ServiceRegistry.getInstance().get(2));
        Preconditions.checkNotNull(executor);
        return executor;
    }
}
