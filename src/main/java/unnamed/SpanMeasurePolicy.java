/*
 * Builds the node for the range [start, end) taken from measureScope.k. The result is either a
 * single leaf or the children's nodes in list order, with span-typed filler from builder.l for
 * each uncovered stretch, combined by builder.i.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpanMeasurePolicy extends r0 {
    @Override
    public final gy5 E0(hy5 measureScope, List measurable, boolean topmost) {
        v33 span = zo3.Z;
        a42 builder = (a42) this.b_2;
        vt4 info = measureScope.k;
        o23 type = info.b;
        g52 range = info.a;
        int start = range.b;
        int end = range.i;
        // A non-null type whose b flag is set ignores the children and yields one leaf, picked by
        // h70.t0 from builder.l's result.
        if (type != null && type.b) {
            List leaves = builder.l(type, start, end);
            return new gy5((s) h70.t0(leaves), start, end);
        }
        ArrayList children = new ArrayList<>(measurable.size());
        gy5 first = (gy5) h70.v0(measurable);
        int firstStart;
        if (first != null) {
            firstStart = first.b;
        } else {
            firstStart = end;
        }
        // Gaps between children are filled with span-typed leaf nodes
        if (start != firstStart) {
            children.addAll(builder.l(span, start, firstStart));
        }
        int size = measurable.size();
        // Example: range [0, 10) with children [2, 5) and [5, 8) yields filler [0, 2), child one,
        // child two, then filler [8, 10); touching children get no filler between them. With no
        // children, firstStart equals end, so only [start, end) is filled.
        for (int index = 1; index < size; index++) {
            gy5 previous = (gy5) measurable.get(index - 1);
            gy5 current = (gy5) measurable.get(index);
            children.add(previous.a);
            int previousEnd = previous.c;
            int currentStart = current.b;
            if (previousEnd != currentStart) {
                children.addAll(builder.l(span, previousEnd, currentStart));
            }
        }
        if (!measurable.isEmpty()) {
            children.add(((gy5) h70.B0(measurable)).a);
            int lastEnd = ((gy5) h70.B0(measurable)).c;
            if (lastEnd != end) {
                children.addAll(builder.l(span, lastEnd, end));
            }
        }
        bc0 node = builder.i(type, children);
        return new gy5(node, start, end);
    }

    @Override
    public final void H0(hy5 measureScope, List list) {
        // Does nothing beyond a null check of the scope.
        measureScope.getClass();
    }

    public SpanMeasurePolicy(a42 builder) {
        super(builder);
    }
}
