// Stand-in for the ad SDK's internals: its clock.
package ads.common.util;

public interface Clock {
    long now();
}
