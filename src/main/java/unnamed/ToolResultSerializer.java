/*
 * Serializer for a three-field tool result: a call id and a tool name as strings, plus an outcome
 * written with a lazily obtained serializer from ToolResult.serializers. A single static
 * descriptor fixes the element order. serialize, deserialize and childSerializers all use indices
 * 0, 1 and 2 in that order, so changing one requires changing the others.
 */
package unnamed;

public final class ToolResultSerializer implements ModelSerializer {
    private static final ModelDescriptor descriptor;
    /**
     * INSTANCE is assigned before the static block runs, because static initialisers execute in
     * text order, so the descriptor receives a non-null serializer.
     */
    public static final ToolResultSerializer INSTANCE = new ToolResultSerializer();
    static {
        GeneratedModelDescriptor pluginGeneratedSerialDescriptor = new GeneratedModelDescriptor("com.elsalix.okia.message.Message.ToolResult", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("callId", false);
        pluginGeneratedSerialDescriptor.addElement("toolName", false);
        pluginGeneratedSerialDescriptor.addElement("outcome", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(ModelEncoder encoder, Object o) {
        ToolResult value = (ToolResult) o;
        ModelDescriptor serialDescriptor = descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        LazyValue[] serializers = ToolResult.serializers;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.callId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.toolName);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializerType) serializers[2].getValue(), value.outcome);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(ModelDecoder decoder) {
        ModelDescriptor serialDescriptor = descriptor;
        StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        LazyValue[] serializers = ToolResult.serializers;
        int reading = 1;
        String callId = null;
        int seenMask = 0;
        ToolOutcome outcome = null;
        String toolName = null;
        // Reads element indices until decodeElementIndex returns -1, so fields may arrive in any
        // order. A repeated index overwrites the earlier value, and for the outcome the previous
        // value is handed to the decoder.
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0..2 goes to ErrorUtils.unknownField.
                            ErrorUtils.unknownField(index);
                            return null;
                        }
                        outcome = (ToolOutcome) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializerType) serializers[2].getValue(), outcome);
                        // Each field sets one bit of seenMask: a result with callId and outcome
                        // but no toolName yields 1 | 4 = 5, which the constructor receives along
                        // with any null fields.
                        seenMask |= 4;
                    } else {
                        toolName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    callId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ToolResult(seenMask, callId, toolName, outcome);
    }

    @Override
    public final ModelDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        LazyValue[] serializers = ToolResult.serializers;
        StringModelSerializer stringSerializer = StringModelSerializer.INSTANCE;
        return new KSerializerType[]{stringSerializer, stringSerializer, (KSerializerType) serializers[2].getValue()};
    }
}
