package unnamed;

/** The type TypedMarker extends; it names no members. */
public interface ResultType {
}
