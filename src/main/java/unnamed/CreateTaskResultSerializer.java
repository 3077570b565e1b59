/*
 * Serializer for CreateTaskResult with a required "task" element at index 0 and an optional,
 * nullable "_meta" element at index 1, both described by the descriptor built once in the static
 * block. Decoding reads elements in whatever order the decoder reports them and records which ones
 * appeared in a bit mask handed to the result's constructor. Encoding always writes task, then
 * writes meta only when needed.
 */
package unnamed;

public final class CreateTaskResultSerializer implements KSerializerBase {
    public static final CreateTaskResultSerializer INSTANCE = new CreateTaskResultSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer metaSerializer = ComposeUtils2.nullable(MetaSerializer.INSTANCE);
        return new KSerializer[]{TaskInfoSerializer.INSTANCE, metaSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seenMask = 0;
        TaskInfo task = null;
        McpRequest meta = null;

        while (reading) {
            int index;
            // countItems yields the next element index, or -1 once the structure is exhausted.
            // Example: input holding only task sets seenMask to 1 and leaves meta null; input with
            // both elements gives 3.
            if ((index = composite.countItems(serialDescriptor)) != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to failUnknownIndex, and the method
                        // then returns null instead of a result.
                        ErrorUtils.failUnknownIndex(index);
                        return null;
                    }

                    meta = (McpRequest) composite.readMessageOrDefault(serialDescriptor, 1, MetaSerializer.INSTANCE, meta);
                    seenMask |= 2;
                } else {
                    task = (TaskInfo) composite.readMessage(serialDescriptor, 0, TaskInfoSerializer.INSTANCE, task);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        // endStructure must follow the loop so the decoder can finish the enclosing object.
        composite.endStructure(serialDescriptor);
        return new CreateTaskResult(seenMask, task, meta);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        final CreateTaskResult result = (CreateTaskResult) value;
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        TaskInfoSerializer taskSerializer = TaskInfoSerializer.INSTANCE;
        TaskInfo task = result.task;
        McpRequest meta = result.meta;
        composite.encodeSerializableElement(serialDescriptor, 0, taskSerializer, task);
        // "_meta" is optional and only written when set or when defaults are encoded
        if (composite.shouldEncodeElementDefault(serialDescriptor) || meta != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, MetaSerializer.INSTANCE, meta);
        }

        composite.endStructure(serialDescriptor);
    }

    static {
        // INSTANCE is declared above this block, so it already exists when it is passed to the
        // descriptor. The true flag marks "_meta" as optional; false makes "task" required.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.CreateTaskResult", INSTANCE, 2);
        generated.addElement("task", false);
        generated.addElement("_meta", true);
        descriptor = generated;
    }
}
