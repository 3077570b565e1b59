/*
 * Contract for turning a SerialTypeInfo into the Codec that handles it.
 */
package unnamed;

public interface Converter {
    Codec convert(SerialTypeInfo info);
}
