/*
 * Serializes unsubscribe request parameters made of a required uri string and an optional meta
 * value. The descriptor built at class load fixes uri at index 0 and _meta at index 1; serialize,
 * deserialize and childSerializers all use those indices. Meta travels wrapped in ImageMetaWrapper
 * and is unwrapped on read, and decoding tracks the fields it saw in a bitmask passed to the
 * constructor.
 */
package unnamed;

public final class UnsubscribeRequestParamsSerializer implements KSerializerBase {
    public static final UnsubscribeRequestParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UnsubscribeRequestParamsSerializer unsubscribeRequestParamsSerializer = new UnsubscribeRequestParamsSerializer();
        INSTANCE = unsubscribeRequestParamsSerializer;

        StackMapFrameInfo f = new StackMapFrameInfo("io.modelcontextprotocol.kotlin.sdk.types.UnsubscribeRequestParams", unsubscribeRequestParamsSerializer, 2);
        // uri is added with the flag false and _meta with the flag true.
        f.addElement("uri", false);
        f.addElement("_meta", true);
        descriptor = f;
    }

        @Override
        public final void serialize(ValueEncoder valueEncoder, Object obj) {
        UnsubscribeRequestParams valueNotNull = (UnsubscribeRequestParams) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = valueEncoder.beginStructure(serialDescriptor);
        String uri = valueNotNull.uri;
        ImageMeta meta = valueNotNull.meta;
        // uri is always written, at index 0.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, uri);
        // Meta is written only when it is non-null or the encoder asks for defaults; a non-null
        // value is wrapped first, and null is written as null.
        if (compositeEncoderBeginStructure.shouldWriteDefault(serialDescriptor) || meta != null) {
            ImageMetaWrapper serializable = null;
            ImageMetaWrapperSerializer nullableSerializer = ImageMetaWrapperSerializer.INSTANCE;
            if (meta != null) {
                serializable = new ImageMetaWrapper(meta);
            }
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, nullableSerializer, serializable);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

        @Override
        public final Object deserialize(Decoder decoder) {
        int iDecodeElementIndex;
        SerialDescriptor serialDescriptor = descriptor;
        FieldAccessor fieldAccessorBeginStructure = decoder.beginStructure(serialDescriptor);
        String string = null;
        ImageMeta meta = null;
        boolean z = true;
        int i = 0;
        // Reads element indices until -1 marks the end; any index other than 0 or 1 goes to
        // Errors.throwUnknownIndex, and null is returned.
        while (z) {
            iDecodeElementIndex = fieldAccessorBeginStructure.countItems(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex != 0) {
                    if (iDecodeElementIndex != 1) {
                        Errors.throwUnknownIndex(iDecodeElementIndex);
                        return null;
                    } else {
                        ImageMetaWrapper serializable = null;
                        ImageMetaWrapperSerializer nullableSerializer = ImageMetaWrapperSerializer.INSTANCE;
                        // The meta decoded so far is wrapped and passed as the previous value, and
                        // the result is unwrapped through its value field, so a null wrapper
                        // yields null meta.
                        if (meta != null) {
                            serializable = new ImageMetaWrapper(meta);
                        }
                        ImageMetaWrapper serializable2 = (ImageMetaWrapper) fieldAccessorBeginStructure.readMessageOrDefault(serialDescriptor, 1, nullableSerializer, serializable);
                        meta = serializable2 != null ? serializable2.value : null;
                        // Bit 2 marks _meta and bit 1 marks uri, so input with both gives mask 3,
                        // uri alone gives 1, and meta alone gives 2 with a null string.
                        i |= 2;
                    }
                } else {
                    string = fieldAccessorBeginStructure.readString(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        fieldAccessorBeginStructure.release(serialDescriptor);
        return new UnsubscribeRequestParams(i, string, meta);
    }

    @Override
    public final Codec[] childSerializers() {
        // The codec order, string first and the wrapped meta codec second, matches descriptor
        // indices 0 and 1.
        Codec stableNode = ComposeUtils2.toStableNode(ImageMetaWrapperSerializer.INSTANCE);
        return new Codec[]{StringSerializer.INSTANCE, stableNode};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
