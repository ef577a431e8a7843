// Stand-in for the ad SDK's internals: a boolean flag source.
package ads.runtime.bridge;

public interface BooleanFlagSource {
    boolean matches(int flag);
}
