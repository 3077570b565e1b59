/*
 * Converts the ping request to and from a structured format with kotlinx.serialization. The
 * descriptor declares two optional elements, params at index 0 and method at index 1. serialize
 * writes them in that order. deserialize reads elements in any order, records the ones it saw in a
 * bitmask and hands that mask to the PingRequest constructor, which can then supply defaults for
 * omitted fields.
 */
package unnamed;

public final class PingRequestSerializer implements GeneratedSerializer {
    public static final PingRequestSerializer INSTANCE = new PingRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.PingRequest", INSTANCE, 2);
        desc.addElement("params", true);
        desc.addElement("method", true);
        descriptor = desc;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PingRequest request = (PingRequest) value;
        request.getClass();
        RequestParams params = request.params;
        SerialDescriptor descriptor = PingRequestSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // params is written only when it is non-null or when composite.f(descriptor) returns true,
        // so a null params is normally left out of the output.
        if (composite.f(descriptor) || params != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, RequestParamsSerializer.INSTANCE, params);
        }
        // method is always written, even though the descriptor marks it optional.
        composite.encodeSerializableElement(descriptor, 1, MethodSerializer.INSTANCE, request.method);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PingRequestSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int loop = 1;
        int bitMask = 0;
        RequestParams params = null;
        Method method = null;
        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop.
        while (loop != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        method = (Method) composite.decodeSerializableElement(descriptor, 1, MethodSerializer.INSTANCE, method);
                        // Bit 2 means method was present and bit 1 means params was present. For
                        // example, input carrying only method produces bitMask 2, so the
                        // constructor receives a null params and a decoded method.
                        bitMask |= 2;
                        continue;
                    }
                    // Any index other than 0, 1 or -1 is reported through
                    // Errors.throwUnknownIndex.
                    Errors.throwUnknownIndex(index);
                    return null;
                }
                params = (RequestParams) composite.decodeNullableSerializableElement(descriptor, 0, RequestParamsSerializer.INSTANCE, params);
                bitMask |= 1;
                continue;
            }
            loop = 0;
        }
        composite.endStructure(descriptor);
        return new PingRequest(bitMask, params, method);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The params serializer is wrapped as nullable to match the nullable element decode above,
        // and the order matches the element indices.
        return new KSerializer[]{SerializerUtils.nullable(RequestParamsSerializer.INSTANCE), MethodSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
