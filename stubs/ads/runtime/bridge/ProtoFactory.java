// Stand-in for the ad SDK's internals: the factory of proto suppliers.
package ads.runtime.bridge;

public final class ProtoFactory {
    public static ProtoSupplier create() {
        return new ProtoSupplier();
    }
}
