/*
 * Immutable holder pairing an int start and end with a Function1 stored alongside them; it has no
 * behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntRangeMapping {
    public final int start;
    public final int end;
    public final Function1 mapping;

    public IntRangeMapping(int start, int end, Function1 mapping) {
        this.start = start;
        this.end = end;
        this.mapping = mapping;
    }
}
