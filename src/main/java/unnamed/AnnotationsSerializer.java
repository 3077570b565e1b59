package unnamed;

import java.util.List;

public final class AnnotationsSerializer implements KSerializerBase {
    public static final AnnotationsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AnnotationsSerializer annotationsSerializer = new AnnotationsSerializer();
        INSTANCE = annotationsSerializer;
        // Element indices follow the order of addition: audience 0, priority 1, lastModified 2.
        // serialize, deserialize and childSerializers all rely on this order.
        StackMapFrameInfo stackMapFrameInfo = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.Annotations", annotationsSerializer, 3);
        stackMapFrameInfo.addElement("audience", true);
        stackMapFrameInfo.addElement("priority", true);
        stackMapFrameInfo.addElement("lastModified", true);
        descriptor = stackMapFrameInfo;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ImageAnnotations imageAnnotations = (ImageAnnotations) obj;
        imageAnnotations.getClass();
        String str = imageAnnotations.lastModified;
        Double priority = imageAnnotations.priority;
        List list = imageAnnotations.audience;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeWriter composite = encoder.beginStructure(serialDescriptor);
        ValueHolder2[] serializers = ImageAnnotations.childSerializers;
        // A null field is written only when shouldEncodeElement asks for it; otherwise null fields
        // are left out. The same rule applies to all three elements.
        if (composite.shouldEncodeElement(serialDescriptor) || list != null) {
            composite.encodeNullableElement(serialDescriptor, 0, (Codec) serializers[0].getValue(), list);
        }
        if (composite.shouldEncodeElement(serialDescriptor) || priority != null) {
            composite.encodeNullableElement(serialDescriptor, 1, DoubleCodec.INSTANCE, priority);
        }
        if (composite.shouldEncodeElement(serialDescriptor) || str != null) {
            composite.encodeNullableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        FieldAccessor composite = decoder.beginStructure(serialDescriptor);
        ValueHolder2[] serializers = ImageAnnotations.childSerializers;
        List list = null;
        String str = null;
        Double priority = null;
        // Records which indices were read: bit 1 is audience, 2 is priority, 4 is lastModified.
        // For example, input holding only priority and lastModified gives 2 | 4 = 6.
        int seenMask = 0;
        boolean running = true;
        while (running) {
            int index = composite.countItems(serialDescriptor);
            // -1 ends the loop. Any index other than 0, 1 or 2 fails through throwUnknownIndex.
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index == 1) {
                    priority = (Double) composite.readMessageOrDefault(serialDescriptor, 1, DoubleCodec.INSTANCE, priority);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        Errors.throwUnknownIndex(index);
                        return null;
                    }
                    str = (String) composite.readMessageOrDefault(serialDescriptor, 2, StringSerializer.INSTANCE, str);
                    seenMask |= 4;
                }
            } else {
                list = (List) composite.readMessageOrDefault(serialDescriptor, 0, (Codec) serializers[0].getValue(), list);
                seenMask |= 1;
            }
        }
        // Runs after the loop even when no element arrived; then every field stays null and
        // seenMask is 0.
        composite.release(serialDescriptor);
        return new ImageAnnotations(seenMask, list, priority, str);
    }

    @Override
    public final Codec[] childSerializers() {
        // Same order as the descriptor, each entry passed through toStableNode.
        return new Codec[]{ComposeUtils2.toStableNode((Codec) ImageAnnotations.childSerializers[0].getValue()), ComposeUtils2.toStableNode(DoubleCodec.INSTANCE), ComposeUtils2.toStableNode(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
