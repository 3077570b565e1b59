/*
 * Declares a single accessor for an item's key, typed as Object.
 */
package unnamed;

public interface KeyedItem {
    Object getKey();
}
