/*
 * Combines a list of item predicates with logical AND, testing them in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class AllPredicate implements ItemPredicate {

    public final ArrayList predicates;

    public AllPredicate(ArrayList arrayList) {
        this.predicates = arrayList;
    }

    @Override
    public final boolean test(Object obj) {
        // Stops at the first predicate that rejects the item, so an empty list accepts every item.
        Iterator it = this.predicates.iterator();
        while (it.hasNext()) {
            if (!((ItemPredicate) it.next()).test(obj)) {
                return false;
            }
        }
        return true;
    }
}
