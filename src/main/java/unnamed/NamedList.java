/*
 * Pairs a required name with a list of items; getClass throws on a null name.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public final ArrayList items;
    public final String name;

    public NamedList(String name, ArrayList items) {
        name.getClass();
        this.items = items;
        this.name = name;
    }
}
