// Stand-in for the ad SDK's internals: a function.
package ads.runtime.bridge;

public interface Mapper<I, O> {
    O apply(I input);
}
