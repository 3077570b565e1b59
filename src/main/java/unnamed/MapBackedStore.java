/*
 * AbstractMapStore built from a given HashMap, adding no behavior of its own.
 */
package unnamed;

import java.util.HashMap;

public final class MapBackedStore extends AbstractMapStore {
    public MapBackedStore(HashMap hashMap) {
        super(hashMap);
    }
}
