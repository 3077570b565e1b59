/*
 * Node that attaches a draw modifier as its delegate when it is constructed and hands
 * semanticsState to the semantics receiver in b1. F and k1 both return false.
 */
package unnamed;

public final class CircleBorderNode extends AggregateNode implements zs4 {

    public final androidx.compose.ui.draw.a drawModifier;

    public es cache;
    public float radius;
    public SolidBrush color;
    public SemanticsStateHolder semanticsState;

    public CircleBorderNode(float radius, SolidBrush color, SemanticsStateHolder semanticsState) {
        this.radius = radius;
        this.color = color;
        this.semanticsState = semanticsState;

        final var drawCallback = new DrawCallback(7, this);
        final var drawModifier = new androidx.compose.ui.draw.a(new androidx.compose.ui.draw.b(), drawCallback);
        // Delegating here attaches the modifier as part of this node, and the drawModifier field
        // keeps that same instance.
        delegate(drawModifier);
        this.drawModifier = drawModifier;
    }

    @Override
    public final boolean F() {
        return false;
    }

    @Override
    public final void b1(SemanticsReceiver theSemanticsReceiver) {
        // Semantics come from the current semanticsState field, so replacing that field changes
        // what the next b1 call reports.
        androidx.compose.ui.semantics.f.h(theSemanticsReceiver, semanticsState);
    }

    @Override
    public final boolean k1() {
        return false;
    }
}
