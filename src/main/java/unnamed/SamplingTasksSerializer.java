/*
 * Serializes the sampling-tasks capability object, which has one nullable createMessage field. The
 * descriptor built at class load fixes element index 0 for that field, and serialize, deserialize
 * and childSerializers all refer to that index. Decoding records which fields were present in a
 * bitmask that is passed to the constructor.
 */
package unnamed;

public final class SamplingTasksSerializer implements KSerializerBase {
    public static final SamplingTasksSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SamplingTasksSerializer samplingTasksSerializer = new SamplingTasksSerializer();
        INSTANCE = samplingTasksSerializer;

        // The single element createMessage is added with the flag true.
        StackMapFrameInfo f = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.ClientCapabilities.Tasks.Requests.Sampling", samplingTasksSerializer, 1);
        f.addElement("createMessage", true);
        descriptor = f;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        SamplingTasks valueNotNull = (SamplingTasks) obj;
        ImageMeta imageMeta = valueNotNull.createMessage;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = valueEncoder.beginStructure(serialDescriptor);
        // A null createMessage is written only when the encoder asks for defaults; otherwise the
        // field is left out.
        if (compositeEncoderBeginStructure.shouldWriteDefault(serialDescriptor) || imageMeta != null) {
            MetaSerializer metaSerializer = MetaSerializer.INSTANCE;
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, metaSerializer, imageMeta);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int iDecodeElementIndex;
        SerialDescriptor serialDescriptor = descriptor;
        FieldAccessor fieldAccessorBeginStructure = decoder.beginStructure(serialDescriptor);
        ImageMeta meta = null;
        boolean z = true;
        int i = 0;
        // Reads element indices until -1. Index 0 decodes meta, passing the current value as the
        // previous one. Any other index goes to Errors.throwUnknownIndex, and null is returned.
        while (z) {
            iDecodeElementIndex = fieldAccessorBeginStructure.countItems(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex != 0) {
                    Errors.throwUnknownIndex(iDecodeElementIndex);
                    return null;
                } else {
                    meta = (ImageMeta) fieldAccessorBeginStructure.readMessageOrDefault(serialDescriptor, 0, MetaSerializer.INSTANCE, meta);
                    // Bit 1 records that createMessage was present: empty input gives mask 0 and
                    // null meta, while one createMessage entry gives mask 1.
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        fieldAccessorBeginStructure.release(serialDescriptor);
        return new SamplingTasks(i, meta);
    }

    @Override
    public final Codec[] childSerializers() {
        // Has one child codec, at index 0, built by toStableNode over MetaSerializer.
        return new Codec[]{ComposeUtils2.toStableNode(MetaSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
