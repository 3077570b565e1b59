/*
 * Reads and writes an UntitledMultiSelectEnumSchema as a seven-element structure: title,
 * description, minItems, maxItems, items, default and type, at indices 0 to 6. deserialize loops
 * over element indices from the decoder, records each one seen as a bit in a mask and hands the
 * mask plus all values to the schema constructor. serialize writes the nullable fields only when
 * they are non-null or the output encodes defaults, and always writes items and type.
 * childSerializers, the descriptor and both directions must keep the same index order.
 */
package unnamed;

import java.util.List;

public final class UntitledMultiSelectEnumSchemaSerializer implements KSerializerBase {
    public static final UntitledMultiSelectEnumSchemaSerializer INSTANCE = new UntitledMultiSelectEnumSchemaSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final Codec[] childSerializers() {
        // The serializer at index 5 comes from UntitledMultiSelectEnumSchema.childSerializers[5]
        // via getValue; the two entries not passed through toStableNode, items and type, are the
        // ones decoded and encoded without the nullable calls.
        ValueHolder2[] value = UntitledMultiSelectEnumSchema.childSerializers;

        return new Codec[]{
                ComposeUtils2.toStableNode(StringSerializer.INSTANCE),
                ComposeUtils2.toStableNode(StringSerializer.INSTANCE),
                ComposeUtils2.toStableNode(IntSerializer.INSTANCE),
                ComposeUtils2.toStableNode(IntSerializer.INSTANCE),
                ItemsSerializer.INSTANCE,
                ComposeUtils2.toStableNode((Codec) value[5].getValue()),
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UntitledMultiSelectEnumSchemaSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        var descriptor = UntitledMultiSelectEnumSchemaSerializer.descriptor;
        ReaderJson readBeginStructure = decoder.beginStructure(descriptor);
        ValueHolder2[] value = UntitledMultiSelectEnumSchema.childSerializers;
        // j stays 1 until decodeElementIndex returns -1, which ends the loop; the switch accepts
        // elements in any order.
        int j = 1;
        // Element k sets bit 1 << k, e.g. input holding only items and type gives 16 | 64 = 80;
        // elements never seen keep their null starting value.
        int bitField0_ = 0;
        String string = null;
        String string2 = null;
        Integer integer = null;
        Integer integer2 = null;
        Items items = null;
        List list = null;
        String string3 = null;
        while (j != 0) {
            int index = readBeginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    j = 0;
                    break;
                case 0:
                    // Each nullable read is handed the value decoded so far for that element,
                    // which is null the first time.
                    string = (String) readBeginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, string);
                    bitField0_ |= 1;
                    break;
                case 1:
                    string2 = (String) readBeginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, string2);
                    bitField0_ |= 2;
                    break;
                case 2:
                    integer = (Integer) readBeginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, integer);
                    bitField0_ |= 4;
                    break;
                case 3:
                    integer2 = (Integer) readBeginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, integer2);
                    bitField0_ |= 8;
                    break;
                case 4:
                    items = (Items) readBeginStructure.decodeSerializableElement(descriptor, 4, ItemsSerializer.INSTANCE, items);
                    bitField0_ |= 16;
                    break;
                case 5:
                    list = (List) readBeginStructure.decodeNullableSerializableElement(descriptor, 5, (Codec) value[5].getValue(), list);
                    bitField0_ |= 32;
                    break;
                case 6:
                    // type is read with decodeStringElement as a plain string, unlike the nullable
                    // elements before it.
                    string3 = (String) readBeginStructure.decodeStringElement(descriptor, 6);
                    bitField0_ |= 64;
                    break;
                default:
                    Errors.throwUnknownField(index);
                    return null;
            }
        }

        // The structure is closed before the schema is built, so the constructor receives the
        // finished mask and values.
        readBeginStructure.endStructure(descriptor);

        return new UntitledMultiSelectEnumSchema(bitField0_, string, string2, integer, integer2, items, list, string3);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        UntitledMultiSelectEnumSchema self = (UntitledMultiSelectEnumSchema) value;
        WriterJson output = encoder.beginStructure(descriptor);
        ValueHolder2[] serializers = UntitledMultiSelectEnumSchema.childSerializers;
        // With defaults encoding off, a null title is left out of the output; items at index 4 and
        // type at index 6 further down are written unconditionally.
        if (output.encodesDefaults(descriptor) || self.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.title);
        }
        if (output.encodesDefaults(descriptor) || self.description != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.description);
        }
        if (output.encodesDefaults(descriptor) || self.minItems != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, self.minItems);
        }
        if (output.encodesDefaults(descriptor) || self.maxItems != null) {
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, self.maxItems);
        }
        output.encodeSerializableElement(descriptor, 4, ItemsSerializer.INSTANCE, self.items);
        if (output.encodesDefaults(descriptor) || self.defaultValue != null) {
            output.encodeNullableSerializableElement(descriptor, 5, (Codec) serializers[5].getValue(), self.defaultValue);
        }
        output.encodeStringElement(descriptor, 6, self.type);

        output.endStructure(descriptor);
    }

    static {
        // Seven elements are registered in index order; the boolean marks an element optional, so
        // items is the only required one, while serialize still writes type every time.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.UntitledMultiSelectEnumSchema", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("minItems", true);
        pluginGeneratedSerialDescriptor.addElement("maxItems", true);
        pluginGeneratedSerialDescriptor.addElement("items", false);
        pluginGeneratedSerialDescriptor.addElement("default", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
