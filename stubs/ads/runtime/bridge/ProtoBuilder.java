// Stand-in for the ad SDK's internals: the base of generated message builders.
package ads.runtime.bridge;

public class ProtoBuilder<M, B> {
    protected ProtoBuilder(M defaultInstance) {
    }
}
