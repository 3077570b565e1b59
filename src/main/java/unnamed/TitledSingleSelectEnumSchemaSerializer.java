/*
 * Converts TitledSingleSelectEnumSchema objects to and from a serial format through a five-element
 * descriptor that the static block builds once. serialize and deserialize both use the same
 * element indexes: 0 title, 1 description, 2 oneOf, 3 default, 4 type. Both take the serializer
 * for oneOf from the schema's shared childSerializers array. The singleton INSTANCE is passed into
 * the descriptor while the class is still initializing, so the descriptor and the serializer refer
 * to each other.
 */
package unnamed;

import java.util.List;

public final class TitledSingleSelectEnumSchemaSerializer implements KSerializerBase {

    public static final TitledSingleSelectEnumSchemaSerializer INSTANCE = new TitledSingleSelectEnumSchemaSerializer();
    /**
     * Shared by every call. The index positions set here must match the index arguments used in
     * serialize, deserialize and getChildSerializers.
     */
    private static final SerialDescriptor descriptor;

    static {
        StackMapFrameInfo desc = new StackMapFrameInfo(
                "io.modelcontextprotocol.kotlin.sdk.types.TitledSingleSelectEnumSchema", INSTANCE, 5);
        // The boolean flags the element as optional. Only oneOf is added as required, so the other
        // four may be left out of the input.
        desc.addElement("title", true);
        desc.addElement("description", true);
        desc.addElement("oneOf", false);
        desc.addElement("default", true);
        desc.addElement("type", true);
        descriptor = desc;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        TitledSingleSelectEnumSchema schema = (TitledSingleSelectEnumSchema) value;

        // Prepare fields
        String type = schema.type;

        // Begin structure
        SerialDescriptor descriptor = TitledSingleSelectEnumSchemaSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        ValueHolder2[] serializers = TitledSingleSelectEnumSchema.childSerializers;

        // Encode optional fields
        String titleValue = schema.title;
        // An optional string is written when it is non-null, or when the encoder asks for default
        // values to be written. A null title with defaults turned off is left out entirely.
        if (composite.shouldEncodeElementDefault(descriptor) || titleValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, titleValue);
        }

        String descriptionValue = schema.description;
        if (composite.shouldEncodeElementDefault(descriptor) || descriptionValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, descriptionValue);
        }

        // Encode the required options list
        composite.encodeSerializableElement(descriptor, 2, (Codec) serializers[2].getValue(), schema.oneOf);

        // oneOf was written unconditionally just above because it has no default. default follows
        // the same null rule as title.
        String defaultValue = schema.defaultValue;
        if (composite.shouldEncodeElementDefault(descriptor) || defaultValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, defaultValue);
        }

        // type is always written, even when it holds its default, through the plain string call
        // rather than the nullable one.
        composite.encodeStringElement(descriptor, 4, type);

        // End structure
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = TitledSingleSelectEnumSchemaSerializer.descriptor;
        FieldAccessor input = decoder.beginStructure(descriptor);
        ValueHolder2[] serializers = TitledSingleSelectEnumSchema.childSerializers;

        // Variables to hold decoded values
        String title = null;
        String description = null;
        String defaultValue = null;
        List oneOf = null;
        String type = null;

        // Records which elements appeared: title 1, description 2, oneOf 4, default 8, type 16.
        // For input that holds only oneOf and type, the mask ends as 4 | 16 = 20 and the missing
        // fields stay null.
        int bitMask = 0;
        boolean decoding = true;

        while (decoding) {
            // Each pass asks for the next element index, and -1 ends the loop. Elements may arrive
            // in any order. A repeated index is read again, with the previous value passed in.
            int index = input.countItems(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    title = (String) input.readMessageOrDefault(descriptor, 0, StringSerializer.INSTANCE, title);
                    bitMask |= 1;
                    break;
                case 1:
                    description = (String) input.readMessageOrDefault(descriptor, 1, StringSerializer.INSTANCE, description);
                    bitMask |= 2;
                    break;
                case 2:
                    oneOf = (List) input.readMessage(descriptor, 2, (Codec) serializers[2].getValue(), oneOf);
                    bitMask |= 4;
                    break;
                case 3:
                    defaultValue = (String) input.readMessageOrDefault(descriptor, 3, StringSerializer.INSTANCE, defaultValue);
                    bitMask |= 8;
                    break;
                case 4:
                    type = input.readString(descriptor, 4);
                    bitMask |= 16;
                    break;
                default:
                    // An index outside 0..4 goes to Errors.throwUnknownField. The null return is
                    // reached only if that call returns normally.
                    Errors.throwUnknownField(index);
                    return null;
            }
        }

        // End structure
        input.release(descriptor);

        // The constructor takes defaultValue and type before oneOf, which is not the descriptor's
        // order, so the argument positions must be kept aligned by hand.
        return new TitledSingleSelectEnumSchema(bitMask, title, description, defaultValue, type, oneOf);
    }

    @Override
    public final Codec[] getChildSerializers() {
        ValueHolder2[] serializers = TitledSingleSelectEnumSchema.childSerializers;
        // Returned in descriptor index order. The three optional strings go through
        // ComposeUtils2.toStableNode, while type uses StringSerializer.INSTANCE directly, matching
        // the nullable and non-nullable calls in serialize.
        return new Codec[]{
                ComposeUtils2.toStableNode(StringSerializer.INSTANCE),
                ComposeUtils2.toStableNode(StringSerializer.INSTANCE),
                (Codec) serializers[2].getValue(),
                ComposeUtils2.toStableNode(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
