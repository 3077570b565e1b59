/*
 * List type that also carries the MarkerList interface and adds no members.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, MarkerList {
}
