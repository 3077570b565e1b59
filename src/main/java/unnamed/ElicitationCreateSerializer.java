/*
 * Encodes and decodes Elicitation as a structure with one optional, nullable element, "create",
 * handled by MetaSerializer. Serialization writes the element only when needed. Deserialization
 * reads element indices until the decoder reports the end, then passes a bit mask of what it saw,
 * with the value, to the Elicitation constructor.
 */
package unnamed;

public final class ElicitationCreateSerializer implements KSerializerBase {
    public static final ElicitationCreateSerializer INSTANCE = new ElicitationCreateSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor names the serial type and declares one element; true in addElement marks
        // "create" optional, so input may omit it.
        PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.ClientCapabilities.Tasks.Requests.Elicitation", INSTANCE, 1);
        pluginGenerated.addElement("create", true);
        descriptor = pluginGenerated;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        Elicitation self = (Elicitation) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The element is skipped when create is null unless the encoder asks for defaults, so a
        // null value normally yields an empty structure.
        if (output.shouldEncodeElementDefault(serialDesc) || self.create != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, MetaSerializer.INSTANCE, self.create);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        FieldAccessor compositeDec = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        McpRequest create = null;
        int seenMask = 0;
        // countItems returns the next element index, or -1 at the end; 0 is the only known index,
        // so any other goes to Errors.throwUnknownIndex.
        while (decoding) {
            int index = compositeDec.countItems(serialDesc);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    Errors.throwUnknownIndex(index);
                    return null;
                }
                create = (McpRequest) compositeDec.readMessageOrDefault(serialDesc, 0, MetaSerializer.INSTANCE, create);
                seenMask |= 1;
            }
        }
        compositeDec.release(serialDesc);
        // For empty input seenMask stays 0 and create stays null; reading "create" sets bit 0.
        return new Elicitation(seenMask, create);
    }

    @Override
    public Codec[] childSerializers() {
        return new Codec[]{ComposeUtils2.toStableNode(MetaSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
