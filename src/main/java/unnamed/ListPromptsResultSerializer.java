/*
 * Serializer for ListPromptsResult with three elements: prompts, nextCursor and _meta. serialize
 * always writes prompts and writes each of the other two only when it is non-null or the format
 * asks for defaults. deserialize reads elements in whatever order the decoder reports them,
 * records the seen ones in a bitmask and passes that mask to the constructor. The prompts
 * serializer comes from ListPromptsResult.lazySerializers, and the same one is used on both paths.
 */
package unnamed;

import java.util.List;

public final class ListPromptsResultSerializer implements KSerializerBase {
    public static final ListPromptsResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ListPromptsResultSerializer serializer = new ListPromptsResultSerializer();
        INSTANCE = serializer;
        // The element count of 3 must match indices 0 to 2 used below. prompts is added with false
        // and the other two with true, matching which elements serialize may leave out.
        StackMapFrameInfo descriptorBuilder = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ListPromptsResult", serializer, 3);
        descriptorBuilder.addElement("prompts", false);
        descriptorBuilder.addElement("nextCursor", true);
        descriptorBuilder.addElement("_meta", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ListPromptsResult value = (ListPromptsResult) obj;
        value.getClass();
        SerialDescriptor descriptor = ListPromptsResultSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        structure.encodeSerializableElement(descriptor, 0, (Codec) ListPromptsResult.lazySerializers[0].getValue(), value.prompts);
        String nextCursor = value.nextCursor;
        // A null cursor is skipped unless the format requests default values, so an absent cursor
        // produces no element in the output.
        if (structure.shouldEncodeElementDefault(descriptor) || nextCursor != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, nextCursor);
        }

        McpRequest meta = value.meta;
        if (structure.shouldEncodeElementDefault(descriptor) || meta != null) {
            structure.encodeNullableSerializableElement(descriptor, 2, MetaSerializer.INSTANCE, meta);
        }

        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor d = ListPromptsResultSerializer.descriptor;
        FieldAccessor composite = decoder.beginStructure(d);
        ValueHolder2[] serializers = ListPromptsResult.lazySerializers;
        List list = null;
        String s = null;
        int i = 0;
        McpRequest mcpRequest = null;
        boolean decodeNow = true;

        while (decodeNow) {
            // Each pass asks the decoder for the next element index; -1 ends the loop.
            int it = composite.countItems(d);
            if (it == -1) {
                decodeNow = false;
            } else if (it == 0) {
                list = (List) composite.readMessage(d, 0, (Codec) serializers[0].getValue(), list);
                // Bit 0 marks prompts as seen. Reading only prompts and _meta yields the mask 1 |
                // 4 = 5, which tells the constructor which fields actually arrived.
                i |= 1;
            } else if (it == 1) {
                s = (String) composite.readMessageOrDefault(d, 1, StringSerializer.INSTANCE, s);
                i |= 1 << 1;
            } else if (it == 2) {
                mcpRequest = (McpRequest) composite.readMessageOrDefault(d, 2, MetaSerializer.INSTANCE, mcpRequest);
                i |= 1 << 2;
            } else {
                // An index outside 0 to 2 goes to Errors.unknownFieldIndex, and null is returned
                // without releasing the structure.
                Errors.unknownFieldIndex(it);
                return null;
            }
        }

        composite.release(d);
        return new ListPromptsResult(i, list, s, mcpRequest);
    }

    @Override
    public final Codec[] childSerializers() {
        ValueHolder2[] arr = ListPromptsResult.lazySerializers;
        // The order must match the descriptor. The two nullable elements are passed through
        // ComposeUtils2.toStableNode, while prompts uses its serializer as is.
        return new Codec[]{(Codec) arr[0].getValue(), ComposeUtils2.toStableNode(StringSerializer.INSTANCE), ComposeUtils2.toStableNode(MetaSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
