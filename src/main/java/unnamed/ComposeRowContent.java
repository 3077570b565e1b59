/*
 * Composable box content for one row. It builds a padded modifier that also blocks clicks when the
 * row is disabled. It then opens a start-aligned box node, renders the row's icon inside it and
 * closes the node.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.chat.composable.action.ClickBlockerHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeRowContent implements Function3 {

    public final RowState state;

    /**
     * Passed twice to withPaddingEdges, alongside the fixed values 4f and 6f.
     */
    public final float horizontalPadding;

    public ComposeRowContent(RowState state, float horizontalPadding) {
        this.state = state;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxLayoutScope box = (BoxLayoutScope) p1;
        ComposeContext composer = (ComposeContext) p2;
        ((Integer) p3).getClass();
        box.getClass();
        BallHost modifier = LayoutModifiers.EMPTY;
        RowState state = this.state;
        boolean enabled = state.enabled;
        UnitValue unit = UnitValue.INSTANCE;
        // A disabled row swallows pointer input
        BallHost clickModifier = !enabled ? PointerModifiers.withHandler(modifier, unit, ClickBlockerHandler.INSTANCE) : modifier;
        float padding = this.horizontalPadding;
        BallHost padded = ComposeUtils2.withPaddingEdges(clickModifier, padding, 4f, padding, 6f);
        LayoutPolicy boxPolicy = BoxPolicies.forAlignment(Alignments.boxStart, false);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalValues locals = composer.currentLocals();
        BallHost materialized = androidx.compose.ui.b.c(composer, padded);
        UiNodeHolder.COMPANION.getClass();
        Function0 factory = androidx.compose.ui.node.d.b;
        // While inserting, a new node is created from the factory; otherwise the existing one is
        // reused. Policy, locals, key hash and modifier are then written into it, in that order,
        // before end(true) closes it.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        InsetsControllerBase.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
        InsetsControllerBase.set(composer, locals, androidx.compose.ui.node.d.e);
        InsetsControllerBase.set(composer, keyHash, androidx.compose.ui.node.d.g);
        InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
        InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
        // Rendered while the box node is still open, so the icon becomes its child; it has to stay
        // before end(true).
        ComposeUtils5.renderIcon(state.icon, null, composer, 0);
        composer.end(true);
        return unit;
    }
}
