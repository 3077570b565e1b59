/*
 * Encodes and decodes byte arrays one element at a time on top of the shared array serializer
 * base. While decoding, a growable builder holds the partial result. toBuilder seeds a builder
 * from an existing array, readElement appends one decoded byte per call, writeContent writes the
 * first given number of bytes as indexed elements, and empty supplies the zero-length result.
 */
package unnamed;

/**
 * Serializer for byte arrays.
 */
public final class ByteArraySerializer extends ArraySerializerBase {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteCodec.INSTANCE);

    public ByteArraySerializer(Codec primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void readElement(FieldAccessor decoder, int index, Object builder) {
        ByteArrayBuilder append = (ByteArrayBuilder) builder;
        append.getClass();
        byte decodeByteElement = decoder.readByte(this.descriptor, index);
        // Capacity is ensured before the write so that buffer[position] is in bounds; position
        // then advances by one, e.g. from 3 to 4.
        ArrayBuilders.ensureCapacityDefault(append);
        byte[] bArr = append.buffer;
        int i = append.position;
        append.position = i + 1;
        bArr[i] = decodeByteElement;
    }

    @Override
    public final int collectionSize(Object objCollectionSize) {
        byte[] collectionSize = (byte[]) objCollectionSize;
        collectionSize.getClass();
        return collectionSize.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bArr = (byte[]) obj;
        bArr.getClass();
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = bArr;
        // Position starts at the array's length, so bytes read later are appended after the
        // existing ones; ensureCapacity(10) is requested before the builder is returned.
        builder.position = bArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        byte[] content = (byte[]) obj;
        encoder.getClass();
        content.getClass();
        // Only indices 0 to i-1 are written, so i must not exceed content.length or the array
        // access throws.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeByteElement(this.descriptor, i2, content[i2]);
        }
    }
}
