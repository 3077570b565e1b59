/*
 * Serializes a user message with a single element, "content", at index 0. That element's codec is
 * read lazily from UserMessage.serializers[0]. Decoding reads element indexes until the decoder
 * returns -1, and records in a mask which fields were seen. Encoding always writes content as
 * element 0. The descriptor and the singleton are built together in the static initializer, before
 * any call.
 */
package unnamed;

import java.util.List;

public final class UserMessageSerializer implements KSerializerBase {
    public static final UserMessageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public Codec[] childSerializers() {
        return new Codec[]{(Codec) UserMessage.serializers[0].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        FieldAccessor reader = decoder.beginStructure(UserMessageSerializer.descriptor);
        LazyValue[] serializers = UserMessage.serializers;
        int running = 1;
        int mask = 0;
        List content = null;
        while (running != 0) {
            // The decoder returns the next element index, and -1 means the structure is finished.
            int index = reader.countItems(UserMessageSerializer.descriptor);
            if (index == -1) {
                running = 0;
                continue;
            }

            if (index == 0) {
                // The earlier content is passed in so the codec can merge with it if the element
                // appears twice.
                content = (List) reader.readMessage(UserMessageSerializer.descriptor, 0, (Codec) serializers[0].getValue(), content);
                // Bit 1 marks content as read. If the element never appears, mask stays 0 and
                // content stays null.
                mask = 1;
                continue;
            }

            // Any index other than 0 or -1 is reported as unknown, and decoding returns null
            // instead of a message.
            Errors.unknownIndex(index);
            return null;
        }

        // The structure is released only after the loop ends normally, before the message is
        // built.
        reader.release(UserMessageSerializer.descriptor);
        return new UserMessage(mask, content);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return UserMessageSerializer.descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        UserMessage message = (UserMessage) value;
        SerialDescriptor descriptor = UserMessageSerializer.descriptor;
        // A null message fails here, before anything is written.
        message.getClass();
        StructureEncoder structure = encoder.beginStructure(descriptor);
        structure.encodeElement(descriptor, 0, (Codec) UserMessage.serializers[0].getValue(), message.content);
        structure.endStructure(descriptor);
    }

    static {
        UserMessageSerializer instance = new UserMessageSerializer();
        INSTANCE = instance;
        // Registered under the user message type's serial name, with one element.
        StackMapFrameInfo info = new StackMapFrameInfo("com.elsalix.okia.message.Message.User", instance, 1);
        // Declares the only element, which matches index 0 used in deserialize and serialize.
        info.addElement("content", false);
        descriptor = info;
    }
}
