/*
 * Declares a codec that encodes a value, decodes one and exposes its descriptor.
 */
package unnamed;

public interface Codec {
    void encode(ValueEncoder encoder, Object value);

    Object decode(Decoder decoder);

    SerialDescriptor getDescriptor();
}
