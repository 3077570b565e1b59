/*
 * Holds two lists, created empty with zero initial capacity, plus a mutable count field.
 */
package unnamed;

import java.util.ArrayList;

public final class PairedLists {
    public final ArrayList items;
    public final ArrayList entries;
    public int count;

    public PairedLists() {
        this.items = new ArrayList(0);
        this.entries = new ArrayList(0);
    }
}
