/*
 * Converts PromptArgument to and from the structured encoding format using four elements: name,
 * description, required and title. The name is always written. Each of the three nullable elements
 * is written only when it is non-null or the encoder asks for defaults. Decoding reads elements in
 * any order the decoder reports, records each element seen in a bit mask, and passes the mask with
 * the values to the PromptArgument constructor.
 */
package unnamed;

public final class PromptArgumentSerializer implements KSerializer {
    public static final PromptArgumentSerializer INSTANCE = new PromptArgumentSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public void serialize(Encoder encoder, Object value) {
        PromptArgument argument = (PromptArgument) value;
        argument.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String name = argument.name;
        String title = argument.title;
        Boolean required = argument.required;
        String description = argument.description;
        // Element indexes follow the descriptor order, not the order in which the fields were read
        // above.
        output.encodeStringElement(desc, 0, name);
        // shouldEncodeDefaults is checked once per element; when it returns false, a null
        // description is left out of the output.
        if (output.shouldEncodeDefaults(desc) || description != null) {
            output.encodeNullableElement(desc, 1, StringSerializer.INSTANCE, description);
        }

        if (output.shouldEncodeDefaults(desc) || required != null) {
            output.encodeNullableElement(desc, 2, BooleanSerializer.INSTANCE, required);
        }

        if (output.shouldEncodeDefaults(desc) || title != null) {
            output.encodeNullableElement(desc, 3, StringSerializer.INSTANCE, title);
        }

        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String name = null;
        String description = null;
        Boolean required = null;
        String title = null;
        int mask = 0;
        boolean reading = true;

        while (reading) {
            // Index of the next element in the input, or -1 when none remain.
            int index = input.countItems(desc);
            if (index != -1) {
                if (index == 0) {
                    name = input.readString(desc, 0);
                    // Mask bits 1, 2, 4 and 8 stand for name, description, required and title, so
                    // input with only name and title gives 9.
                    mask |= 1;
                } else if (index == 1) {
                    // Reads a nullable value, passing the current one in as the previous value.
                    description = (String) input.readMessageOrDefault(desc, 1, StringSerializer.INSTANCE, description);
                    mask |= 2;
                } else if (index == 2) {
                    required = (Boolean) input.readMessageOrDefault(desc, 2, BooleanSerializer.INSTANCE, required);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        // Any index above 3 raises an error.
                        ErrorUtils.throwUnknownIndex(index);
                        return null;
                    }

                    title = (String) input.readMessageOrDefault(desc, 3, StringSerializer.INSTANCE, title);
                    mask |= 8;
                }
            } else {
                reading = false;
            }
        }

        input.release(desc);
        return new PromptArgument(mask, name, description, required, title);
    }

    @Override
    public KSerializerType[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in descriptor order; the three optional elements are wrapped
        // with toStableNode.
        return new KSerializerType[]{stringSerializer, BuiltinSerializers.toStableNode(stringSerializer),
                BuiltinSerializers.toStableNode(BooleanSerializer.INSTANCE), BuiltinSerializers.toStableNode(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.PromptArgument", INSTANCE, 4);
        // Only name is required; the other three elements may be absent.
        generated.addElement("name", false);
        generated.addElement("description", true);
        generated.addElement("required", true);
        generated.addElement("title", true);
        descriptor = generated;
    }
}
