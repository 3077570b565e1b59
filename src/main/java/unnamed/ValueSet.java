/*
 * Implements SetProvider by storing the Set passed to its constructor as items.
 */
package unnamed;

import java.util.Set;

public final class ValueSet implements SetProvider {
    public final Set items;

    public ValueSet(Set items) {
        this.items = items;
    }
}
