/*
 * Serializer for ToolsCapability as a structure with one element, a nullable Boolean listChanged.
 * serialize omits the element when it is null unless the encoder asks for defaults. deserialize
 * reads until the decoder reports -1 and passes the value, together with a bitmask of the elements
 * it saw, to the ToolsCapability constructor.
 */
package unnamed;

public final class ToolsCapabilitySerializer implements KSerializerBase {
    public static final ToolsCapabilitySerializer INSTANCE = new ToolsCapabilitySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        ToolsCapability capabilities = (ToolsCapability) value;
        capabilities.getClass();
        Boolean listChanged = capabilities.listChanged;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc) || listChanged != null) {
            output.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, listChanged);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        FieldAccessor reader = decoder.beginStructure(desc);
        int bitmask = 0;
        boolean isReading = true;
        Boolean listChanged = null;

        while (isReading) {
            int index = reader.countItems(desc);

            if (index != -1) {
                if (index == 0) {
                    listChanged = (Boolean) reader.readMessageOrDefault(desc, 0, BooleanSerializer.INSTANCE, listChanged);
                    // Bit 1 marks listChanged as present; an empty structure leaves bitmask at 0
                    // and listChanged null.
                    bitmask |= 1;
                } else {
                    Errors.throwUnknownIndex(index);
                    return null;
                }
            } else {
                isReading = false;
            }
        }

        reader.release(desc);
        return new ToolsCapability(bitmask, listChanged);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        return new Codec[]{ComposeUtils2.toStableNode(BooleanSerializer.INSTANCE)};
    }

    static {
        // INSTANCE is assigned before this static block runs, so the descriptor refers to an
        // instance that is already set; the 1 matches the single element added below.
        StackMapFrameInfo pluginGeneratedSerialDescriptor = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ServerCapabilities.Tools", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("listChanged", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
