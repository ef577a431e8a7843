// Stand-in for the ad SDK's internals: the configuration message builder.
package ads.runtime.bridge;

public final class MutableConfig {
    private boolean enabled;
    private int sampleRate;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public ProtoMessage build() {
        return new ConfigMessage(enabled, sampleRate);
    }
}
