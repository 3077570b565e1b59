/*
 * Converts a JSON-RPC request to and from its four elements, id, method, params and jsonrpc,
 * through the kotlinx.serialization encoder and decoder interfaces. The descriptor built at class
 * load fixes element indexes 0 to 3 and marks which ones are optional. Serialize, deserialize and
 * childSerializers all address elements by those same indexes, so their order must stay in step.
 */
package unnamed;

import kotlin.uuid.Uuid;

public final class JsonRpcRequestSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so it is already set when the block hands it to the
     * descriptor.
     */
    public static final JsonRpcRequestSerializer instance = new JsonRpcRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 设置字段变量
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest",
                instance,
                4
        );

        // The flag marks an element optional; method is the only required one.
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("method", false);
        generatedDescriptor.addElement("params", true);
        generatedDescriptor.addElement("jsonrpc", true);

        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        JsonRpcRequest request = (JsonRpcRequest) value;
        RequestId id = request.id;
        SerialDescriptor descriptor = JsonRpcRequestSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
            // When defaults are forced the id is always written; otherwise it is written unless it
            // equals a freshly generated string id.
            if (output.shouldEncodeDefaults(descriptor)) {
                output.encodeSerializableElement(descriptor, 0, RequestIdSerializer.INSTANCE, id);
            } else {
                // The default id is a new random UUID written as 32 hex characters
                Uuid uuid = UuidGenerator.random();
                byte[] bytes = new byte[32];
                // Each 64-bit half fills 16 hex characters, the high half at positions 0 to 15 and
                // the low half at 16 to 31.
                UuidHexFormat.formatBytesInto(uuid.mostSignificantBits, bytes, 0, 0, 8);
                UuidHexFormat.formatBytesInto(uuid.leastSignificantBits, bytes, 16, 0, 8);
                String string = ByteStrings.decodeToString(bytes);
                if (!Objects2.areEqual(id, new StringRequestId(string))) {
                    output.encodeSerializableElement(descriptor, 0, RequestIdSerializer.INSTANCE, id);
                }
            }

            String method = request.method;
            RequestParams params = request.params;
            output.encodeStringElement(descriptor, 1, method);
            // A null params is left out unless defaults are forced.
            if (output.shouldEncodeDefaults(descriptor) || params != null) {
                output.encodeNullableSerializableElement(descriptor, 2, RequestParamsSerializer.instance, params);
            }

            // jsonrpc is written every time, even though it is optional when reading.
            output.encodeStringElement(descriptor, 3, request.jsonrpc);
            output.endStructure(descriptor);
        }

    @Override
    public final Object deserialize(final Decoder decoder) {
        SerialDescriptor descriptor = JsonRpcRequestSerializer.descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
        boolean reading = true;

        RequestId setter = null;
        String setterVar = null;
        RequestParams setter2 = null;
        String setterVar2 = null;
        // Presence mask passed to the constructor: bit 1 for id, 2 for method, 4 for params and 8
        // for jsonrpc, so a body holding only id and method yields 3.
        int i = 0;

        while (reading) {
            int index = decoder2.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous value is passed back in as the old value, which matters only if
                    // the element appears more than once.
                    setter = (RequestId) decoder2.decodeSerializableElement(descriptor, 0, RequestIdSerializer.INSTANCE, setter);
                    i |= 1;
                    break;
                case 1:
                    setterVar = decoder2.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    setter2 = (RequestParams) decoder2.decodeNullableSerializableElement(descriptor, 2, RequestParamsSerializer.instance, setter2);
                    i |= 4;
                    break;
                case 3:
                    setterVar2 = decoder2.decodeStringElement(descriptor, 3);
                    i |= 8;
                    break;
                default:
                    // An index outside 0 to 3 is reported through ErrorUtils.unknownField, and
                    // null is returned.
                    ErrorUtils.unknownField(index);
                    return null;
            }
        }

        decoder2.endStructure(descriptor);
        return new JsonRpcRequest(i, setter, setterVar, setter2, setterVar2);
    }

    @Override
    public final KSerializerType[] childSerializers() {

        // Params are wrapped as nullable to match the nullable read and write of element 2.
        KSerializerType h = BuiltinSerializers.nullable(RequestParamsSerializer.instance);
        KSerializerType[] buildArray = new KSerializerType[4];
        buildArray[0] = RequestIdSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.instance;

        buildArray[1] = stringSerializer;
        buildArray[2] = h;
        buildArray[3] = stringSerializer;
        return buildArray;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
