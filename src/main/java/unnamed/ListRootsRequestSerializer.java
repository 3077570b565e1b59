/*
 * Writes and reads ListRootsRequest as a two-element structure, with params at index 0 and method
 * at index 1, through one shared INSTANCE and a descriptor built once in the static block.
 * serialize leaves out params when it is null unless the encoder asks for defaults. deserialize
 * takes elements in whatever order the decoder reports them and records which ones appeared in a
 * bit mask.
 */
package unnamed;

public final class ListRootsRequestSerializer implements KSerializerBase {
    public static final ListRootsRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(final ValueEncoder encoder, final Object value) {
        final ListRootsRequest listRootsRequest = (ListRootsRequest) value;
        listRootsRequest.getClass();
        final BaseRequestParams params = listRootsRequest.params;
        final SerialDescriptor descriptor = ListRootsRequestSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // A null params is skipped, so the output holds only method. A non-null params, or an
        // encoder that requests defaults, writes index 0 as a nullable element.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || params != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, BaseRequestParamsSerializer.INSTANCE, params);
        }
        beginStructure.encodeSerializableElement(descriptor, 1, MethodSerializer.INSTANCE, listRootsRequest.method);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ListRootsRequestSerializer.descriptor;
        final FieldAccessor beginStructure = decoder.beginStructure(descriptor);
        int n = 1;
        int i = 0;
        BaseRequestParams params = null;
        Method2 method = null;
        while (n != 0) {
            // The loop runs until countItems gives -1. Indices 0 and 1 each read one field, and
            // any other index goes to Errors.unexpectedIndex with no request built.
            final int index = beginStructure.countItems(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        method = (Method2) beginStructure.readMessage(descriptor, 1, MethodSerializer.INSTANCE, method);
                        i |= 0x2;
                        continue;
                    }
                    Errors.unexpectedIndex(index);
                    return null;
                }
                params = (BaseRequestParams) beginStructure.readMessageOrDefault(descriptor, 0, BaseRequestParamsSerializer.INSTANCE, params);
                i |= 0x1;
                continue;
            }
            n = 0;
        }
        beginStructure.release(descriptor);
        // Mask i carries presence to the constructor, with bit 0x1 for params and 0x2 for method;
        // input holding only method gives i = 0x2 and a null params.
        return new ListRootsRequest(i, params, method);
    }

    @Override
    public final Codec[] childSerializers() {
        // Entries follow the element indices, and params is wrapped because serialize writes it as
        // a nullable element.
        return new Codec[] { ComposeUtils2.toStableNode(BaseRequestParamsSerializer.INSTANCE), MethodSerializer.INSTANCE };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ListRootsRequestSerializer.descriptor;
    }

    static {
        INSTANCE = new ListRootsRequestSerializer();
        final StackMapFrameInfo stackMapFrameInfo = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ListRootsRequest", ListRootsRequestSerializer.INSTANCE, 2);
        stackMapFrameInfo.addElement("params", true);
        stackMapFrameInfo.addElement("method", true);
        descriptor = stackMapFrameInfo;
    }
}
