/*
 * Message class in the generated-protobuf style for a request. It has a name, timeout, count and
 * flags, several nested messages and a repeated item list. The static setters change a given
 * instance and mark each singular field as present by setting its bit in bitField. The message
 * getters fall back to the type's default instance when a field is null. A single default instance
 * is built and registered with ProtoMessageBase when the class loads, and dynamicMethod answers
 * the base class's requests for instances, builders and schema info.
 */
package ads.runtime.bridge;

public final class RequestMessage extends ProtoMessageBase<RequestMessage, ProtoOutput> implements ProtoMessage {

    private static final RequestMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private FooterMessage footer;
    private HeaderMessage header;
    private RequestInfo request;
    private int timeoutMs;
    private int flags;
    private String name;
    private ConfigMessage metadata;
    private ProtoList items;
    private ExtrasMessage extras;
    private BundleMessage bundle;
    private SettingsMessage settings;
    private OptionsMessage options;

    /**
     * A new instance starts with an empty name, a timeout of 1000 and the shared empty item list.
     * bitField is 0, so no field is marked present.
     */
    public RequestMessage() {
        String stringField = "";
        this.name = stringField;
        this.timeoutMs = 1000;
        this.items = ProtoMessageBase.emptyProtoList();
    }

    static {
        RequestMessage defaultInstance = new RequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before registration, so newBuilder, getDefaultInstance and
        // dynamicMethod can all return it once the class has loaded.
        ProtoMessageBase.registerDefaultInstance(RequestMessage.class, defaultInstance);
    }

    public static ProtoOutput newBuilder() {
        ProtoMessageBase instance = DEFAULT_INSTANCE;
        // Every builder starts from the shared default instance, and the cast assumes
        // createBuilder yields a ProtoOutput.
        return (ProtoOutput) (instance.createBuilder());
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(RequestMessage container, String nameValue) {
        // Calling getClass on a null name throws NullPointerException before bitField or name
        // changes. The other setters guard their argument the same way.
        nameValue.getClass();
        // Bit 2 marks the name as set; the other setters use 32, 256, 512, 1024 and 2048.
        container.bitField |= 2;
        container.name = nameValue;
    }

    public static void addAllItems(RequestMessage container, Iterable trackList) {
        ProtoList targetList = container.items;
        // The default list is shared and cannot be modified, so it is replaced by a private
        // mutable copy before anything is added.
        boolean isMutable = targetList.isModifiable();
        if (!isMutable) {
            int currentSize = targetList.size();
            // The capacity is 10 for an empty list and double the size otherwise. For example, 4
            // existing items give a copy with capacity 8.
            int newCapacity = currentSize == 0 ? 10 : currentSize + currentSize;
            ProtoList expandedList = targetList.mutableCopyWithCapacity(newCapacity);
            container.items = expandedList;
        }
        // Items are appended after any existing ones and go into the possibly replaced
        // container.items.
        ProtoCollections.addAll(trackList, container.items);
    }

    public static void clearItems(RequestMessage container) {
        // Clearing swaps in the shared empty list instead of emptying the current one, so the next
        // addAllItems makes a new mutable copy.
        ProtoList emptyList = ProtoMessageBase.emptyProtoList();
        container.items = emptyList;
    }

    public static void setRequest(RequestMessage container, RequestInfo settingsRequest) {
        settingsRequest.getClass();
        container.request = settingsRequest;
        // The inner |= already stores the result, and the outer assignment writes the same value
        // again, so bit 32 is set once.
        container.bitField = container.bitField |= 32;
    }

    public static void setFooter(RequestMessage container, FooterMessage footerRequest) {
        footerRequest.getClass();
        container.footer = footerRequest;
        container.bitField = container.bitField |= 256;
    }

    public static void setExtras(RequestMessage container, ExtrasMessage optionsRequest) {
        optionsRequest.getClass();
        container.extras = optionsRequest;
        container.bitField = container.bitField |= 512;
    }

    public static void setMetadata(RequestMessage container, ConfigMessage configMessage) {
        configMessage.getClass();
        container.metadata = configMessage;
        container.bitField = container.bitField |= 1024;
    }

    public static void setOptions(RequestMessage container, OptionsMessage options) {
        options.getClass();
        container.options = options;
        container.bitField = container.bitField |= 2048;
    }

    @Override
    public final Object dynamicMethod(int methodCode, Object dispatchResult, Object extra) {
        int methodResult;
        switch (methodCode - 1) {
            case 0:
                methodResult = 1;
                return Byte.valueOf((byte) methodResult);
            case 2:
                // The schema array has fifteen entries, all empty strings except for the
                // ItemTypeVerifier at index 5.
                int i2 = 15;
                Object[] objArr = new Object[i2];
                String textLiteral = "";
                objArr[0] = textLiteral;
                objArr[1] = textLiteral;
                objArr[2] = textLiteral;
                objArr[3] = textLiteral;
                objArr[4] = textLiteral;
                Object itemVerifier = ItemTypeVerifier.INSTANCE;
                objArr[5] = itemVerifier;
                objArr[6] = textLiteral;
                objArr[7] = textLiteral;
                objArr[8] = textLiteral;
                objArr[9] = textLiteral;
                objArr[10] = textLiteral;
                objArr[11] = textLiteral;
                objArr[12] = textLiteral;
                objArr[13] = textLiteral;
                objArr[14] = textLiteral;
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RequestMessage();
            case 4:
                return new ProtoOutput(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    /**
     * The name starts as an empty string and setName rejects null, so this does not return null.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * An unset request yields RequestInfo's default instance instead of null, so callers can read
     * from it without a null check.
     */
    public final RequestInfo getRequest() {
        RequestInfo defaultRequest = this.request;
        if (defaultRequest == null) {
            defaultRequest = RequestInfo.getDefaultInstance();
        }
        return defaultRequest;
    }

    /**
     * Returns the footer field, or FooterMessage's default instance when it is unset.
     */
    public final FooterMessage getHeader() {
        FooterMessage defaultHeader = this.footer;
        if (defaultHeader == null) {
            defaultHeader = FooterMessage.getDefaultInstance();
        }
        return defaultHeader;
    }
}
