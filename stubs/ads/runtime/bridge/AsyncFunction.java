// Stand-in for the ad SDK's internals: Guava's AsyncFunction.
package ads.runtime.bridge;

public interface AsyncFunction<I, O> extends com.google.common.util.concurrent.AsyncFunction<I, O> {}
