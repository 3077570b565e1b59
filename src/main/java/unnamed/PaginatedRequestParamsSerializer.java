/*
 * Serializer for PaginatedRequestParams with two optional elements, cursor and _meta. On the
 * object, _meta is a McpRequest, but it is written and read as a MetaWrapper through
 * MetaWrapperSerializer. serialize therefore wraps it and deserialize unwraps it. Decoding keeps a
 * bitmask of the elements that arrived and hands it to the constructor.
 */
package unnamed;

public final class PaginatedRequestParamsSerializer implements KSerializerBase {
    public static final PaginatedRequestParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PaginatedRequestParamsSerializer serializer = new PaginatedRequestParamsSerializer();
        INSTANCE = serializer;
        StackMapFrameInfo descriptorBuilder = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.PaginatedRequestParams", serializer, 2);
        descriptorBuilder.addElement("cursor", true);
        descriptorBuilder.addElement("_meta", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        PaginatedRequestParams value = (PaginatedRequestParams) obj;
        value.getClass();
        SerialDescriptor descriptor = PaginatedRequestParamsSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        String cursor = value.cursor;
        // Each element is written only when it is non-null or the format asks for defaults, so
        // params with neither value set produce an empty structure unless defaults are encoded.
        if (structure.shouldEncodeElementDefault(descriptor) || cursor != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, cursor);
        }
        McpRequest meta = value.meta;
        if (structure.shouldEncodeElementDefault(descriptor) || meta != null) {
            // A null meta stays null instead of being wrapped, and the nullable serializer writes
            // it as null.
            structure.encodeNullableSerializableElement(descriptor, 1, MetaWrapperSerializer.INSTANCE, meta != null ? new MetaWrapper(meta) : null);
        }

        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor d = descriptor;
        FieldAccessor composite = decoder.beginStructure(d);
        String cursor = null;
        McpRequest mcpRequest = null;
        int i = 0;
        boolean decodeNow = true;

        while (decodeNow) {
            // The decoder reports element indices in any order until it returns -1.
            int it = composite.countItems(d);
            if (it == -1) {
                decodeNow = false;
            } else if (it == 0) {
                cursor = (String) composite.readMessageOrDefault(d, 0, StringSerializer.INSTANCE, cursor);
                // Bit 0 marks the cursor and bit 1 marks _meta, so both present gives a mask of 3
                // and only _meta gives 2.
                i |= 1;
            } else if (it == 1) {
                MetaWrapper meta = (MetaWrapper) composite
                        .readMessageOrDefault(d, 1, MetaWrapperSerializer.INSTANCE, mcpRequest != null ? new MetaWrapper(mcpRequest) : null);
                mcpRequest = meta != null ? meta.value : null;
                i |= 1 << 1;
            } else {
                // Any index other than 0 or 1 goes to Errors.unknownFieldIndex, and null is
                // returned.
                Errors.unknownFieldIndex(it);
                return null;
            }
        }

        composite.release(descriptor);
        return new PaginatedRequestParams(i, cursor, mcpRequest);
    }

    @Override
    public final Codec[] childSerializers() {
        // The order matches the descriptor: cursor, then the wrapped _meta, each passed through
        // ComposeUtils2.toStableNode.
        return new Codec[]{ComposeUtils2.toStableNode(StringSerializer.INSTANCE), ComposeUtils2.toStableNode(MetaWrapperSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
