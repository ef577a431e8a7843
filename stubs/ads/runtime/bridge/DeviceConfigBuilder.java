// Stand-in for the ad SDK's internals: the device configuration builder.
package ads.runtime.bridge;

public final class DeviceConfigBuilder {
    public DeviceConfigBuilder(BuilderMarker marker) {
    }
}
