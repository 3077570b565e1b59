/*
 * Serializes a UShortArrayHolder as a sequence of short elements. Writing encodes the stored
 * shorts in index order. Reading first turns a holder into a ShortArrayBuilder whose position sits
 * at the end of its content, then appends each decoded short there.
 */
package unnamed;

public final class ShortArraySerializer extends ArraySerializerBase {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(UShortSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((UShortArrayHolder) obj).storage.length;
    }

    @Override
    public final void readElement(FieldAccessor decoder, int i, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        // The element is decoded before the builder check. It is then stored at position, and
        // position goes up by one; for example, position 3 writes buffer[3] and leaves position at
        // 4.
        short value = decoder.readRef(this.descriptor, i).decodeShort();
        BuilderChecks.checkBuilder(builder);
        int index = builder.position;
        builder.position = index + 1;
        builder.buffer[index] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] storage = ((UShortArrayHolder) obj).storage;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.buffer = storage;
        // Starting position at the existing length makes decoded elements append after the current
        // content instead of overwriting it.
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        short[] ss = new short[0];
        return new UShortArrayHolder(ss);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        short[] storage = ((UShortArrayHolder) obj).storage;
        // Only the first i entries are written, so i must not exceed storage.length.
        for (int index = 0; index < i; index++) {
            encoder.encodeInlineElement(this.descriptor, index).encodeShort(storage[index]);
        }
    }

    public ShortArraySerializer(Codec codec) {
        super(codec);
    }
}
