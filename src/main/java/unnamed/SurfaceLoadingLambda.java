/*
 * Row content lambda that shows either a loading spinner or a text label, coloured by whether the
 * item is selected. When the composer says to execute, it picks selectedColor or unselectedColor
 * and emits one layout node inside a replace group. When loading, the node fills the space with a
 * Box-measured layout and holds an 18-unit spinner. Otherwise it is a centred row with 8-unit
 * spacing that holds the label. When the composer declines, skipToGroupEnd keeps the earlier
 * output.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SurfaceLoadingLambda implements Function3 {
    public final boolean selected;
    public final long selectedColor;
    public final long unselectedColor;
    public final boolean loading;
    public final String label;

    public SurfaceLoadingLambda(boolean selected, long selectedColor, long unselectedColor, boolean loading, String label) {
        this.selected = selected;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.loading = loading;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        RowScope rowScope = (RowScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        VerticalAlignment verticalCenter = LifecycleOwnerDefault.verticalCenter;
        rowScope.getClass();
        // Bit 0 of flags, and whether bits 0 and 4 read exactly 16, decide whether this call does
        // work; e.g. flags 16 passes 0 and false.
        boolean shouldExecute = composer.shouldExecute(flags & 1, (flags & 17) != 16);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            long color = this.selected ? this.selectedColor : this.unselectedColor;
            if (this.loading) {
                // The two branches open replace groups with different keys, so the composer sees
                // the spinner and the label as separate groups when loading flips.
                composer.startReplaceGroup(1095695492);
                DirectionModifierElement element = SizeModifiers.fillElement;
                MeasurePolicy policy = BoxLayout.measurePolicy(LifecycleOwnerDefault.center, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.getCurrentLocalMap();
                BallHost modifier = androidx.compose.ui.b.c(composer, element);
                NodeCompanion.INSTANCE.getClass();
                Function0 factory = androidx.compose.ui.node.d.b;
                // Node setup order: start a reusable node, create it when inserting or reuse the
                // existing one, then set the measure policy, the local map and the key hash, run
                // the apply step, and set the modifier before any children are emitted.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f);
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
                NodeUpdater.set(composer, hashCode, androidx.compose.ui.node.d.g);
                NodeUpdater.apply(composer, androidx.compose.ui.node.d.h);
                NodeUpdater.set(composer, modifier, androidx.compose.ui.node.d.d);
                AnimatedSpinner.show(SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0F), color, 2.0F, 0L, 0, 0.0F, composer, 390);
                // endGroup(true) closes the node and endGroup(false) closes the replace group.
                // Each branch returns right after, so only one branch's groups are ever open.
                composer.endGroup(true);
                composer.endGroup(false);
                return unit;
            }
            composer.startReplaceGroup(1096193414);
            DirectionModifierElement element = SizeModifiers.fillElement;
            HorizontalAlignment horizontalCenter = LifecycleOwnerDefault.horizontalCenter;
            RowMeasurePolicy policy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentAdapter(horizontalCenter)), verticalCenter, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            BallHost modifier = androidx.compose.ui.b.c(composer, element);
            NodeCompanion.INSTANCE.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdater.apply(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, modifier, androidx.compose.ui.node.d.d);
            // The text style comes from the label typography of the ThemeState currently provided
            // through BooleanDefaultHolder.localTheme.
            HashKey style = ((ThemeState) composer.consume(BooleanDefaultHolder.localTheme)).typography.label;
            TextAlignment alignment = new TextAlignment(3);
            TextComposables.text(this.label, null, color, 0L, null, null, 0L, alignment, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130042);
            composer.endGroup(true);
            composer.endGroup(false);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
