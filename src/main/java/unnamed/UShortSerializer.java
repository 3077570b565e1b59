/*
 * Encodes a UShortValue as an inline value around its short field and decodes it back the same
 * way; the descriptor wraps ShortSerializer under the name kotlin.UShort.
 */
package unnamed;

public final class UShortSerializer implements Codec {

    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final InlineDescriptor descriptor = InlineDescriptors.inlinePrimitive(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The raw short passes through unchanged in both directions.
        short value = ((UShortValue) obj).value;
        encoder.encodeInline(UShortSerializer.descriptor).encodeShort(value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShortValue(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
