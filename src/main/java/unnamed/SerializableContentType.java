/*
 * Marker interface serialized by SerializableContentTypeSerializer, exposing a shared Companion
 * constant.
 */
package unnamed;

@SerializedBy(with = SerializableContentTypeSerializer.class)
public interface SerializableContentType {

    SerializableContentTypeCompanion Companion = SerializableContentTypeCompanion.INSTANCE;
}
