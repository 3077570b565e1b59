/*
 * Serializes PromptReference as three elements: a required name, an optional nullable title and an
 * optional type. The descriptor is built once in the static block. Decoding reads element indices
 * until -1, keeps the value read for each element, and records which ones appeared in a bitmask
 * that the PromptReference constructor receives. Encoding always writes name and type, and writes
 * title only when needed.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ReferenceType;

public final class PromptReferenceSerializer implements KSerializerBase {
    public static final PromptReferenceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final Codec[] childSerializers() {
        ValueHolder2[] childSerializers = PromptReference.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices: a plain string for 0, a nullable string for 1,
        // and for 2 the serializer held lazily in slot 2 of PromptReference's child serializers.
        return new Codec[]{stringSerializer, ComposeUtils2.getNullable(stringSerializer), (Codec) childSerializers[2].getValue()};
    }

    public final Object decode(Decoder decoder) {
        SerialDescriptor descriptor = PromptReferenceSerializer.descriptor;
        FieldAccessor decoded = decoder.beginStructure(descriptor);
        ValueHolder2[] childSerializers = PromptReference.$childSerializers;
        boolean running = true;
        int seen = 0;
        String name = null;
        String title = null;
        ReferenceType referenceType = null;
        while (running) {
            // The returned value is used as the next element index, and -1 ends the loop.
            int index = decoded.countItems(descriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                name = decoded.readString(descriptor, 0);
                // Bits 1, 2 and 4 mark name, title and type. For example, a payload with only name
                // and type yields seen = 5.
                seen |= 1;
            } else if (index == 1) {
                title = (String) decoded.readMessageOrDefault(descriptor, 1, StringSerializer.INSTANCE, title);
                seen |= 2;
            } else if (index == 2) {
                referenceType = (ReferenceType) decoded.decodeSerializableElement(descriptor, 2, (Codec) childSerializers[2].getValue(), referenceType);
                seen |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 goes to throwUnknownIndex, and release is
                // skipped on that path.
                Errors.throwUnknownIndex(index);
                return null;
            }
        }
        decoded.release(descriptor);
        return new PromptReference(seen, name, title, referenceType);
    }

    public final void encode(ValueEncoder encoder, Object obj) {
        PromptReference value = (PromptReference) obj;
        SerialDescriptor descriptor = PromptReferenceSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        ValueHolder2[] childSerializers = PromptReference.$childSerializers;
        String name = value.name;
        String title = value.title;
        output.encodeStringElement(descriptor, 0, name);
        // The title is written when it is set or when defaults are to be encoded
        if (output.shouldEncodeElementDefault(descriptor, 1) || title != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
        }
        // type is written every time, with the lazily resolved serializer from slot 2.
        output.encodeSerializableElement(descriptor, 2, (Codec) childSerializers[2].getValue(), value.referenceType);
        output.endStructure(descriptor);
    }

    static {
        PromptReferenceSerializer promptReferenceSerializer = new PromptReferenceSerializer();
        INSTANCE = promptReferenceSerializer;
        // The descriptor records the serial name, this serializer and an element count of 3. In
        // addElement, true marks title and type as optional, and false marks name as required.
        StackMapFrameInfo pluginInfo = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.PromptReference", promptReferenceSerializer, 3);
        pluginInfo.addElement("name", false);
        pluginInfo.addElement("title", true);
        pluginInfo.addElement("type", true);
        descriptor = pluginInfo;
    }
}
