/*
 * Yields a value by running a stored function on a LocalValueMap, recomputing it on every getValue
 * call with no caching.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComputedValueHolder implements ValueHolder {
    public final Function1 compute;

    public ComputedValueHolder(Function1 function1) {
        this.compute = function1;
    }

    @Override // unnamed.ValueHolder
    public final Object getValue(LocalValueMap localValueMap) {
        return this.compute.invoke(localValueMap);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputedValueHolder)) {
            return false;
        }
        // Equality and hashing depend only on the function, so holders wrapping the same function
        // instance compare equal.
        return FormatSizeIcons.areEqual(this.compute, ((ComputedValueHolder) obj).compute);
    }

    public final int hashCode() {
        return this.compute.hashCode();
    }

    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
