// Stand-in for the ad SDK's internals: the source of sensors.
package ads.runtime.bridge;

public final class SensorSource {
}
