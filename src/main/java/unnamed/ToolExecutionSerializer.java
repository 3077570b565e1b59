/*
 * Serializer for a structure with one element, taskSupport, under the ToolExecution serial name.
 * encode opens a structure, writes taskSupport at index 0 when pbStructureEncoder.f(descriptor) is
 * true or the value is non-null, then closes the structure. decode reads element indices until -1,
 * keeps the last taskSupport seen, and builds the data with a bitmask recording which elements
 * arrived. The element serializer comes from ToolExecutionData's lazily resolved child serializer
 * table.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.TaskSupport;

public final class ToolExecutionSerializer implements KSerializerBase {
    public static final ToolExecutionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ToolExecutionSerializer serializer = new ToolExecutionSerializer();
        INSTANCE = serializer;
        // Built once in the static initializer with taskSupport as its only element, at index 0.
        StackMapFrameInfo e = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ToolExecution", serializer, 1);
        e.addElement("taskSupport", true);
        descriptor = e;
    }

    @Override
    public final void encode(ValueEncoder pbEncoder, Object obj) {
        ToolExecutionData value = (ToolExecutionData) obj;
        value.getClass();
        TaskSupport taskSupport = value.taskSupport;
        SerialDescriptor pbSerialDescriptor = ToolExecutionSerializer.descriptor;
        CompositeEncoder pbStructureEncoder = pbEncoder.beginStructure(pbSerialDescriptor);
        ValueHolder2[] serializers = ToolExecutionData.childSerializers;
        if (pbStructureEncoder.f(pbSerialDescriptor) || taskSupport != null) {
            pbStructureEncoder.encodeNullableSerializableElement(pbSerialDescriptor, 0, (Codec) serializers[0].getValue(), taskSupport);
        }
        pbStructureEncoder.endStructure(pbSerialDescriptor);
    }

    @Override
    public final Object decode(Decoder pbDecoder) {
        SerialDescriptor pbSerialDescriptor = ToolExecutionSerializer.descriptor;
        FieldAccessor pbStructureDecoder = pbDecoder.beginStructure(pbSerialDescriptor);
        ValueHolder2[] serializers = ToolExecutionData.childSerializers;
        boolean z = true;
        int i = 0;
        TaskSupport taskSupport = null;
        while (z) {
            int elementIndex = pbStructureDecoder.countItems(pbSerialDescriptor);
            // -1 ends the loop, and index 0 is the only known element. Any other index goes to
            // Errors.unknownIndex, and decode returns null if that call returns.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    taskSupport = (TaskSupport) pbStructureDecoder.readMessageOrDefault(pbSerialDescriptor, 0, (Codec) serializers[0].getValue(), taskSupport);
                    // Bit 0 of i records that taskSupport was read; e.g. the mask is 1 when it
                    // appeared and 0 when it was absent.
                    i |= 1;
                } else {
                    Errors.unknownIndex(elementIndex);
                    return null;
                }
            } else {
                z = false;
            }
        }
        // The structure is released before the result is built.
        pbStructureDecoder.release(pbSerialDescriptor);
        return new ToolExecutionData(i, taskSupport);
    }

    @Override
    public final Codec[] childSerializers() {
        // The element serializer is passed through ComposeUtils2.toStableNode before being
        // returned.
        return new Codec[]{ComposeUtils2.toStableNode((Codec) ToolExecutionData.childSerializers[0].getValue())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
