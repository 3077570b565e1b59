/*
 * Abstract container for an insertion-ordered map of extras. equals accepts any CreationExtras
 * subclass and compares only the maps through k41.h, while hashCode and toString also read only
 * that map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CreationExtras) {
            return k41.h(this.extras, ((CreationExtras) other).extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
