/*
 * Writes an enabled flag and a sample rate into a new ConfigMessage builder and passes the built
 * message to the given output.
 */
package ads.runtime.bridge;

public final class ConfigWriter implements Writable {
    public final boolean enabled;
    public final int sampleRate;

    public ConfigWriter(boolean enabled, int sampleRate) {
        this.enabled = enabled;
        this.sampleRate = sampleRate;
    }

    @Override
    public final void writeTo(ProtoOutput output) {
        boolean enabled = this.enabled;
        int sampleRate = this.sampleRate;
        int version = ConfigDefaults.version;
        MutableConfig config = ConfigMessage.newBuilder();
        // setEnabled is called only when the builder's current value differs, so a value equal to
        // the builder's default stays unset; the sample rate is always set.
        if (config.isEnabled() != enabled) {
            config.setEnabled(enabled);
        }
        config.setSampleRate(sampleRate);
        output.write((ConfigMessage) config.build());
    }
}
