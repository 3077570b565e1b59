/*
 * Single-method predicate that reports a boolean relation between two Item values.
 */
package unnamed;

public interface ItemComparator {
    boolean compare(Item first, Item second);
}
