/*
 * Stores values given at construction and hands them back through the accessors a, c, d, e and f,
 * so the result is immutable once built. b() reports placement to onPlaced, passing either the
 * layout node's own x value or a freshly built b35 describing width, layout direction and two more
 * values read from the layout scope.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureResultImpl implements ga3 {
    public final int height;
    public final SizedFactory layoutScope;
    public final Function1 onPlaced;
    public final int width;
    public final int baseline;
    public final Map alignmentLines;
    public final Function1 placement;
    public final Function2 content;
    public MeasureResultImpl(int width, int baseline, Map alignmentLines, Function1 placement, Function2 content, SizedFactory layoutScope, Function1 onPlaced) {
        this.width = width;
        this.layoutScope = layoutScope;
        this.onPlaced = onPlaced;
        // Both size fields take the first argument.
        this.height = width;
        this.baseline = baseline;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
        this.content = content;
    }

    @Override
    public final Map a() {
        return this.alignmentLines;
    }

    @Override
    public final void b() {
        SizedFactory sizedFactory = this.layoutScope;
        // A layout node already carries the value to report; any other scope needs a b35 assembled
        // from its properties.
        boolean isNode = sizedFactory instanceof androidx.compose.ui.node.k;
        Function1 callback = this.onPlaced;
        if (isNode) {
            callback.invoke(((androidx.compose.ui.node.k) sizedFactory).x);
        } else {
            // A new b35 is allocated on every b() call in this branch.
            callback.invoke(new b35(this.width, sizedFactory.getLayoutDirection(), sizedFactory.g(), sizedFactory.x0()));
        }
    }

    @Override
    public final int c() {
        return this.baseline;
    }

    @Override
    public final Function1 d() {
        return this.placement;
    }

    @Override
    public final int e() {
        // Because height was assigned from width, e() returns the first constructor argument; a
        // width of 120 gives e() = 120.
        return this.height;
    }

    @Override
    public final Function2 f() {
        return this.content;
    }
}
