package unnamed;

/** The type BaseDescriptor implements; it names no members. */
public interface SerializerSource {
}
