/*
 * Converts TaskStatusNotificationParams to and from a structured encoding through eight indexed
 * elements, all described by one shared descriptor. serialize writes the fields in index order and
 * leaves out three optional ones when they are null, unless the encoder asks for defaults.
 * deserialize reads elements in whatever order the decoder yields them, records which indices
 * appeared in a bitmask and passes that mask with the values to the constructor. childSerializers
 * lists the per-element serializers in the same index order.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.TaskStatus;

public final class TaskStatusNotificationParamsSerializer implements GeneratedSerializer {
    /**
     * Static initialisers run in textual order, so this is created before the static block and the
     * descriptor can reference it.
     */
    public static final TaskStatusNotificationParamsSerializer instance = new TaskStatusNotificationParamsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TaskStatusNotificationParams value = (TaskStatusNotificationParams) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // The status serializer comes from slot 1 of the class's serializer array, resolved
        // through getValue.
        ValueHolder2[] valueHolder2Arr = TaskStatusNotificationParams.serializers;
        compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, value.taskId);
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 1, (KSerializer) valueHolder2Arr[1].getValue(), value.status);
        // statusMessage, pollInterval and _meta are optional, so each is skipped when null unless
        // the encoder requests defaults.
        if (compositeEncoderBeginStructure.shouldEncodeDefaults(descriptor2) || value.statusMessage != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.instance, value.statusMessage);
        }
        compositeEncoderBeginStructure.encodeStringElement(descriptor2, 3, value.createdAt);
        compositeEncoderBeginStructure.encodeStringElement(descriptor2, 4, value.lastUpdatedAt);
        LongSerializer longSerializer = LongSerializer.instance;
        // ttl is written every time, even when null, because the descriptor marks it as not
        // optional.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 5, longSerializer, value.ttl);
        if (compositeEncoderBeginStructure.shouldEncodeDefaults(descriptor2) || value.pollInterval != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 6, longSerializer, value.pollInterval);
        }
        if (compositeEncoderBeginStructure.shouldEncodeDefaults(descriptor2) || value.meta != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 7, JsonObjectSerializer.instance, value.meta);
        }
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        ValueHolder2[] valueHolder2Arr = TaskStatusNotificationParams.serializers;
        String string = null;
        TaskStatus taskStatus = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Long l = null;
        Long l2 = null;
        JsonObject meta = null;
        // Bitmask of the elements seen, where element n sets bit 1 << n. A payload with taskId,
        // status, createdAt, lastUpdatedAt and ttl yields 1 + 2 + 8 + 16 + 32 = 59.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor2);
            switch (elementIndex) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    string = compositeDecoder.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    // The previous value is passed back in, so a repeated element is handed what
                    // was already read.
                    taskStatus = (TaskStatus) compositeDecoder.decodeSerializableElement(descriptor2, 1, (KSerializer) valueHolder2Arr[1].getValue(), taskStatus);
                    i |= 2;
                    break;
                case 2:
                    str2 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.instance, str2);
                    i |= 4;
                    break;
                case 3:
                    str3 = compositeDecoder.decodeStringElement(descriptor2, 3);
                    i |= 8;
                    break;
                case 4:
                    // Index 4 is lastUpdatedAt and lands in str, while createdAt at index 3 lands
                    // in str3. The constructor call below puts them back in order.
                    str = compositeDecoder.decodeStringElement(descriptor2, 4);
                    i |= 16;
                    break;
                case 5:
                    l = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, LongSerializer.instance, l);
                    i |= 32;
                    break;
                case 6:
                    l2 = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, LongSerializer.instance, l2);
                    i |= 64;
                    break;
                case 7:
                    meta = (JsonObject) compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, JsonObjectSerializer.instance, meta);
                    i |= 128;
                    break;
                default:
                    // Any index outside 0..7 stops decoding through throwUnknownField.
                    Errors.throwUnknownField(elementIndex);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // Elements that were never read are passed as null, and the mask tells the constructor
        // which ones were present.
        return new TaskStatusNotificationParams(i, string, taskStatus, str2, str3, str, l, l2, meta);
    }

    @Override
    public final KSerializer[] childSerializers() {
        ValueHolder2[] valueHolder2Arr = TaskStatusNotificationParams.serializers;
        StringSerializer stringSerializer = StringSerializer.instance;
        // The order must match the descriptor indices. Nullable wrappers mark statusMessage, ttl,
        // pollInterval and _meta.
        return new KSerializer[]{stringSerializer, (KSerializer) valueHolder2Arr[1].getValue(), BuiltinSerializers.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializers.getNullable(LongSerializer.instance), BuiltinSerializers.getNullable(LongSerializer.instance), BuiltinSerializers.getNullable(JsonObjectSerializer.instance)};
    }

    static {
        // The names and their order here define the indices used above. true marks an element as
        // optional, and _meta is the serial name of the meta field.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.modelcontextprotocol.kotlin.sdk.types.TaskStatusNotificationParams", instance, 8);
        generatedDescriptor.addElement("taskId", false);
        generatedDescriptor.addElement("status", false);
        generatedDescriptor.addElement("statusMessage", true);
        generatedDescriptor.addElement("createdAt", false);
        generatedDescriptor.addElement("lastUpdatedAt", false);
        generatedDescriptor.addElement("ttl", false);
        generatedDescriptor.addElement("pollInterval", true);
        generatedDescriptor.addElement("_meta", true);
        descriptor = generatedDescriptor;
    }
}
