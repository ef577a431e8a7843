/*
 * Message type with a single shared default instance that is registered with ProtoMessageBase when
 * the class loads. dynamicMethod answers the base class's requests by numeric code, returning a
 * byte marker, message info, a new instance, a builder, the default instance or null.
 */
package ads.runtime.bridge;

public final class DeviceConfigMessage extends ProtoMessageBase<DeviceConfigMessage, DeviceConfigBuilder> implements ProtoMessage {

    private static final DeviceConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int versionMajor;
    private int versionMinor;

    public static DeviceConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is created and stored in the static field before it is registered,
        // and both happen once, during class initialisation.
        DeviceConfigMessage configMessage = new DeviceConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessageBase.registerDefaultInstance(
                DeviceConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object builder) {
        // Codes are shifted down by one. For example, 1 gives byte 1, 3 gives message info, 4
        // gives a new message, 5 gives a new builder and 6 gives the default instance, while 2 or
        // any other code gives null.
        int methodToInvoke = method - 1;
        if (methodToInvoke != 0) {
            if (methodToInvoke != 2) {
                if (methodToInvoke != 3) {
                    if (methodToInvoke != 4) {
                        if (methodToInvoke != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DeviceConfigBuilder(null);
                }
                return new DeviceConfigMessage();
            }
            Object[] fieldInfo = {"", "", ""};
            return ProtoMessageBase.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    fieldInfo);
        }
        return (byte) 1;
    }
}
