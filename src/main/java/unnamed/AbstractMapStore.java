package unnamed;

import java.util.HashMap;

/** A store over a map (MapBackedStore extends it). */
public abstract class AbstractMapStore {
    public final HashMap map;

    protected AbstractMapStore(HashMap map) {
        this.map = map;
    }
}
