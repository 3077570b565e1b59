/*
 * Describes a value class with several underlying properties. It keeps the property list and a map
 * built from that list once, at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldValueClassRepresentation extends ValueClassRepresentation {
    public final ArrayList underlyingProperties;
    public final Map typesByName;

    public MultiFieldValueClassRepresentation(ArrayList arrayList) {
        this.underlyingProperties = arrayList;
        // Derived once here, so changes to the list afterwards do not rebuild this map.
        this.typesByName = kotlin.collections.a.Q(arrayList);
    }

    @Override
    public final String toString() {
        // Only the list is printed, because the map comes from it.
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingProperties + ')';
    }
}
