/*
 * Route segment selector that matches one fixed string against the path segment at a given index,
 * with equality based on that string.
 */
package unnamed;

import java.util.List;

public final class ConstantPathSegment extends RouteSelectorBase implements SegmentSelector {
    public final String value;

    public ConstantPathSegment(String value) {
        super();
        // Rejects a null value up front, since hashCode and toString read it unguarded.
        value.getClass();
        this.value = value;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConstantPathSegment)) {
            return false;
        }
        ConstantPathSegment constantPathSegment = (ConstantPathSegment) o;
        if (!Objects2.areEqual(this.value, constantPathSegment.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final ConstantTable evaluate(io.ktor.server.routing.a context, int index) {
        List list = context.d;
        // Matches only when the index lies inside the list held in context.d and the element there
        // equals value; an index past the end also gives zeroDelay.
        return (index >= list.size() || !Objects2.areEqual(list.get(index), this.value)) ? ConstantTable.zeroDelay : ConstantTable.unitScale;
    }
}
