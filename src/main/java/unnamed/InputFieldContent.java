/*
 * Compose content lambda that lays out a chat input field around an inner field slot, which
 * arrives as the first argument. With isExpanded set, it emits a full-width column holding a
 * padded box for the field, then a row with the leading button and the action controls spaced
 * apart. Otherwise it emits one row: leading button, a weighted box that reports its size and
 * shows a placeholder while the text is empty, then the actions. Every layout node follows the
 * same steps: start a reusable node, create or reuse it, set measure policy, composition locals,
 * key hash and modifier, compose the children, end the node. The captured fields pass straight to
 * the button and action parts.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import com.elsalix.zafiro.app.ui.home.composer.ZafiroChatComposerParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InputFieldContent implements Function3 {
    /**
     * Chooses between the two layouts, each in its own replace group, so switching drops the other
     * layout's nodes.
     */
    public final boolean isExpanded;
    /**
     * Passed as the first argument to leadingButton in both layouts.
     */
    public final Function0 icon;
    public final boolean enabled;
    /**
     * value, onValueChange and onValueChangeFinished, together with enabled, go unchanged to
     * actions in both layouts.
     */
    public final Float value;
    public final Function0 onValueChange;
    public final Function0 onValueChangeFinished;
    /**
     * Only used in the collapsed layout, where heightTracker wraps it and onSizeChanged feeds it
     * the field box's size.
     */
    public final MutableIntState state;
    /**
     * Color for the placeholder text.
     */
    public final long textColor;
    /**
     * Read on every composition of the collapsed layout to decide whether the placeholder is
     * shown.
     */
    public final MutableState textState;

    public InputFieldContent(boolean isExpanded, Function0 icon, boolean enabled,
                             Float value, Function0 onValueChange, Function0 onValueChangeFinished, MutableIntState state,
                             long textColor, MutableState textState) {
        this.isExpanded = isExpanded;
        this.icon = icon;
        this.enabled = enabled;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.state = state;
        this.textColor = textColor;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object content, Object composer, Object changed) {
        Function2 function2 = (Function2) content;
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // Throws NullPointerException at once if the field slot is null.
        function2.getClass();
        // Marks whether the content lambda differs from the previous composition
        if ((intValue & 6) == 0) {
            intValue |= composer2.changed(function2) ? 4 : 2;
        }
        int flags = intValue;
        // shouldExecute decides from the flags whether the body must run; when it says no,
        // skipToGroupEnd keeps the output of the previous composition.
        if (composer2.shouldExecute((flags & 19) != 18, flags & 1)) {
            boolean expanded = this.isExpanded;
            Function0 iconAction = this.icon;
            boolean controlsEnabled = this.enabled;
            Float currentValue = this.value;
            Function0 onValueChange = this.onValueChange;
            Function0 onValueChangeFinished = this.onValueChangeFinished;
            if (expanded) {
                // The two branches use different group keys, so their slot tables never mix.
                composer2.startReplaceGroup(-1452015308);
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer2, 0);
                int keyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillWidth);
                ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
                Function0 constructor = nodes.getConstructor();
                composer2.startReusableNode();
                // While inserting, meaning this node is new in the composition, a layout node is
                // created with the constructor; on recomposition the existing node is reused.
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Function2 setPolicy = nodes.getSetMeasurePolicy();
                // The setters run in the same order for every node, and the key-hash setter is
                // always followed by reconcileNode with the deactivated-node assertion.
                ZafiroChatComposerParts.setNode(composer2, columnPolicy, setPolicy);
                Function2 setLocals = nodes.getSetResolvedCompositionLocals();
                ZafiroChatComposerParts.setNode(composer2, locals, setLocals);
                Integer id = keyHash;
                Function2 setKeyHash = nodes.getSetCompositeKeyHash();
                ZafiroChatComposerParts.setNode(composer2, id, setKeyHash);
                Function1 applyKeyHash = nodes.getApplyOnDeactivatedNodeAssertion();
                ZafiroChatComposerParts.reconcileNode(composer2, applyKeyHash);
                Function2 setModifier = nodes.getSetModifier();
                ZafiroChatComposerParts.setNode(composer2, columnModifier, setModifier);
                // The field box gets the full-width modifier with paddingVertical values 12 and 8
                // on top.
                Modifier paddedModifier = ZafiroChatComposerParts.paddingVertical(fillWidth, 12.0f, 8.0f);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
                Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ZafiroChatComposerParts.setNode(composer2, boxPolicy, setPolicy);
                ZafiroChatComposerParts.setNode(composer2, boxLocals, setLocals);
                ZafiroChatComposerParts.setNode(composer2, boxKeyHash, setKeyHash); ZafiroChatComposerParts.reconcileNode(composer2, applyKeyHash);
                ZafiroChatComposerParts.setNode(composer2, boxModifier, setModifier);
                // The field slot is composed inside the box, which closes right after, so the row
                // that follows becomes a sibling of the box within the column.
                function2.invoke(composer2, flags & 14);
                composer2.endNode();
                // Children are spaced apart and centered vertically across the full width.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer2, 54);
                int rowKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillWidth);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ZafiroChatComposerParts.setNode(composer2, rowPolicy, setPolicy);
                ZafiroChatComposerParts.setNode(composer2, rowLocals, setLocals);
                ZafiroChatComposerParts.setNode(composer2, rowKeyHash, setKeyHash); ZafiroChatComposerParts.reconcileNode(composer2, applyKeyHash);
                ZafiroChatComposerParts.setNode(composer2, rowModifier, setModifier);
                ZafiroChatComposerParts.leadingButton(iconAction, null, composer2, 0, 2);
                ZafiroChatComposerParts.actions(controlsEnabled, currentValue, onValueChange, onValueChangeFinished,
                        null, composer2, 0, 16);
                // Closes the row, then the column; every startReusableNode needs exactly one
                // matching endNode in the same order.
                composer2.endNode();
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1450802898);
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                // One full-width row starting from the left and centered vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
                int keyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillWidth);
                ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
                Function0 constructor = nodes.getConstructor();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Function2 setPolicy = nodes.getSetMeasurePolicy();
                ZafiroChatComposerParts.setNode(composer2, rowPolicy, setPolicy);
                Function2 setLocals = nodes.getSetResolvedCompositionLocals();
                ZafiroChatComposerParts.setNode(composer2, locals, setLocals);
                Integer id = keyHash;
                Function2 setKeyHash = nodes.getSetCompositeKeyHash();
                ZafiroChatComposerParts.setNode(composer2, id, setKeyHash);
                Function1 applyKeyHash = nodes.getApplyOnDeactivatedNodeAssertion();
                ZafiroChatComposerParts.reconcileNode(composer2, applyKeyHash);
                Function2 setModifier = nodes.getSetModifier();
                ZafiroChatComposerParts.setNode(composer2, rowModifier, setModifier);
                // The leading padding modifier is created once and kept in the composition; Empty
                // marks a slot not yet filled, and the remembered reads must happen in the same
                // order on every composition.
                Object leadingFactory = composer2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (leadingFactory == empty) {
                    leadingFactory = ZafiroChatComposerParts.slotPadding(13);
                    composer2.updateRememberedValue(leadingFactory);
                }
                Modifier factory = (Modifier) leadingFactory;
                Modifier companion = Modifier.Companion;
                ZafiroChatComposerParts.leadingButton(iconAction, companion.then(factory), composer2, 0, 0);
                // The field box takes the remaining row width with weight 1 and fill set, with a
                // minimum height of 0.
                Modifier weighted = ZafiroChatComposerParts.minHeight(new LayoutWeightElement(1.0f, true), 0.0f);
                Object layoutCallback = composer2.rememberedValue();
                if (layoutCallback == empty) {
                    // Remembered on the first composition, so the callback keeps writing into the
                    // state object captured then.
                    layoutCallback = ZafiroChatComposerParts.heightTracker(this.state);
                    composer2.updateRememberedValue(layoutCallback);
                }
                Modifier fieldModifier = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(weighted, (Function1) layoutCallback);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                int boxKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
                Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fieldModifier);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ZafiroChatComposerParts.setNode(composer2, boxPolicy, setPolicy);
                ZafiroChatComposerParts.setNode(composer2, boxLocals, setLocals);
                ZafiroChatComposerParts.setNode(composer2, boxKeyHash, setKeyHash); ZafiroChatComposerParts.reconcileNode(composer2, applyKeyHash);
                ZafiroChatComposerParts.setNode(composer2, boxModifier, setModifier);

                // The placeholder is shown only while the input is empty
                if (((TextFieldValue) textState.getValue()).getText().length() == 0) {
                    // Separate group keys for the placeholder and no-placeholder cases, so the
                    // placeholder nodes are removed once text appears.
                    composer2.startReplaceGroup(2103106669);
                    String placeholder = StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.ui_home_input_placeholder, composer2, 0);
                    TextStyle style = MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodyLarge();
                    // Drawn before the field slot in the same box, so the field is placed over it.
                    ZafiroChatComposerParts.placeholderText(placeholder, textColor,
                            style, composer2, 0);
                } else {
                    composer2.startReplaceGroup(2094321145);
                }
                composer2.endReplaceGroup();
                function2.invoke(composer2, flags & 14);
                composer2.endNode();
                // Read after the leading padding and size callback, matching the fixed order of
                // remembered reads.
                Object trailingFactory = composer2.rememberedValue();
                if (trailingFactory == empty) {
                    trailingFactory = ZafiroChatComposerParts.slotPadding(14);
                    composer2.updateRememberedValue(trailingFactory);
                }
                Modifier trailingModifier = companion.then((Modifier) trailingFactory);
                ZafiroChatComposerParts.actions(controlsEnabled, currentValue, onValueChange, onValueChangeFinished,
                        trailingModifier, composer2, 0, 0);
                // Closes the row, then the branch's replace group.
                composer2.endNode();
                composer2.endReplaceGroup();
            }
        } else {
            // Nothing changed, so this composition reuses the previous output without running the
            // body.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
