/*
 * Serializes a Requests value with two optional elements, sampling at index 0 and elicitation at
 * index 1, through one descriptor built when the class initializes. deserialize asks the decoder
 * for element indices until it gets -1, reads each element with its own serializer, and records
 * the ones seen in a bit mask passed to the Requests constructor. serialize writes an element only
 * when it is non-null or the encoder requests defaults.
 */
package unnamed;

public final class TasksRequestsSerializer implements KSerializerBase {
    public static final TasksRequestsSerializer INSTANCE = new TasksRequestsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when handed to the
        // descriptor; moving it below would pass null.
        StackMapFrameInfo classSerialDescriptorBuilder = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ClientCapabilities.Tasks.Requests", INSTANCE, 2);
        classSerialDescriptorBuilder.addElement("sampling", true);
        classSerialDescriptorBuilder.addElement("elicitation", true);
        descriptor = classSerialDescriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        final FieldAccessor fieldAccessorBeginStructure = decoder.beginStructure(descriptor2);
        int reading = 1;
        // Bit 0 marks sampling and bit 1 elicitation: both read gives 3, only elicitation gives 2,
        // neither gives 0.
        int presentMask = 0;
        Sampling sampling = null;
        Elicitation elicitation = null;
        while (reading != 0) {
            final int index = fieldAccessorBeginStructure.countItems(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // The value read so far, null at first, is passed back in with each read.
                sampling = (Sampling) fieldAccessorBeginStructure.readMessageOrDefault(descriptor2, 0, SamplingTasksSerializer.instance, sampling);
                presentMask = presentMask | 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 goes to Errors.unknownIndex and ends
                    // decoding with null.
                    Errors.unknownIndex(index);
                    return null;
                }
                elicitation = (Elicitation) fieldAccessorBeginStructure.readMessageOrDefault(descriptor2, 1, ElicitationCreateSerializer.INSTANCE, elicitation);
                presentMask = presentMask | 2;
            }
        }
        fieldAccessorBeginStructure.release(descriptor2);
        return new Requests(presentMask, sampling, elicitation);
    }

    @Override
    public final void serialize(final ValueEncoder encoder, final Object obj) {
        Requests value = (Requests) obj;
        value.getClass();
        Elicitation elicitation = value.elicitation;
        Sampling sampling = value.sampling;
        SerialDescriptor descriptor2 = descriptor;
        final CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || sampling != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, SamplingTasksSerializer.instance, sampling);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || elicitation != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, ElicitationCreateSerializer.INSTANCE, elicitation);
        }
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override
    public final Codec[] childSerializers() {
        // Order must follow the element indices, sampling first, then elicitation.
        return new Codec[]{ComposeUtils2.toStableNode(SamplingTasksSerializer.instance), ComposeUtils2.toStableNode(ElicitationCreateSerializer.INSTANCE)};
    }
}
