/*
 * Declares a read contract for pulling typed values out of encoded data by an int index. Most
 * reads take a SerialDescriptor, while the byte, char, short and reference reads take a
 * DecodingBuffer instead. The message reads also take a Codec and an existing object, countItems
 * reports an item count for a descriptor, and release is handed a descriptor.
 */
package unnamed;

public interface FieldAccessor {
    int countItems(SerialDescriptor serialDescriptor);

    FieldType getDescriptor();

    boolean readBoolean(SerialDescriptor serialDescriptor, int i);

    byte readByte(DecodingBuffer decodingBuffer, int i);

    char readChar(DecodingBuffer decodingBuffer, int i);

    double readDouble(SerialDescriptor serialDescriptor, int i);

    float readFloat(SerialDescriptor serialDescriptor, int i);

    int readInt(SerialDescriptor serialDescriptor, int i);

    long readLong(SerialDescriptor serialDescriptor, int i);

    Object readMessage(SerialDescriptor serialDescriptor, int i, Codec codec, Object obj);

    Object readMessageOrDefault(SerialDescriptor serialDescriptor, int i, Codec codec, Object obj);

    Decoder readRef(DecodingBuffer decodingBuffer, int i);

    short readShort(DecodingBuffer decodingBuffer, int i);

    String readString(SerialDescriptor serialDescriptor, int i);

    void release(SerialDescriptor serialDescriptor);
}
