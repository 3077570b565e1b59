/*
 * Draws a full-width divider row that marks where a conversation was compacted, with two
 * equal-weight lines on either side of a label in the middle. While compacting is true, the label
 * is the compacting string followed by a dot suffix whose length comes from a produced state
 * driven by animateDotCount. Once compacting is false, the label is the static compacted string
 * with no dots. The composable creates or reuses one row layout node and sets its measure policy,
 * locals, key hash and modifier in that order. It then emits its three children and registers
 * itself to restart with the same arguments.
 */
package com.elsalix.zafiro.app.ui.chat.composable.section;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.elsalix.zafiro.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class CompactedDividerSection {
    public static final void CompactedDividerItem(boolean compacting, Modifier modifier, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(1636648157);
        int $dirty = changed;
        // The composer is asked about compacting only when the caller left its two bits unset;
        // otherwise the caller's flags are kept as they are.
        if ((changed & 6) == 0) {
            dirty = $dirty | (composer.changed(compacting) ? 4 : 2);
        } else {
            dirty = $dirty;
        }
        // Modifier uses the next bit pair: 32 means changed and 16 means unchanged.
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // When dirty & 19 equals 18, both parameters were reported unchanged (2 | 16) and the low
        // force bit is clear, so the whole group can be skipped.
        if (!composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            String dots;
            if (compacting) {
                // Animated dot suffix shown while compacting
                composer.startReplaceGroup(916652370);
                // The dot count starts at 1, so the first frame already shows the label followed
                // by one dot.
                Integer initialDotCount = 1;
                Object it$iv = composer.rememberedValue();
                // The producer lambda is created once and kept in the slot table, so produceState
                // sees the same producer on every recomposition.
                if (it$iv == Composer.Companion.getEmpty()) {
                    it$iv = (Function2) (scope, c) -> AnimateDotCountKt.animateDotCount((MutableState) scope, (Continuation) c);
                    composer.updateRememberedValue(it$iv);
                }
                int dotCount = ((Number) SnapshotStateKt.produceState(initialDotCount, (Function2) it$iv, composer, 6).getValue()).intValue();
                // A count of 3 gives "..."; a count of 0 would give an empty suffix.
                dots = StringsKt.repeat(".", dotCount);
                composer.endReplaceGroup();
            } else {
                // This branch opens an empty group under its own key, so switching between
                // branches replaces the compacting group and its produced state instead of reusing
                // them.
                composer.startReplaceGroup(916861651);
                composer.endReplaceGroup();
                dots = "";
            }
            // The caller's modifier comes first, and 6 of vertical padding plus full width are
            // appended after it.
            Modifier dividerModifier = CompactedDividerParts.verticalPadding(modifier, 6.0f).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // Children are spaced 12 apart and centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(CompactedDividerParts.spacedBy(12.0f), rowAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, dividerModifier);
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            Function0 block$iv = nodes.getConstructor();
            composer.startReusableNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only updated by the setNode calls below.
            if (composer.getInserting()) {
                composer.createNode(block$iv);
            } else {
                composer.useNode();
            }
            CompactedDividerParts.setNode(composer, rowPolicy, nodes.getSetMeasurePolicy());
            CompactedDividerParts.setNode(composer, localMap, nodes.getSetResolvedCompositionLocals());
            CompactedDividerParts.setNode(composer, Integer.valueOf(compositeKeyHash), nodes.getSetCompositeKeyHash());
            CompactedDividerParts.reconcileNode(composer, nodes.getApplyOnDeactivatedNodeAssertion());
            CompactedDividerParts.setNode(composer, rowModifier, nodes.getSetModifier());
            // Row content: divider, label, divider
            LayoutWeightElement weight$iv = new LayoutWeightElement(1.0f, true);
            // Both lines use outlineVariant at alpha 0.7 and weight 1 with fill, so they take
            // equal shares of the width left after the label and the two 12 spacings.
            ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            CompactedDividerParts.dividerLine(weight$iv, 1.0f, CompactedDividerParts.withAlpha(CompactedDividerParts.outlineVariant(colors), 0.7f), composer, 48);
            String label;
            // Only the compacting label uses the dots computed above; the compacted label ignores
            // them.
            if (compacting) {
                composer.startReplaceGroup(-357657505);
                label = StringResources_androidKt.stringResource(R.string.ui_home_conversation_compacting, composer, 0) + dots;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-357554678);
                label = StringResources_androidKt.stringResource(R.string.ui_home_conversation_compacted, composer, 0);
                composer.endReplaceGroup();
            }
            TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge();
            // The label is drawn in labelLarge with onSurfaceVariant at alpha 0.75.
            CompactedDividerParts.labelText(label, CompactedDividerParts.withAlpha(CompactedDividerParts.onSurfaceVariant(colors), 0.75f), labelStyle, composer, 0);
            CompactedDividerParts.dividerLine(new LayoutWeightElement(1.0f, true), 1.0f, CompactedDividerParts.withAlpha(CompactedDividerParts.outlineVariant(colors), 0.7f), composer, 48);
            composer.endNode();
        }
        // endRestartGroup returns a scope only when this group needs to be restartable, so the
        // null check skips registration otherwise.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                // The restart reuses the original arguments with bit 1 set in the flags, which
                // forces the body to run instead of skipping.
                CompactedDividerItem(compacting, modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
