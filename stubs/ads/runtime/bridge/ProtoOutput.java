// Stand-in for the ad SDK's internals: the request message builder.
package ads.runtime.bridge;

public final class ProtoOutput {
    private ConfigMessage config;

    public ProtoOutput(BuilderMarker marker) {
    }

    public void write(ConfigMessage config) {
        this.config = config;
    }
}
