/*
 * Marker type whose serialization is delegated to RequestSerializerResolver, with a shared
 * companion instance.
 */
package unnamed;

@SerializableWith(with = RequestSerializerResolver.class)
public interface ContentSerializable {
    public static final ContentSerializableCompanion Companion = ContentSerializableCompanion.INSTANCE;
}
