package unnamed;

/** A holder of a set (ValueSet implements it). */
public interface SetProvider {
}
