package unnamed;

/** The base class of ObjectConstants; it names no members. */
public abstract class ConstantsBase {
}
