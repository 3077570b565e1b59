/*
 * Joins three parent contracts and adds an emptiness test plus a raw item list.
 */
package unnamed;

import java.util.List;

public interface ItemCollection extends Countable, Indexable, TypeResolver {
    boolean isEmpty();

    List getItems();
}
