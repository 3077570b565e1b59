package unnamed;

/** A test on one item. */
public interface ItemPredicate {
    boolean test(Object item);
}
