/*
 * Interface joining java.util.List with ListLike, declaring no members of its own.
 */
package unnamed;

import java.util.List;

public interface ValueList extends List, ListLike {
}
