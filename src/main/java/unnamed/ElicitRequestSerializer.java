/*
 * Converts ElicitRequest to and from the structured encoding format using a two-element
 * descriptor: params first, then method. Serialization always writes both elements.
 * Deserialization reads elements in whatever order the decoder reports them and records each one
 * seen in a bit mask, which the ElicitRequest constructor receives along with the values.
 */
package unnamed;

public final class ElicitRequestSerializer implements KSerializer {
    public static final ElicitRequestSerializer INSTANCE = new ElicitRequestSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public void serialize(Encoder encoder, Object value) {
        ElicitRequest request = (ElicitRequest) value;
        request.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        ElicitRequestParams params = request.params;
        MethodDefined method = request.method;
        output.encodeSerializableElement(desc, 0, ElicitRequestParamsSerializer.INSTANCE, params);
        // Method is written every time, even though the descriptor marks it optional.
        output.encodeSerializableElement(desc, 1, MethodSerializer.INSTANCE, method);
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object params = null;
        Object method = null;
        int mask = 0;
        boolean reading = true;

        while (reading) {
            // The returned index selects the element to read; -1 ends the loop.
            int index = input.countItems(desc);
            if (index != -1) {
                if (index == 0) {
                    // The value decoded so far is passed in as the previous value for this
                    // element.
                    params = (ElicitRequestParams) input.readMessage(desc, 0, ElicitRequestParamsSerializer.INSTANCE, params);
                    // Bit 1 marks params as seen and bit 2 marks method, so input holding only
                    // params yields mask 1.
                    mask |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 raises an error.
                        ErrorUtils.throwUnknownIndex(index);
                        return null;
                    }

                    method = (MethodDefined) input.readMessage(desc, 1, MethodSerializer.INSTANCE, method);
                    mask |= 2;
                }
            } else {
                reading = false;
            }
        }

        input.release(desc);
        return new ElicitRequest(mask, (ElicitRequestParams) params, (MethodDefined) method);
    }

    @Override
    public KSerializerType[] childSerializers() {
        return new KSerializerType[]{ElicitRequestParamsSerializer.INSTANCE, MethodSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.ElicitRequest", INSTANCE, 2);
        // Params is required and method is optional; the index order here must match serialize and
        // deserialize.
        generated.addElement("params", false);
        generated.addElement("method", true);
        descriptor = generated;
    }
}
