package unnamed;

/** The base class of AbstractBase; it names no members. */
public abstract class BaseElement {
}
