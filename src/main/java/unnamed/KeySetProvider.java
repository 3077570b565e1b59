/*
 * Contract for any object that can report its keys as a Set.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider {
    Set getKeys();
}
