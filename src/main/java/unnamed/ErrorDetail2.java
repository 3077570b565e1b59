package unnamed;

/** The type MarkerImpl implements; it names no members. */
public interface ErrorDetail2 {
}
