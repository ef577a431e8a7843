// Stand-in for the ad SDK's internals: a sensor handler.
package ads.runtime.bridge;

public final class SensorHandler {
}
