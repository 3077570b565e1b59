/*
 * Serializes a numeric request id as an inline long, so it is written and read as the bare number
 * rather than as an object with a value field.
 */
package unnamed;

public final class NumberIdSerializer implements KSerializer {

    public static final NumberIdSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        NumberIdSerializer numberIdSerializer = new NumberIdSerializer();
        // INSTANCE is set before the descriptor is built, because the descriptor is handed this
        // serializer.
        INSTANCE = numberIdSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new InlineSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.RequestId.NumberId", numberIdSerializer);
        serialDescriptor.addElement("value", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        return new KSerializerType[]{LongValueSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long j = ((NumberId) obj).value;
        Encoder inline = encoder.encodeInline(descriptor);
        // A null inline encoder means nothing is written for the value.
        if (inline != null) {
            inline.encodeLong(j);
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new NumberId(decoder.decodeInline(descriptor).decodeLong());
    }
}
