package unnamed;

/** The base class of DefaultSubclass; it names no members. */
public abstract class BaseVariant {
}
