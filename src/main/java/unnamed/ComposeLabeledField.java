/*
 * Composable content that lays out a labelled input row. The row holds a weighted box that shows
 * the label as a placeholder while the text field is empty, and then the caller's input lambda.
 * Trailing content, when present, follows after a spacer. invoke receives the input lambda, the
 * composer and change flags. It opens a row node, then a box node inside it, and each group it
 * opens is closed by a matching end call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLabeledField implements Function3 {

    /**
     * When true, the row and the inner box align to the end and the placeholder label is limited
     * to one line. When false, they align to the start and the label may wrap.
     */
    public final boolean alignEnd;

    /**
     * Wrapped in Color2 and provided as LocalColors.CONTENT around the trailing content only.
     */
    public final long color;

    /**
     * Optional trailing slot. When null it is left out. Otherwise an empty Box sized 8f comes
     * first, then this content.
     */
    public final Function3 content;

    public final String label;

    public final long labelColor;

    public final ObservableState textFieldState;

    public ComposeLabeledField(boolean alignEnd, long color, Function3 content, String label, long labelColor, ObservableState textFieldState) {
        this.alignEnd = alignEnd;
        this.color = color;
        this.content = content;
        this.label = label;
        this.labelColor = labelColor;
        this.textFieldState = textFieldState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 inputContent = (Function2) p1;
        ComposeContext composer = (ComposeContext) p2;
        int flags = (Integer) p3;
        inputContent.getClass();
        int changed = flags;
        // When neither bit 2 nor bit 4 of the incoming flags is set, the change state of
        // inputContent is worked out here. It is 4 if the composer reports it changed, else 2, so
        // flags 0 become 4 or 2.
        if ((flags & 6) == 0) {
            if (composer.changed(inputContent)) {
                changed |= 4;
            } else {
                changed |= 2;
            }
        }
        // The second argument is false only when changed & 19 equals 18. For example, changed 18
        // gives false, while changed 2 or 4 gives true. When shouldExecute returns false, the
        // whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            BaseBallHost rowModifier = LayoutModifiers.EMPTY;
            boolean alignEnd = this.alignEnd;
            RowAlignment rowAlignment = alignEnd ? Alignments.rowEnd : Alignments.rowStart;
            RowPolicy rowMeasure = RowPolicies.create(Arrangements.START, rowAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            BallHost state = androidx.compose.ui.b.c(composer, rowModifier);
            UiNodeHolder.COMPANION.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            // While inserting, a new node is built from the factory; otherwise the existing node
            // is reused. The setters that follow write policy, locals, key hash and modifier into
            // this open node, which the final end(true) closes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            InsetsControllerBase.set(composer, rowMeasure, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            InsetsControllerBase.set(composer, locals, setLocals);
            Integer hash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            InsetsControllerBase.set(composer, hash, setKeyHash);
            Function1 updateKeyHash = androidx.compose.ui.node.d.h;
            InsetsControllerBase.update(composer, updateKeyHash);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            InsetsControllerBase.set(composer, state, setModifier);

            composer.startReplaceGroup(1978431136);
            composer.end(false);
            // The box modifier wraps WeightModifier(1f, true) in paddingDefault. The box reuses
            // the factory and setter functions captured for the row.
            BallHost boxModifier = LayoutModifiers.paddingDefault(new WeightModifier(1f, true), 0f, 0f, 2);
            LayoutPolicy stackPolicy = BoxPolicies.forAlignment(alignEnd ? Alignments.boxEnd : Alignments.boxStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues boxLocals = composer.currentLocals();
            BallHost state2 = androidx.compose.ui.b.c(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.set(composer, stackPolicy, setPolicy);
            InsetsControllerBase.set(composer, boxLocals, setLocals);
            // Same key-hash set and update as done for the row, combined into one helper call.
            MiscHelpers.setKeyAndUpdate(boxKeyHash, composer, setKeyHash, composer, updateKeyHash);
            InsetsControllerBase.set(composer, state2, setModifier);
            // The label acts as a placeholder while the input is empty
            String label;
            // Both branches open a replace group, so the end(false) after them always has a match.
            // The label is drawn only when the text length is 0 and label is non-null.
            if (((InputValue) textFieldState.getValue()).annotated.text.length() == 0 && (label = this.label) != null) {
                composer.startReplaceGroup(-1742991074);
                TextStyleSpec style = ((ThemeState) composer.consume(BooleanDefaultHolder.LOCAL_THEME)).typography.labelStyle;
                // End-aligned labels keep to one line. Otherwise Integer.MAX_VALUE lets the text
                // wrap.
                int maxLines = alignEnd ? 1 : Integer.MAX_VALUE;
                TextViews.showText(label, null, labelColor, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0, null, style, composer, 0, 384, 110586);
            } else {
                composer.startReplaceGroup(-1750468026);
            }
            composer.end(false);
            // Only the bits under mask 14 are forwarded to the input lambda.
            inputContent.invoke(composer, changed & 14);
            // Closes the box node; the row node stays open for the trailing content.
            composer.end(true);
            Function3 snackbar = this.content;
            // As with the label, both branches open a replace group to balance the end(false) that
            // follows.
            if (snackbar != null) {

                composer.startReplaceGroup(1986435708);
                ComposeUtils3.Box(composer, LayoutModifiers.sized(BaseModifier.EMPTY, 8f));
                ProviderHelpers.provide(LocalColors.CONTENT.provides(new Color2(this.color)),
                        ComposableLambdas.remember(-1846856400, new ContentLambda(snackbar, 3), composer),
                        composer,
                        56
                );
            } else {
                composer.startReplaceGroup(1978431136);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
