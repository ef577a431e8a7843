// Stand-in for the ad SDK's internals: the verifier of a repeated field's items.
package ads.runtime.bridge;

public final class ItemTypeVerifier {
    public static final ItemTypeVerifier INSTANCE = new ItemTypeVerifier();
}
