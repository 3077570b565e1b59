package unnamed;

/** Where text is built (TextBuilder implements it). */
public interface TextTarget {
}
