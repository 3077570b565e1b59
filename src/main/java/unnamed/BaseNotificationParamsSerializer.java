/*
 * Writes and reads BaseNotificationParams as a structure with a single element, "_meta", at index
 * 0, serialized with MetaSerializer. The static block builds the descriptor once, and encode,
 * decode and getDescriptor all share it. Decoding collects the meta value and a presence mask, and
 * both go to the BaseNotificationParams constructor.
 */
package unnamed;

public final class BaseNotificationParamsSerializer implements KSerializerBase {
    public static final BaseNotificationParamsSerializer instance = new BaseNotificationParamsSerializer();
    private static final SerialDescriptor descriptor;

    public final void encode(ValueEncoder encoder, Object obj) {
        BaseNotificationParams params = (BaseNotificationParams) obj;
        params.getClass();
        McpRequest meta = params.meta;
        SerialDescriptor descriptor = BaseNotificationParamsSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Meta is written only when it is non-null or the format asks for default values too, so a
        // null meta is normally left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || meta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, MetaSerializer.INSTANCE, meta);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object decode(Decoder decoder) {
        SerialDescriptor descriptor = BaseNotificationParamsSerializer.descriptor;
        FieldAccessor compositeDecoder = decoder.beginStructure(descriptor);
        boolean running = true;
        int seenFlags = 0;
        McpRequest meta = null;
        // countItems returns the next element index, or -1 once the structure is exhausted. Index
        // 0 reads meta and passes the previous value as the fallback. Any other index goes to
        // Errors.unknownIndex and decoding returns null.
        while (running) {
            int j = compositeDecoder.countItems(descriptor);
            if (j != -1) {
                if (j == 0) {
                    meta = (McpRequest) compositeDecoder.readMessageOrDefault(descriptor, 0, MetaSerializer.INSTANCE, meta);
                    // Bit 1 marks that meta was present in the input; with an empty structure the
                    // mask stays 0.
                    seenFlags = 1;
                } else {
                    Errors.unknownIndex(j);
                    return null;
                }
            } else {
                running = false;
            }
        }
        compositeDecoder.release(descriptor);
        return new BaseNotificationParams(seenFlags, meta);
    }

    @Override
    public final Codec[] childSerializers() {
        return new Codec[]{ComposeUtils2.toStableNode(MetaSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor uses the fully qualified serial name of BaseNotificationParams and
        // declares exactly one element.
        StackMapFrameInfo builder = new StackMapFrameInfo(
                "io.modelcontextprotocol.kotlin.sdk.types.BaseNotificationParams", instance, 1);
        // The element name "_meta" must match the index-0 handling in encode and decode.
        builder.addElement("_meta", true);
        descriptor = builder;
    }
}
