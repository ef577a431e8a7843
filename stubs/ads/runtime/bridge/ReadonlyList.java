// Stand-in for the ad SDK's internals: a read-only list.
package ads.runtime.bridge;

public interface ReadonlyList<E> {}
