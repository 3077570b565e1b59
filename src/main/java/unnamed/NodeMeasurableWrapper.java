/*
 * Answers measurement and intrinsic-size requests for a layout node. Each of the five overrides
 * follows the same steps. It reads the node's i0 and E fields, null-checks E and the result of
 * E.x1(), then calls one method on i0 with this wrapper, that x1 result and the incoming argument.
 * measure first records the constraints, then hands the value returned from i0.o to
 * updateMeasureResult, and returns this wrapper itself. calculateAlignmentLine computes its
 * position through ComposeUtils4 and stores it in alignmentLineCache before returning it.
 */
package unnamed;

import androidx.compose.ui.node.f;
import androidx.compose.ui.node.g;
import androidx.compose.ui.node.n;

public final class NodeMeasurableWrapper extends BaseLookaheadNode {
    public final g layoutNode;

    public NodeMeasurableWrapper(g layoutNode) {
        super(layoutNode);

        this.layoutNode = layoutNode;
    }

    @Override
    public final ModifierNode measure(long constraints) {
        setMeasurementConstraints(constraints);
        new MeasureConstraints(constraints);
        g owner = this.layoutNode;
        f modifierNode = owner.i0;
        n wrapped = owner.E;
        // getClass throws NullPointerException when E is null, before any call to i0 is made.
        wrapped.getClass();
        BaseLookaheadNode delegate = wrapped.x1();
        // The same check applies to the result of x1(), and each of the four intrinsic methods
        // below repeats it.
        delegate.getClass();
        BaseLookaheadNode.updateMeasureResult(this, modifierNode.o(this, delegate, constraints));
        return this;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineKey line) {
        int position = ComposeUtils4.computeAlignmentLine(this, line);
        alignmentLineCache.put(position, line);
        return position;
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        g owner = this.layoutNode;
        f modifierNode = owner.i0;
        n wrapped = owner.E;
        wrapped.getClass();
        BaseLookaheadNode delegate = wrapped.x1();
        delegate.getClass();
        return modifierNode.D(this, delegate, size);
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        g owner = this.layoutNode;
        f modifierNode = owner.i0;
        n wrapped = owner.E;
        wrapped.getClass();
        BaseLookaheadNode delegate = wrapped.x1();
        delegate.getClass();
        return modifierNode.z(this, delegate, size);
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        g owner = this.layoutNode;
        f modifierNode = owner.i0;
        n wrapped = owner.E;
        wrapped.getClass();
        BaseLookaheadNode delegate = wrapped.x1();
        delegate.getClass();
        return modifierNode.l(this, delegate, size);
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        g owner = this.layoutNode;
        f modifierNode = owner.i0;
        n wrapped = owner.E;
        wrapped.getClass();
        BaseLookaheadNode delegate = wrapped.x1();
        delegate.getClass();
        return modifierNode.a(this, delegate, size);
    }
}
