// Stand-in for the ad SDK's internals: a configuration message.
package ads.runtime.bridge;

public final class ConfigMessage implements ProtoMessage {
    public final boolean enabled;
    public final int sampleRate;

    ConfigMessage(boolean enabled, int sampleRate) {
        this.enabled = enabled;
        this.sampleRate = sampleRate;
    }

    public static MutableConfig newBuilder() {
        return new MutableConfig();
    }
}
