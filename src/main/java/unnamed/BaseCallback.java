package unnamed;

/** The callback type LongCallback extends; it names no members. */
public interface BaseCallback {
}
