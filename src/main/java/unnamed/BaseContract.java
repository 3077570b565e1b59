package unnamed;

/** The type ExtendedContract extends; it names no members. */
public interface BaseContract {
}
