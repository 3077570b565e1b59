/*
 * Builds Compose text fields in two looks over one shared core. textField wraps the field in a
 * container slot with a 16-unit rounded shape and 16 by 12 padding; compactTextField uses a
 * container holding only the modifier, 8-unit vertical padding and no decoration box. Both forward
 * to textFieldCore after re-packing their change bits. textFieldCore derives colors from the
 * Material scheme and enabled, keeps a focus flag, a TextFieldValue and an interaction source as
 * remembered state, relaunches a sync effect when value changes, and calls the container with
 * indicator width, animated indicator color, an optional squish modifier and the inner field
 * lambda.
 */
package com.elsalix.uikit.textfield;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.base.ThemeStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.CompactSlot;
import unnamed.CompactTextFieldUpdate;
import unnamed.TextFieldCoreLambda;
import unnamed.TextFieldContent;
import unnamed.TextFieldSlot;
import unnamed.TextFieldUpdate;

public abstract class TextFieldKt {
    /**
     * dirty holds three bits per argument from bit 1 in the order value, onValueChange,
     * placeholder, modifier, enabled, readOnly, maxLines, minLines, singleLine, fontSize; dirty1
     * and dirty2 hold textStyle, two null-compared slots and decorationBox. In each slot 4-based
     * values mean changed and 2-based ones unchanged, shifted left 3 bits per slot.
     */
    public static final void textField(String value, Function1 onValueChange, String placeholder, Modifier modifier,
            boolean enabled, boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            TextStyle textStyle, Function3 decorationBox, Composer composer, int changedFlags,
            int changedFlags1) {
        // A null value or onValueChange throws NullPointerException before the group opens.
        value.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(-1722312609);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(placeholder) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            dirty |= composer.changed(readOnly) ? 131072 : 65536;
        }
        if ((changedFlags & 0x180000) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        if ((changedFlags & 0xc00000) == 0) {
            dirty |= composer.changed(minLines) ? 8388608 : 4194304;
        }
        if ((changedFlags & 0x6000000) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changedFlags & 0x30000000) == 0) {
            dirty |= composer.changed(fontSize) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changedFlags1 & 6) == 0) {
            dirty1 = changedFlags1 | (composer.changed(textStyle) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        if ((changedFlags1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changedFlags1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(null) ? 256 : 128;
        }
        int dirty2 = (changedFlags1 & 0xc00) == 0 ? dirty1 | (composer.changedInstance(decorationBox) ? 2048 : 1024) : dirty1;
        // The body is skipped only when both words show every slot unchanged and bit 0 is clear;
        // 0x12492493 and 0x493 select bit 0 and each slot's unchanged bit.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170, dirty & 1)) {
            // The defaults group holds no default expressions; with bit 0 set it is skipped as a
            // unit.
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Shape shape = TextFieldParts.roundedShape(16.0F);
            PaddingValues padding = TextFieldParts.paddingValues(16.0F, 12.0F, 16.0F, 12.0F);
            // Remembered under a fixed key, the container lambda stays the same instance across
            // recompositions while its captured modifier and shape are refreshed.
            ComposableLambda container = ComposableLambdaKt.rememberComposableLambda(-1535843051, true,
                    new TextFieldSlot(modifier, shape), composer, 54);
            // Re-packs into textFieldCore's order: value, onValueChange and placeholder keep their
            // slots, modifier is dropped, and enabled through fontSize each move down one slot via
            // the shift by 3, e.g. a changed fontSize at 536870912 becomes 67108864.
            // contentPadding gets 0x30000000 and container 0x6000, two bits set in the slot, so
            // the callee never compares them and its skip test reads them as unchanged.
            int shifted = dirty >> 3;
            textFieldCore(value, onValueChange, placeholder, enabled, readOnly, maxLines, minLines, singleLine,
                    fontSize, padding, textStyle, decorationBox, container, composer,
                    dirty & 0xe | 0x30000000 | dirty & 0x70 | dirty & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                    | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000,
                    dirty2 & 0xe | 0x6000 | dirty2 & 0x70 | dirty2 & 0x380 | dirty2 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // TextFieldUpdate captures every argument and both original flag words so the runtime can
        // recompose this call alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldUpdate(value, onValueChange, placeholder, modifier, enabled, readOnly,
                    maxLines, minLines, singleLine, fontSize, textStyle, decorationBox, changedFlags, changedFlags1));
        }
    }

    /**
     * Flags follow textField's layout without modifier and with contentPadding as the tenth slot;
     * the second word adds container as its fifth slot.
     */
    public static final void textFieldCore(String value, Function1 onValueChange, String placeholder, boolean enabled,
            boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            PaddingValues contentPadding, TextStyle textStyle, Function3 decorationBox,
            ComposableLambda container, Composer composer, int changedFlags, int changedFlags1) {
        composer.startRestartGroup(666315115);
        // These locals only hold bit values used below: 2 for unchanged, 2048 and 16384 for a
        // changed decorationBox and container.
        int notChanged = 2;
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(placeholder) ? 256 : 128;
        }
        int decorationChanged = 2048;
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int containerChanged = 16384;
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(readOnly) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            dirty |= composer.changed(maxLines) ? 131072 : 65536;
        }
        if ((changedFlags & 0x180000) == 0) {
            dirty |= composer.changed(minLines) ? 1048576 : 524288;
        }
        if ((changedFlags & 0xc00000) == 0) {
            dirty |= composer.changed(singleLine) ? 8388608 : 4194304;
        }
        if ((changedFlags & 0x6000000) == 0) {
            dirty |= composer.changed(fontSize) ? 67108864 : 33554432;
        }
        if ((changedFlags & 0x30000000) == 0) {
            dirty |= composer.changed(contentPadding) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changedFlags1 & 6) == 0) {
            dirty1 = (composer.changed(textStyle) ? 4 : notChanged) | changedFlags1;
        } else {
            dirty1 = changedFlags1;
        }
        if ((changedFlags1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changedFlags1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changedFlags1 & 0xc00) == 0) {
            dirty1 |= !composer.changedInstance(decorationBox) ? 1024 : decorationChanged;
        }
        if ((changedFlags1 & 0x6000) == 0) {
            dirty1 |= !composer.changedInstance(container) ? 8192 : containerChanged;
        }
        int squishOn = 1;
        // The second word now spans five slots, hence mask 0x2493 against the all-unchanged
        // 0x2492.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362, dirty & 1)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ThemeStyle style = (ThemeStyle) composer.consume(ThemeLocalsKt.getLocalThemeStyle());
            ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            long textColor;
            // Disabled text and labels use 0.38 alpha; the enabled placeholder is the label color
            // at 0.72 alpha.
            if (enabled) {
                textColor = TextFieldParts.textColor(colors);
            } else {
                textColor = TextFieldParts.withAlpha(TextFieldParts.textColor(colors), 0.38F);
            }
            long placeholderColor;
            if (enabled) {
                placeholderColor = TextFieldParts.withAlpha(TextFieldParts.labelColor(colors), 0.72F);
            } else {
                placeholderColor = TextFieldParts.withAlpha(TextFieldParts.labelColor(colors), 0.38F);
            }
            long labelColor;
            if (enabled) {
                labelColor = TextFieldParts.labelColor(colors);
            } else {
                labelColor = TextFieldParts.withAlpha(TextFieldParts.labelColor(colors), 0.38F);
            }
            Object rememberedFocus = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // focused starts false, and fieldValue is built once from the first value; later
            // values reach it only through the sync effect below.
            if (rememberedFocus == empty) {
                rememberedFocus = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFocus);
            }
            MutableState focused = (MutableState) rememberedFocus;
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(TextFieldParts.textFieldValueAtEnd(value), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState fieldValue = (MutableState) rememberedValue;
            // The sync block is rebuilt, and being keyed on value relaunched, only when value
            // changes, which cancels the previous run.
            int valueChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedSync = composer.rememberedValue();
            if (valueChanged != 0 || rememberedSync == empty) {
                rememberedSync = TextFieldParts.textSyncEffect(value, fieldValue);
                composer.updateRememberedValue(rememberedSync);
            }
            EffectsKt.LaunchedEffect(value, (Function2) rememberedSync, composer, 0);
            Object rememberedSource = composer.rememberedValue();
            // One interaction source per call site, shared by the squish modifier and the inner
            // field lambda.
            if (rememberedSource == empty) {
                rememberedSource = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            // Squish applies unless the field is enabled, focused and already holds text.
            int squish = !enabled || ((Boolean) focused.getValue()).booleanValue()
                    && ((TextFieldValue) fieldValue.getValue()).getText().length() != 0 ? 0 : squishOn;
            // squish traced: disabled gives 0; enabled and unfocused gives 1; enabled, focused and
            // empty gives 1; enabled, focused holding "ab" gives 0.
            Modifier squishModifier;
            // The two branches open replace groups with distinct keys so switching between them
            // swaps the group's contents; only Material3Expressive with squish 1 gets the spring
            // modifier, at 0.985.
            if (style == ThemeStyle.Material3Expressive && squish != 0) {
                composer.startReplaceGroup(-1143098071);
                squishModifier = TextFieldParts.springSquishModifier(interactionSource, 0.985F, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1143016417);
                composer.endReplaceGroup();
                squishModifier = Modifier.Companion;
            }
            // Focused fields draw a 2-unit indicator, others 1; the color animates over 150 ms
            // with fast-out-slow-in easing toward the inactive color at 0.38 alpha when disabled,
            // the active color when focused, and the inactive color otherwise.
            float indicatorWidth = ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 1.0F;
            long indicator = TextFieldParts.animateColorArgb(!enabled ? TextFieldParts.withAlpha(TextFieldParts.inactiveColor(colors), 0.38F)
                    : ((Boolean) focused.getValue()).booleanValue() ? TextFieldParts.activeColor(colors) : TextFieldParts.inactiveColor(colors),
                    AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), "materialIndicatorColor", composer, 384);
            Float width = indicatorWidth;
            // The container places width, color, squishModifier and the inner field; the inner
            // lambda is remembered under a fixed key and carries all settings and states.
            container.invoke(width, Long.valueOf(indicator), squishModifier,
                    ComposableLambdaKt.rememberComposableLambda(644080643, true,
                    new TextFieldCoreLambda(fontSize, singleLine, contentPadding, textColor, colors, value,
                            onValueChange, enabled, readOnly, minLines, maxLines, textStyle, interactionSource,
                            fieldValue, focused, labelColor, decorationBox, placeholder, placeholderColor), composer, 54),
                    composer, Integer.valueOf(dirty1 & 0xe000 | 0xc00));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldContent(value, onValueChange, placeholder, enabled, readOnly, maxLines,
                    minLines, singleLine, fontSize, contentPadding, textStyle, decorationBox, container, changedFlags,
                    changedFlags1));
        }
    }

    /**
     * Takes textField's arguments in another parameter order, without decorationBox, yet checks
     * its flag slots in textField's order, with the fourth slot of the second word compared
     * against null.
     */
    public static final void compactTextField(float fontSize, int maxLines, int minLines, int changedFlags,
            int changedFlags1, Composer composer, Modifier modifier, TextStyle textStyle, String value,
            String placeholder, Function1 onValueChange, boolean enabled, boolean readOnly, boolean singleLine) {
        value.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(-21653185);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(placeholder) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            dirty |= composer.changed(readOnly) ? 131072 : 65536;
        }
        if ((changedFlags & 0x180000) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        if ((changedFlags & 0xc00000) == 0) {
            dirty |= composer.changed(minLines) ? 8388608 : 4194304;
        }
        if ((changedFlags & 0x6000000) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changedFlags & 0x30000000) == 0) {
            dirty |= composer.changed(fontSize) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changedFlags1 & 6) == 0) {
            dirty1 = changedFlags1 | (composer.changed(textStyle) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        if ((changedFlags1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changedFlags1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(null) ? 256 : 128;
        }
        int dirty2 = (changedFlags1 & 0xc00) == 0 ? dirty1 | (composer.changedInstance(null) ? 2048 : 1024) : dirty1;
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty2 & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Zero horizontal and 8-unit vertical padding; the container captures only the
            // modifier, with no shape.
            PaddingValues padding = TextFieldParts.paddingValues(0.0F, 8.0F, 0.0F, 8.0F);
            ComposableLambda container = ComposableLambdaKt.rememberComposableLambda(1463935817, true,
                    new CompactSlot(modifier), composer, 54);
            // Same re-packing as textField, so contentPadding and container are never compared;
            // decorationBox is passed as null.
            int shifted = dirty >> 3;
            textFieldCore(value, onValueChange, placeholder, enabled, readOnly, maxLines, minLines, singleLine,
                    fontSize, padding, textStyle, null, container, composer,
                    dirty & 0xe | 0x30000000 | dirty & 0x70 | dirty & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                    | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000,
                    dirty2 & 0xe | 0x6000 | dirty2 & 0x70 | dirty2 & 0x380 | dirty2 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // CompactTextFieldUpdate captures every argument and both flag words for restarts.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CompactTextFieldUpdate(value, onValueChange, placeholder, modifier, enabled,
                    readOnly, maxLines, minLines, singleLine, fontSize, textStyle, changedFlags, changedFlags1));
        }
    }
}
