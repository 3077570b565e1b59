/*
 * Serializer for InterceptedOutcome as a structure of three elements: reason, content (a nullable
 * string) and isError. serialize always writes reason, and writes the other two only when they
 * differ from their defaults of null and false or when the encoder asks for defaults. deserialize
 * reads elements in any order until the decoder reports -1, records each element it sees in a
 * bitmask and hands that bitmask to the InterceptedOutcome constructor. The shared descriptor,
 * built in the static block, fixes the element names, order and flags that both directions depend
 * on.
 */
package unnamed;

public final class InterceptedSerializer implements KSerializerBase {
    public static final InterceptedSerializer INSTANCE = new InterceptedSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        InterceptedOutcome intercepted = (InterceptedOutcome) value;
        intercepted.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String reason = intercepted.reason;
        boolean isError = intercepted.isError;
        String content = intercepted.content;
        output.encodeStringElement(desc, 0, reason);

        // A null content is skipped; on reading, content then keeps its starting value of null.
        if (output.shouldEncodeElementDefault(desc) || content != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, content);
        }
        if (output.shouldEncodeElementDefault(desc) || isError) {
            output.encodeBooleanElement(desc, 2, isError);
        }
        output.endStructure(desc);
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        FieldAccessor reader = decoder.beginStructure(desc);
        String reason = null;
        String content = null;
        boolean isError = false;
        // Bits 1, 2 and 4 mark reason, content and isError. An input holding only reason gives 1;
        // one holding all three gives 7.
        int bitmask = 0;
        boolean isReading = true;

        while (isReading) {
            int index = reader.countItems(desc);

            if (index != -1) {
                switch (index) {
                    case 0:
                        reason = reader.readString(desc, 0);
                        bitmask |= 1;
                        break;
                    case 1:
                        // The current content is passed as the fallback value for this nullable
                        // read.
                        content = (String) reader.readMessageOrDefault(desc, 1, StringSerializer.INSTANCE, content);
                        bitmask |= 2;
                        break;
                    case 2:
                        isError = reader.readBoolean(desc, 2);
                        bitmask |= 4;
                        break;
                    default:
                        Errors.throwUnknownIndex(index);
                        return null;
                }
            } else {
                isReading = false;
            }
        }

        // Closes the structure after the read loop and before the result is built.
        reader.release(desc);


        return new InterceptedOutcome(
                bitmask, reason, content, isError
        );
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Codec[] childSerializers() {
        Codec nullableStringSerializer = ComposeUtils2.toStableNode(StringSerializer.INSTANCE);
        return new Codec[]{StringSerializer.INSTANCE, nullableStringSerializer, BooleanSerializer.INSTANCE};
    }

    static {
        // INSTANCE is declared earlier in the class, so it is already set when passed here. The 3
        // matches the three elements added below, and the flag is false only for reason, the
        // element serialize always writes.
        StackMapFrameInfo pluginGeneratedSerialDescriptor = new StackMapFrameInfo("com.example.okia.message.ToolCallOutcome.Intercepted", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("reason", false);
        pluginGeneratedSerialDescriptor.addElement("content", true);
        pluginGeneratedSerialDescriptor.addElement("isError", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
