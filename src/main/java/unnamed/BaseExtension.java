package unnamed;

/** The base class of EmptyExtension; it names no members. */
public abstract class BaseExtension {
}
