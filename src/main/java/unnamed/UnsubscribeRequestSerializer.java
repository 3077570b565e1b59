/*
 * Encodes and decodes UnsubscribeRequest as a two-element structure: a required "params" element
 * handled by UnsubscribeRequestParamsSerializer and an optional "method" element handled by
 * MethodSerializer. Deserialization accepts the elements in any order. It records each one read in
 * a bit mask and passes the mask and values to the UnsubscribeRequest constructor.
 */
package unnamed;

public final class UnsubscribeRequestSerializer implements KSerializerBase {
    public static final UnsubscribeRequestSerializer INSTANCE = new UnsubscribeRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices follow addElement order, so params is 0 and method is 1; false marks
        // params required and true marks method optional.
        PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.UnsubscribeRequest", INSTANCE, 2);
        pluginGenerated.addElement("params", false);
        pluginGenerated.addElement("method", true);
        descriptor = pluginGenerated;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        UnsubscribeRequest self = (UnsubscribeRequest) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Both elements are always written in index order, method included although it is
        // optional.
        output.encodeSerializableElement(serialDesc, 0, UnsubscribeRequestParamsSerializer.instance, self.params);
        output.encodeSerializableElement(serialDesc, 1, MethodSerializer.INSTANCE, self.method);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        FieldAccessor compositeDec = decoder.beginStructure(serialDesc);
        boolean decoding = true;
        UnsubscribeRequestParams unsubscribeRequestParams = null;
        Method2 method1 = null;
        int seenMask = 0;
        // Reads indices until countItems returns -1. Index 0 reads params and sets bit 0, index 1
        // reads method and sets bit 1, and any other index goes to Errors.throwUnknownIndex. Input
        // holding only method yields seenMask 2 and null params.
        while (decoding) {
            int index = compositeDec.countItems(serialDesc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                unsubscribeRequestParams = (UnsubscribeRequestParams) compositeDec.readMessage(serialDesc, 0, UnsubscribeRequestParamsSerializer.instance, unsubscribeRequestParams);
                seenMask |= 1;
            } else if (index != 1) {
                Errors.throwUnknownIndex(index);
                return null;
            } else {
                method1 = (Method2) compositeDec.readMessage(serialDesc, 1, MethodSerializer.INSTANCE, method1);
                seenMask |= 2;
            }
        }
        compositeDec.release(serialDesc);
        return new UnsubscribeRequest(seenMask, unsubscribeRequestParams, method1);
    }

    @Override
    public Codec[] childSerializers() {
        // Order matches the element indices: params, then method.
        return new Codec[]{UnsubscribeRequestParamsSerializer.instance, MethodSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
