/*
 * Stateless singleton ParameterMap with no entries: lookups give null, both name and entry sets
 * are the shared empty set, and names count as case-insensitive.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class EmptyParameters implements ParameterMap {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    @Override
    public List getValues(String str) {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Set entries() {
        return EmptySet.INSTANCE;
    }

    @Override
    public boolean getCaseInsensitiveName() {
        return true;
    }

    @Override
    public Set names() {
        return EmptySet.INSTANCE;
    }

    /**
     * Any ParameterMap that reports isEmpty counts as equal, so an empty map of another class
     * matches this one.
     */
    public boolean equals(Object other) {
        return (other instanceof ParameterMap) && ((ParameterMap) other).isEmpty();
    }

    public String toString() {
        return "Parameters " + names();
    }
}
