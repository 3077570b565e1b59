/*
 * Encoder contract for serialization. It covers primitive, string and null writes, element and
 * structure markers, inline encoders and the serializers module.
 */
package unnamed;

public interface ValueEncoder {

    void encodeLong(long value);

    void encodeString(String value);

    SerializerRegistry getSerializersModule();

    StructureEncoder beginStructure(TypeDescriptor descriptor);

    default void encodeSerializableValue(Codec codec, Object value) {
        // Throws when codec is null. Otherwise the codec calls back into this encoder's primitive
        // methods to write the value.
        codec.getClass();
        codec.encode(this, value);
    }

    void encodeNull();

    void encodeDouble(double value);

    void encodeShort(short value);

    void encodeByte(byte value);

    void encodeBoolean(boolean value);

    ValueEncoder encodeInline(TypeDescriptor descriptor);

    void encodeFloat(float value);

    void encodeChar(char value);

    void encodeElement(TypeDescriptor descriptor, int index);

    void encodeInt(int value);
}
