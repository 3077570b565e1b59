/*
 * Builds Compose settings-screen pieces: a glass-style text field container, a draggable animated
 * toggle, expandable slider and text setting cards, a scrollable form scaffold with bottom
 * buttons, and a tappable row surface. Each composable opens a restart group and folds
 * per-parameter change flags into dirty masks. It skips its body when every compared input is
 * unchanged and re-registers itself to rerun with the force bit. The expandable text item reports
 * its focus and placed bounds through the FocusedFieldHolder that the scaffold creates, and the
 * scaffold scrolls the focused field clear of the keyboard. Toggle gestures yield ToggleUpdate
 * values that applyToggleState writes into the drag state driving the toggle's visuals.
 */
package com.elsalix.uikit.infra.component;

import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.infra.component.settings.item.ArrowControl;
import com.elsalix.uikit.infra.component.settings.item.CustomContent;
import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;
import com.elsalix.uikit.infra.component.settings.item.SettingCardParts;
import com.elsalix.uikit.infra.component.settings.item.SliderContent;
import com.elsalix.uikit.infra.component.settings.item.ValueControl;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ActionTextFieldKt;
import unnamed.FocusedFieldHolder;
import unnamed.FocusedFieldHolderKt;
import unnamed.LiquidInteractiveStyle;
import unnamed.LiquidTextFieldStyle;
import unnamed.PlainTextFieldKt;
import unnamed.TextFieldInteraction;
import unnamed.ToggleDragState;
import unnamed.ToggleDraggingState;
import unnamed.ToggleIdleState;
import unnamed.TogglePressedState;
import unnamed.ToggleReleasedState;
import unnamed.ToggleStateRef;
import unnamed.ToggleUpdate;

/**
 * Holds only static composables and helpers and is never instantiated. All state a composable
 * needs between frames lives in values remembered in that call's composition slots, not in fields
 * here.
 */
public abstract class SettingsComponentsKt {
    /**
     * Shared style that LiquidTextFieldContainer reads only for its highlightEnabled flag, which
     * decides whether the interaction overlay modifier joins the field's modifier chain. The two
     * 3.0F values go to the constructor unchanged.
     */
    public static final LiquidInteractiveStyle defaultCornerRadius = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Keeps its own TextFieldValue in editorState so cursor and selection survive while the caller
     * owns only a String. New caller values reach it through textSyncEffect, and edits leave
     * through editorChange. Colors follow enabled, the surface is drawn with drawBackdrop over a
     * remembered backdrop, and the caller supplies placeholder and trailing content through
     * fieldDecoration.
     */
    public static final void LiquidTextFieldContainer(float minHeight, int minLines, int maxLines, int changed,
            int changed1, Alignment.Vertical verticalAlignment, Composer composer, LiquidTextFieldStyle style,
            Modifier modifier, VisualTransformation visualTransformation, String value, String placeholder,
            Function1 onValueChange, Function3 trailingContent, boolean enabled, boolean singleLine,
            boolean selectOnFocus) {
        // The fixed key lets the slot table match this group across recompositions; the scope
        // closed by endRestartGroup below is what reruns the function on invalidation.
        composer.startRestartGroup(2111918252);
        int dirtyPartial;
        // Each parameter owns a three-bit slot starting at bit 1. The value 4 marks different, 2
        // same and 6 static. A slot the caller already filled in changed is trusted and not
        // compared again. For example, with changed = 0 and a new value string,
        // composer.changed(value) is true and slot 0 becomes 4.
        if ((changed & 6) == 0) {
            dirtyPartial = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirtyPartial = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyPartial |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        int slot2Same = 128;
        if ((changed & 0x180) == 0) {
            dirtyPartial |= composer.changed(placeholder) ? 256 : 128;
        }
        int slot3Same = 1024;
        if ((changed & 0xc00) == 0) {
            dirtyPartial |= composer.changed(modifier) ? 2048 : 1024;
        }
        int slot4Same = 8192;
        if ((changed & 0x6000) == 0) {
            dirtyPartial |= composer.changed(enabled) ? 16384 : 8192;
        }
        int slot5Different = 131072;
        if ((changed & 0x30000) == 0) {
            dirtyPartial |= composer.changed(singleLine) ? 131072 : 65536;
        }
        int slot6Same = 524288;
        if ((changed & 0x180000) == 0) {
            dirtyPartial |= composer.changed(minLines) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyPartial |= composer.changed(maxLines) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyPartial |= composer.changed(selectOnFocus) ? 67108864 : 33554432;
        }
        // visualTransformation takes slot 9 at bits 28 to 30, the last slot that fits below bit
        // 31, so the remaining parameters move into a second mask.
        int dirty = (changed & 0x30000000) == 0
                ? dirtyPartial | (composer.changed(visualTransformation) ? 536870912 : 268435456)
                : dirtyPartial;
        // Second mask: minHeight is slot 0, verticalAlignment slot 1 and style slot 4, and
        // trailingContent is slot 6.
        int dirty1Partial;
        if ((changed1 & 6) == 0) {
            dirty1Partial = (composer.changed(minHeight) ? 4 : 2) | changed1;
        } else {
            dirty1Partial = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Partial |= composer.changed(verticalAlignment) ? 32 : 16;
        }
        int dirty1 = (changed1 & 0x180) == 0
                ? dirty1Partial | (composer.changedInstance(null) ? 256 : slot2Same)
                : dirty1Partial;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(null) ? 2048 : slot3Same;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(style) ? 16384 : slot4Same;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= !composer.changedInstance(null) ? 65536 : slot5Different;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(trailingContent) ? 1048576 : slot6Same;
        }
        // The mask 0x12492493 keeps the force bit and the low bit of each of the ten slots, and
        // 306783378 is that pattern without the force bit, which means all ten slots are marked
        // same or static. Example: every slot equal to 2 gives 0x12492492, so the body is skipped
        // unless dirty1 differs or bit 0 forces a run. If value changed, slot 0 is 4, bit 1 is
        // clear, and the body runs.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Remembered backdrop that drawBackdrop later paints the field surface from. It lives
            // as long as this call stays in composition.
            Object backdrop = SettingsComponentsParts.rememberBackdrop(composer, 0);
            Boolean darkTheme = (Boolean) composer.consume(ThemeLocalsKt.getLocalDarkTheme());
            // The unboxed theme flag keys the three style lambdas below, so switching between
            // light and dark rebuilds them.
            boolean isDark = darkTheme;
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // This follows the rememberCoroutineScope pattern. The canceller is remembered once,
            // and it cancels the scope when this call leaves composition, so jobs launched by
            // TextFieldInteraction stop with the field.
            if (rememberedScope == empty) {
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(
                        EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            // Remembered focus flag, false at first. showHighlight reads it, and it reaches the
            // onFocusChanged callback built by focusSelect.
            Object rememberedFocused = composer.rememberedValue();
            if (rememberedFocused == empty) {
                rememberedFocused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFocused);
            }
            MutableState focusedState = (MutableState) rememberedFocused;
            boolean scopeChanged = composer.changed(scope);
            Object rememberedInteraction = composer.rememberedValue();
            // TextFieldInteraction holds the scope, so a new scope instance must produce a new
            // interaction object rather than reuse one bound to a cancelled scope.
            if (scopeChanged || rememberedInteraction == empty) {
                rememberedInteraction = new TextFieldInteraction(scope);
                composer.updateRememberedValue(rememberedInteraction);
            }
            TextFieldInteraction interaction = (TextFieldInteraction) rememberedInteraction;
            Object rememberedEditorValue = composer.rememberedValue();
            if (rememberedEditorValue == empty) {
                // Cursor starts at the end of the initial text.
                rememberedEditorValue = SnapshotStateKt.mutableStateOf(SettingsComponentsParts.textFieldValueAtEnd(value),
                        SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedEditorValue);
            }
            // editorState holds the field's text, cursor and selection. The caller's value reaches
            // it only through the sync effect, so typing does not depend on the caller echoing the
            // text back immediately.
            MutableState editorState = (MutableState) rememberedEditorValue;
            int showHighlight;
            // The highlight shows only on an enabled field that is unfocused or empty. Example:
            // enabled, focused and holding "abc" gives 0. Enabled, focused and holding "" gives 1.
            // Disabled always gives 0.
            if (enabled && (!(Boolean) focusedState.getValue()
                    || ((TextFieldValue) editorState.getValue()).getText().length() == 0)) {
                showHighlight = 1;
            } else {
                showHighlight = 0;
            }
            // One rounded shape of radius 36 serves both the clip and the shape supplier handed to
            // drawBackdrop, so the clipped edge and the drawn surface line up.
            Shape shape = SettingCardParts.roundedShape(36.0F);
            // Slot 0 holds value, and a slot value of 4 means the caller's value differs from the
            // last run. That rebuilds the sync lambda and the change handler so they capture the
            // new string.
            int valueBits = dirty & 0xe;
            int valueChanged = valueBits == 4 ? 1 : 0;
            Object rememberedSync = composer.rememberedValue();
            if (valueChanged != 0 || rememberedSync == empty) {
                rememberedSync = SettingsComponentsParts.textSyncEffect(value, editorState);
                composer.updateRememberedValue(rememberedSync);
            }
            // Keyed on value, so each new external string cancels the previous sync coroutine and
            // launches one that writes the string into editorState.
            EffectsKt.LaunchedEffect(value, (Function2) rememberedSync, composer, 0);
            ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            long textColor;
            // Disabled fields fade their colors rather than swapping them. Text drops to 45
            // percent alpha, and the placeholder goes from 72 to 38 percent. The trailing color
            // goes from full to 38 percent, and the container becomes surfaceContainerHigh at 42
            // percent.
            if (enabled) {
                textColor = SettingsComponentsParts.onSurface(colors);
            } else {
                textColor = SettingCardParts.withAlpha(SettingsComponentsParts.onSurface(colors), 0.45F);
            }
            long placeholderColor;
            if (enabled) {
                placeholderColor = SettingCardParts.withAlpha(SettingsComponentsParts.onSurfaceVariant(colors), 0.72F);
            } else {
                placeholderColor = SettingCardParts.withAlpha(SettingsComponentsParts.onSurfaceVariant(colors), 0.38F);
            }
            long trailingColor;
            if (enabled) {
                trailingColor = SettingsComponentsParts.onSurfaceVariant(colors);
            } else {
                trailingColor = SettingCardParts.withAlpha(SettingsComponentsParts.onSurfaceVariant(colors), 0.38F);
            }
            long containerColor;
            if (enabled) {
                // Enabled fields ask the style for their container color, passing the boxed theme
                // flag and the color scheme, and unbox the returned Long.
                containerColor = (Long) style.containerColor.invoke(darkTheme, colors);
            } else {
                containerColor = SettingCardParts.withAlpha(SettingsComponentsParts.surfaceContainerHigh(colors), 0.42F);
            }
            long glowColor;
            if (enabled) {
                // The glow is primaryContainer at 32 percent when enabled and fully transparent
                // when disabled, so a disabled field draws no glow.
                glowColor = SettingCardParts.withAlpha(SettingsComponentsParts.primaryContainer(colors), 0.32F);
            } else {
                glowColor = SettingsComponentsParts.TRANSPARENT;
            }
            // Reading editorState here subscribes this scope, so every edit recomposes the field
            // with the new text and selection.
            TextFieldValue currentValue = (TextFieldValue) editorState.getValue();
            // fillMaxWidth is appended after the caller's modifier, so caller padding still
            // applies, and heightIn then enforces minHeight as a floor.
            Modifier sizedModifier = SettingsComponentsParts.heightIn(modifier.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), minHeight);
            // Slot 8 holds selectOnFocus. A value of 4 rebuilds the focus callback so it sees the
            // new flag.
            int focusFlagChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedFocusCallback = composer.rememberedValue();
            if (focusFlagChanged != 0 || rememberedFocusCallback == empty) {
                rememberedFocusCallback = SettingsComponentsParts.focusSelect(selectOnFocus, focusedState, editorState);
                composer.updateRememberedValue(rememberedFocusCallback);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(sizedModifier, (Function1) rememberedFocusCallback);
            Function1 onPress;
            // The press layer is passed to drawBackdrop only while the highlight is showing.
            // Otherwise onPress stays null and presses draw nothing extra.
            if (showHighlight != 0) {
                // The two branches use different replace-group keys, so switching between them
                // discards the other branch's remembered press layer instead of reading the wrong
                // slot.
                composer.startReplaceGroup(-815323068);
                boolean interactionChanged = composer.changedInstance(interaction);
                Object rememberedPress = composer.rememberedValue();
                if (interactionChanged || rememberedPress == empty) {
                    rememberedPress = interaction.getPressLayer();
                    composer.updateRememberedValue(rememberedPress);
                }
                onPress = (Function1) rememberedPress;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-814929430);
                composer.endReplaceGroup();
                onPress = null;
            }
            boolean shapeChanged = composer.changed(shape);
            Object rememberedShape = composer.rememberedValue();
            if (shapeChanged || rememberedShape == empty) {
                // The supplier returns the captured shape and is rebuilt only when the shape
                // changes, which keeps drawBackdrop's input stable across recompositions.
                rememberedShape = (Function0) () -> shape;
                composer.updateRememberedValue(rememberedShape);
            }
            Function0 shapeProvider = (Function0) rememberedShape;
            // Slot 4 of dirty1 holds style. Each of the three lambdas below is rebuilt when the
            // style differs or the theme flag changes, because all three are built from both.
            int styleBits = dirty1 & 0xe000;
            boolean styleChanged = styleBits == 16384 | composer.changed(isDark);
            Object rememberedStyleEffect = composer.rememberedValue();
            if (styleChanged || rememberedStyleEffect == empty) {
                rememberedStyleEffect = SettingsComponentsParts.fieldEffects(style, isDark);
                composer.updateRememberedValue(rememberedStyleEffect);
            }
            Function1 styleEffect = (Function1) rememberedStyleEffect;
            boolean styleChanged1 = styleBits == 16384 | composer.changed(isDark);
            Object rememberedStyleSupplier = composer.rememberedValue();
            if (styleChanged1 || rememberedStyleSupplier == empty) {
                rememberedStyleSupplier = SettingsComponentsParts.fieldHighlight(style, isDark);
                composer.updateRememberedValue(rememberedStyleSupplier);
            }
            Function0 styleSupplier = (Function0) rememberedStyleSupplier;
            boolean styleChanged2 = styleBits == 16384 | composer.changed(isDark);
            Object rememberedStyleSupplier1 = composer.rememberedValue();
            if (styleChanged2 || rememberedStyleSupplier1 == empty) {
                rememberedStyleSupplier1 = SettingsComponentsParts.fieldShadow(style, isDark);
                composer.updateRememberedValue(rememberedStyleSupplier1);
            }
            Function0 styleSupplier1 = (Function0) rememberedStyleSupplier1;
            // The glow lambda is rebuilt when enabled differs (slot 4 of dirty, bits 13 to 15) or
            // when either color changes.
            boolean glowChanged = (dirty & 0xe000) == 16384 | composer.changed(glowColor)
                    | composer.changed(containerColor);
            Object rememberedGlow = composer.rememberedValue();
            if (glowChanged || rememberedGlow == empty) {
                Function1 glowLambda = SettingsComponentsParts.fieldSurface(glowColor, containerColor, enabled);
                composer.updateRememberedValue(glowLambda);
                rememberedGlow = glowLambda;
            }
            // The order is focus tracking, then the backdrop drawing, then the clip to the same
            // shape. Nothing drawn by the backdrop can spill past the rounded edge.
            Modifier backdropModifier = ClipKt.clip(SettingsComponentsParts.drawBackdrop(focusModifier, backdrop,
                    shapeProvider, styleEffect, styleSupplier, styleSupplier1, onPress, null, (Function1) rememberedGlow), shape);
            Modifier emptyModifier = Modifier.Companion;
            // The overlay needs both the showing highlight and the shared style flag, while the
            // content modifier needs only the highlight. The symmetric 18 and 12 padding comes
            // last, so the surface and touch area include the padding.
            Modifier paddedModifier = SettingCardParts.paddingSymmetric(backdropModifier
                    .then(showHighlight != 0 && defaultCornerRadius.highlightEnabled ? interaction.overlayModifier
                            : emptyModifier)
                    .then(showHighlight != 0 ? interaction.contentModifier : emptyModifier), 18.0F, 12.0F);
            TextStyle textStyle = SettingsComponentsParts.withColor(
                    MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), textColor);
            // The cursor is a solid primary brush, separate from the text color, so it stays at
            // full strength even on a disabled field.
            Brush cursorBrush = SettingsComponentsParts.solid(SettingsComponentsParts.primary(colors));
            // The handler captures value and onValueChange. It is rebuilt when either differs:
            // slot 0 equal to 4, or slot 1 (bits 4 to 6) equal to 32.
            int changeHandlerChanged = (valueBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedChangeHandler = composer.rememberedValue();
            if (changeHandlerChanged != 0 || rememberedChangeHandler == empty) {
                rememberedChangeHandler = SettingsComponentsParts.editorChange(value, onValueChange, editorState);
                composer.updateRememberedValue(rememberedChangeHandler);
            }
            Function1 onEditorValueChange = (Function1) rememberedChangeHandler;
            int layoutCallbackChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object rememberedLayoutCallback = composer.rememberedValue();
            if (layoutCallbackChanged != 0 || rememberedLayoutCallback == empty) {
                rememberedLayoutCallback = (Function1) layout -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedLayoutCallback);
            }
            // The field is fed the local TextFieldValue, not the caller's String. It is not
            // read-only, and it uses default keyboard options and actions. Layout results go to
            // the remembered callback, and fieldDecoration wraps the inner field with the
            // placeholder and trailing content, reading editorState.
            BasicTextFieldKt.BasicTextField(currentValue, onEditorValueChange, paddedModifier, enabled, false, textStyle,
                    androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault(),
                    androidx.compose.foundation.text.KeyboardActions.Companion.getDefault(), singleLine, maxLines, minLines,
                    visualTransformation,
                    (Function1) rememberedLayoutCallback, null, cursorBrush,
                    SettingsComponentsParts.fieldDecoration(verticalAlignment, trailingColor, singleLine,
                            trailingContent, placeholder, placeholderColor, editorState),
                    composer, 0, 0, 0);
        } else {
            // All inputs are unchanged, so the previous output in the slot table is kept as it is.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // On invalidation the function reruns with the same arguments. changed gets bit 0 set,
            // which forces the body to execute even though the recorded slots say unchanged.
            restartScope.updateScope((c, f) -> {
                LiquidTextFieldContainer(minHeight, minLines, maxLines,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                        verticalAlignment, (Composer) c, style, modifier, visualTransformation, value, placeholder,
                        onValueChange, trailingContent, enabled, singleLine, selectOnFocus);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A 64 by 28 switch whose thumb position is an animated fraction between 0 and 1. Its visible
     * on or off state comes from dragState, so the track color follows a drag before the caller
     * commits. A remembered ToggleStateRef and the drag state are kept in step with checked by a
     * sync effect. A gesture handler attached only when interactive feeds updates back through
     * applyToggleState.
     */
    public static final void LiquidToggle(boolean checked, Function1 onCheckedChange, Modifier modifier,
            boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-1248084671);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // Four slots: checked, onCheckedChange, modifier and enabled. The mask 0x493 keeps the
        // force bit and each slot's low bit. All four same gives 2|16|128|1024 = 0x492, which
        // equals 1170, so the body is skipped. A changed checked puts 4 in slot 0, clears bit 1,
        // and the body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            HapticFeedback haptics = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            Boolean checkedBoxed = checked;
            int checkedBits = dirty & 0xe;
            // rememberUpdatedState lets the long-lived effects and gesture handler read the latest
            // checked value and callback without being rebuilt for every new lambda.
            State checkedState = SnapshotStateKt.rememberUpdatedState(checkedBoxed, composer, 0);
            State onCheckedChangeState = SnapshotStateKt.rememberUpdatedState(onCheckedChange, composer, 0);
            long checkedTrackColor;
            // The checked track uses primary. When disabled, both checked and unchecked tracks
            // collapse to onSurface at 12 percent, so a disabled toggle shows no on or off color
            // difference.
            if (enabled) {
                checkedTrackColor = SettingsComponentsParts.primary(colors);
            } else {
                checkedTrackColor = SettingCardParts.withAlpha(SettingsComponentsParts.onSurface(colors), 0.12F);
            }
            long uncheckedTrackColor = enabled ? SettingsComponentsParts.surfaceVariant(colors) : SettingCardParts.withAlpha(SettingsComponentsParts.onSurface(colors), 0.12F);
            long thumbColor = SettingsComponentsParts.surface(colors);
            // Two separate backdrops: the track records into trackBackdrop, and the thumb later
            // draws from a backdrop combining both.
            Object sourceBackdrop = SettingsComponentsParts.rememberBackdrop(composer, 0);
            Object trackBackdrop = SettingsComponentsParts.rememberBackdrop(composer, 0);
            Object rememberedOffset = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedOffset == empty) {
                // Thumb position fraction, starting at 1 for checked and 0 for unchecked so the
                // first frame shows the right side without animating. The 0.01 is its visibility
                // threshold.
                rememberedOffset = androidx.compose.animation.core.AnimatableKt.Animatable(checked ? 1.0F : 0.0F, 0.01F);
                composer.updateRememberedValue(rememberedOffset);
            }
            androidx.compose.animation.core.Animatable offsetAnimatable = (androidx.compose.animation.core.Animatable) rememberedOffset;
            Object rememberedWidth = composer.rememberedValue();
            if (rememberedWidth == empty) {
                // Track width in pixels, written by onSizeChanged. It stays 0 until the first
                // measure, so anything scaling the fraction by it sees no travel before layout.
                rememberedWidth = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedWidth);
            }
            MutableFloatState trackWidth = (MutableFloatState) rememberedWidth;
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            Float visibilityThreshold = 0.001F;
            // Spring with damping ratio 0.5 and stiffness 300. It settles once within 0.001 of its
            // target.
            androidx.compose.animation.core.SpringSpec spring = androidx.compose.animation.core.AnimationSpecKt.spring(0.5F, 300.0F, visibilityThreshold);
            Object rememberedPress = composer.rememberedValue();
            if (rememberedPress == empty) {
                // Press amount from 0 upward. Only the thumb highlight, press layer and surface
                // lambdas read it.
                rememberedPress = androidx.compose.animation.core.AnimatableKt.Animatable(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedPress);
            }
            androidx.compose.animation.core.Animatable pressAnimatable = (androidx.compose.animation.core.Animatable) rememberedPress;
            Object rememberedRef = composer.rememberedValue();
            // Plain mutable holder, not snapshot state, seeded once with the initial checked value
            // and an idle state. Effects and the gesture handler can change it without causing
            // recomposition.
            if (rememberedRef == empty) {
                ToggleStateRef ref = new ToggleStateRef();
                rememberedRef = ref;
                ref.checked = checked;
                ref.state = new ToggleIdleState(checked);
                composer.updateRememberedValue(rememberedRef);
            }
            ToggleStateRef stateRef = (ToggleStateRef) rememberedRef;
            Object rememberedDragState = composer.rememberedValue();
            if (rememberedDragState == empty) {
                // Snapshot state, so every new ToggleDragState written here recomposes the toggle
                // and restarts the animation effect keyed on it.
                rememberedDragState = SnapshotStateKt.mutableStateOf(new ToggleIdleState(checked), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedDragState);
            }
            MutableState dragState = (MutableState) rememberedDragState;
            androidx.compose.ui.graphics.layer.GraphicsLayer thumbLayer = SettingsComponentsParts.rememberOffscreenLayer(composer, 0);
            ToggleDragState currentState = (ToggleDragState) dragState.getValue();
            // Each drag-state subtype carries its own checked value. The track shows that value
            // during press, drag and release, not the caller's. A null state falls back to
            // checked, and an unknown subtype throws NoWhenBranchMatchedException.
            boolean displayedChecked;
            if (currentState == null) {
                displayedChecked = checked;
            } else if (currentState instanceof ToggleIdleState) {
                displayedChecked = ((ToggleIdleState) currentState).getChecked();
            } else if (currentState instanceof TogglePressedState) {
                displayedChecked = ((TogglePressedState) currentState).getChecked();
            } else if (currentState instanceof ToggleDraggingState) {
                displayedChecked = ((ToggleDraggingState) currentState).getChecked();
            } else {
                if (!(currentState instanceof ToggleReleasedState)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                displayedChecked = ((ToggleReleasedState) currentState).getChecked();
            }
            long trackColor = SettingsComponentsParts.animateColor(
                    displayedChecked ? checkedTrackColor : uncheckedTrackColor, 0, "trackColor", composer, 384);
            Boolean checkedKey = checked;
            // The sync lambda is rebuilt when the ref instance changes or checked differs, and the
            // effect is keyed on checked. Each new checked value from the caller launches a fresh
            // sync of the ref and drag state.
            boolean syncChanged = composer.changedInstance(stateRef) | checkedBits == 4;
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                rememberedSync = LiquidToggleParts.syncEffect(stateRef, checked, dragState);
                composer.updateRememberedValue(rememberedSync);
            }
            EffectsKt.LaunchedEffect(checkedKey, (Function2) rememberedSync, composer, 0);
            // The drag state value itself is the effect key. Every state transition cancels the
            // running animation coroutine and starts one for the new state.
            ToggleDragState stateKey = (ToggleDragState) dragState.getValue();
            boolean animationChanged = composer.changedInstance(offsetAnimatable)
                    | composer.changedInstance(pressAnimatable) | composer.changedInstance(haptics)
                    | composer.changed(checkedState) | composer.changed(onCheckedChangeState)
                    | composer.changedInstance(stateRef);
            Object rememberedAnimation = composer.rememberedValue();
            if (animationChanged || rememberedAnimation == empty) {
                rememberedAnimation = LiquidToggleParts.animationEffect(stateRef, dragState, offsetAnimatable,
                        spring, pressAnimatable, checkedState);
                composer.updateRememberedValue(rememberedAnimation);
            }
            EffectsKt.LaunchedEffect(stateKey, (Function2) rememberedAnimation, composer, 0);
            // Semantics are rebuilt when checked (slot 0), onCheckedChange (slot 1) or enabled
            // (slot 3, bits 10 to 12, equal to 2048) differs.
            int semanticsChanged = (checkedBits == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = LiquidToggleParts.toggleSemantics(checked, enabled, onCheckedChange);
                composer.updateRememberedValue(rememberedSemantics);
            }
            // Semantics merge descendants (true) onto a fixed 64 by 28 box, so accessibility sees
            // one toggle node regardless of the inner track and thumb boxes.
            Modifier boxModifier = SettingCardParts.height(SettingsComponentsParts.width(
                    SemanticsModifierKt.semantics(modifier, true, (Function1) rememberedSemantics), 64.0F), 28.0F);
            // The Box is built inline: a reusable node is created on first insert and reused
            // afterwards. Its measure policy, composition locals, key hash and deactivation check
            // are set before the modifier. Children emitted before endNode become its children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            setNode(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            setNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            setNode(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            setNode(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            Modifier baseModifier = Modifier.Companion;
            // The track is recorded into trackBackdrop, then clipped to radius 14, which is half
            // of its 28 height, giving a pill. It is painted in the animated track color and sized
            // to 64 by 28.
            Modifier trackModifier = SettingCardParts.height(SettingsComponentsParts.width(SettingCardParts.background(
                    ClipKt.clip(LiquidSliderKt.layerBackdropModifier(baseModifier, trackBackdrop),
                            SettingCardParts.roundedShape(14.0F)),
                    trackColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 64.0F), 28.0F);
            Object rememberedSizeCallback = composer.rememberedValue();
            MutableFloatState trackWidthState;
            if (rememberedSizeCallback == empty) {
                // The width writer captures the same MutableFloatState instance on every path, so
                // the layer block and gesture handler below always read the value the size
                // callback writes.
                rememberedSizeCallback = LiquidToggleParts.widthWriter(trackWidthState = trackWidth);
                composer.updateRememberedValue(rememberedSizeCallback);
            } else {
                trackWidthState = trackWidth;
            }
            BoxKt.Box(OnRemeasuredModifierKt.onSizeChanged(trackModifier, (Function1) rememberedSizeCallback), composer, 0);
            Modifier thumbPadding = SettingCardParts.paddingSymmetric(baseModifier, 2.0F, 0.0F);
            boolean layerChanged = composer.changedInstance(offsetAnimatable) | composer.changed(density);
            Object rememberedLayerBlock = composer.rememberedValue();
            if (layerChanged || rememberedLayerBlock == empty) {
                // The thumb offset is applied in a graphicsLayer block built from the fraction,
                // the track width and density. State read inside such a block is read at layer
                // time, so animation frames need no recomposition.
                rememberedLayerBlock = LiquidToggleParts.thumbOffsetLayer(offsetAnimatable, trackWidthState, density);
                composer.updateRememberedValue(rememberedLayerBlock);
            }
            Modifier thumbLayerModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(thumbPadding,
                    (Function1) rememberedLayerBlock);
            // Gestures attach only when enabled and the callback is non-null. pointerInput is
            // keyed on enabled, so toggling it restarts the input coroutine.
            if (enabled && onCheckedChange != null) {
                composer.startReplaceGroup(-1126886231);
                Boolean enabledKey = enabled;
                boolean handlerChanged = composer.changed(density) | composer.changedInstance(haptics)
                        | composer.changed(checkedState) | composer.changed(onCheckedChangeState)
                        | composer.changedInstance(stateRef) | composer.changedInstance(offsetAnimatable);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    // The handler gets the shared track width, density, ref, offset animatable,
                    // haptics and drag state. It also gets the updated-state holders, so it reads
                    // the latest checked value and callback at event time.
                    rememberedHandler = new LiquidToggleGestureHandler(trackWidthState, density, stateRef,
                            offsetAnimatable, haptics, dragState, checkedState, onCheckedChangeState);
                    composer.updateRememberedValue(rememberedHandler);
                }
                baseModifier = SuspendingPointerInputFilterKt.pointerInput(baseModifier, enabledKey,
                        (PointerInputEventHandler) rememberedHandler);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1121971677);
                composer.endReplaceGroup();
            }
            Modifier thumbModifier = thumbLayerModifier.then(baseModifier);
            // The thumb draws from both backdrops combined, so it can render what lies beneath it,
            // including the colored track.
            Object thumbBackdrop = LiquidSliderKt.rememberCombinedBackdrop(sourceBackdrop, trackBackdrop,
                    composer, 0);
            Object rememberedShapeSupplier = composer.rememberedValue();
            // Shape and effects suppliers depend on nothing from the call and are remembered once.
            // The highlight and press-layer suppliers are rebuilt only when the press animatable
            // instance changes.
            if (rememberedShapeSupplier == empty) {
                rememberedShapeSupplier = LiquidToggleParts.thumbShape();
                composer.updateRememberedValue(rememberedShapeSupplier);
            }
            Function0 shapeSupplier = (Function0) rememberedShapeSupplier;
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                rememberedEffect = LiquidToggleParts.thumbEffects();
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            boolean pressChanged = composer.changedInstance(pressAnimatable);
            Object rememberedPressSupplier = composer.rememberedValue();
            if (pressChanged || rememberedPressSupplier == empty) {
                rememberedPressSupplier = LiquidToggleParts.thumbHighlight(pressAnimatable);
                composer.updateRememberedValue(rememberedPressSupplier);
            }
            Function0 pressSupplier = (Function0) rememberedPressSupplier;
            Object rememberedConstantSupplier = composer.rememberedValue();
            if (rememberedConstantSupplier == empty) {
                rememberedConstantSupplier = LiquidToggleParts.thumbShadow();
                composer.updateRememberedValue(rememberedConstantSupplier);
            }
            Function0 constantSupplier = (Function0) rememberedConstantSupplier;
            boolean pressChanged1 = composer.changedInstance(pressAnimatable);
            Object rememberedPressCallback = composer.rememberedValue();
            if (pressChanged1 || rememberedPressCallback == empty) {
                rememberedPressCallback = LiquidToggleParts.thumbPressLayer(pressAnimatable);
                composer.updateRememberedValue(rememberedPressCallback);
            }
            Function1 pressCallback = (Function1) rememberedPressCallback;
            boolean thumbColorChanged = composer.changed(thumbColor);
            Object rememberedThumbColor = composer.rememberedValue();
            if (thumbColorChanged || rememberedThumbColor == empty) {
                rememberedThumbColor = LiquidToggleParts.thumbBackdropDraw();
                composer.updateRememberedValue(rememberedThumbColor);
            }
            Function2 thumbColorBlock = (Function2) rememberedThumbColor;
            // The surface draw lambda captures the press animatable and thumbColor, so a theme
            // change in surface color rebuilds it. thumbLayer serves here only as a key.
            boolean layerDrawChanged = composer.changedInstance(pressAnimatable) | composer.changedInstance(thumbLayer)
                    | composer.changed(thumbColor);
            Object rememberedLayerDraw = composer.rememberedValue();
            if (layerDrawChanged || rememberedLayerDraw == empty) {
                rememberedLayerDraw = LiquidToggleParts.thumbSurface(pressAnimatable, thumbColor);
                composer.updateRememberedValue(rememberedLayerDraw);
            }
            // The thumb is 39 by 24 and layered over the track inside the centered Box. Its
            // modifier already carries the layer offset and, when interactive, the gesture input.
            BoxKt.Box(SettingCardParts.height(SettingsComponentsParts.width(SettingsComponentsParts.drawBackdrop(thumbModifier,
                    thumbBackdrop, shapeSupplier, effect, pressSupplier, constantSupplier, pressCallback,
                    thumbColorBlock, (Function1) rememberedLayerDraw), 39.0F), 24.0F), composer, 0);
            // Closes the outer Box node opened by startReusableNode, after both children were
            // emitted into it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, f) -> {
                LiquidToggle(checked, onCheckedChange, modifier, enabled, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows a setting card whose trailing control displays the value and whose expanded body is a
     * slider. Expansion is controlled when expanded is non-null and otherwise kept in saveable
     * local state. Toggle requests go through SettingExpandableSliderItemUpdate, built from the
     * focus manager, the controlled value, the callback and the local state.
     */
    public static final void SettingExpandableSliderItem(String title, float value, Function1 onValueChange,
            ClosedFloatingPointRange range, Modifier modifier, String description, String valueText, String startLabel,
            String endLabel, int steps, boolean enabled, Boolean expanded, Function1 onExpandedChange,
            Composer composer, int changed) {
        composer.startRestartGroup(-498905800);
        // Every slot is compared unconditionally and ORed over changed. Slots 1, 4 and 5 of dirty1
        // are forced and never compared.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128) | (composer.changed(range) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192) | (composer.changed(description) ? 131072 : 65536)
                | (composer.changed(valueText) ? 1048576 : 524288)
                | (composer.changed(startLabel) ? 8388608 : 4194304)
                | (composer.changed(endLabel) ? 67108864 : 33554432)
                | (composer.changed(steps) ? 536870912 : 268435456);
        // Slot 0 is enabled, slot 2 expanded and slot 3 onExpandedChange. 0x30 and 0x36000 mark
        // slots 1, 4 and 5 static (6).
        int dirty1 = (composer.changed(enabled) ? 4 : 2) | 0x30 | (composer.changed(expanded) ? 256 : 128)
                | (composer.changedInstance(onExpandedChange) ? 2048 : 1024) | 0x36000;
        Modifier skippedModifier;
        // 0x12493 keeps the force bit and the low bits of dirty1 slots 0 to 4, and 74898 is
        // 0x12492. Static slots have their low bit set and count as unchanged, so only enabled,
        // expanded and onExpandedChange can make dirty1 trigger execution.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedInit == empty) {
                rememberedInit = (Function0) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE,
                        SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedInit);
            }
            // rememberSaveable restores the flag from saved instance state, so local expansion
            // survives configuration changes. The init lambda is remembered once and only called
            // when nothing is saved.
            MutableState expandedState = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, null, null,
                    (Function0<Object>) rememberedInit, composer, 0, 6);
            // An explicit expanded value overrides the saved local state.
            boolean isExpanded = expanded != null ? expanded.booleanValue()
                    : ((Boolean) expandedState.getValue()).booleanValue();
            // With no valueText, the value is shown as a truncated percent. Example: 0.456 times
            // 100 is 45.6, cast to 45, shown as "45%". A value of 1.0 shows "100%".
            ValueControl trailing = new ValueControl(
                    valueText == null ? (int) (value * 100.0F) + "%" : valueText, true);
            SliderContent expandedContent = new SliderContent(value, range, steps, startLabel,
                    endLabel, enabled, onValueChange, null);
            // The toggle callback is rebuilt when the focus manager, expanded (slot 2 equal to
            // 256), the local state or onExpandedChange (slot 3 equal to 2048) changes.
            boolean toggleChanged = composer.changedInstance(focusManager) | (dirty1 & 0x380) == 256
                    | composer.changed(expandedState) | (dirty1 & 0x1c00) == 2048;
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new SettingExpandableSliderItemUpdate(focusManager,
                        expanded, onExpandedChange, expandedState);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            // Change flags are forwarded by moving slots. Title stays in slot 0, and modifier
            // moves from slot 4 (0xe000) >> 9 to slot 1 (0x70). Description moves from slot 5
            // (0x70000) >> 9 to slot 2 (0x380), and enabled moves from dirty1 slot 0 << 24 to slot
            // 8, SettingCard's enabled position.
            SettingCardItemKt.SettingCard(title,
                    modifier, description, null, trailing, expandedContent, isExpanded, onToggle, enabled,
                    false, null, 0L, 0, null, composer,
                    dirty & 0xe | dirty >> 9 & 0x70 | dirty >> 9 & 0x380 | dirty1 << 24 & 0xe000000, 0, 65032);
            // The skip path keeps the same modifier, so the restart lambda reruns with exactly
            // what the caller passed.
            skippedModifier = modifier;
        } else {
            composer.skipToGroupEnd();
            skippedModifier = modifier;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            Modifier modifierArg = skippedModifier;
            restartScope.updateScope((c, f) -> {
                SettingExpandableSliderItem(title, value, onValueChange, range, modifierArg, description, valueText,
                        startLabel, endLabel, steps, enabled, expanded, onExpandedChange, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows a setting card that expands into a text field, optionally with an action button and
     * footer. When it expands and is enabled, an effect moves focus into the field. The field
     * reports focus and bounds into local states that feed a scroll effect through the shared
     * FocusedFieldHolder. Expansion is controlled by expanded when non-null, otherwise by saveable
     * local state.
     */
    public static final void SettingExpandableTextItem(String title, String text, Function1 onTextChange,
            String placeholder, Modifier modifier, String description, boolean enabled, Boolean expanded,
            int minLines, int maxLines, boolean actionEnabled, Function0 onActionClick, String actionLabel,
            String actionDescription, Function1 onExpandedChange, Function2 footer, Composer composer, int changed,
            int changed1) {
        composer.startRestartGroup(238512207);
        int dirtyPartial;
        if ((changed & 6) == 0) {
            dirtyPartial = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirtyPartial = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyPartial |= composer.changed(text) ? 32 : 16;
        }
        int slot2Same = 128;
        if ((changed & 0x180) == 0) {
            dirtyPartial |= composer.changedInstance(onTextChange) ? 256 : 128;
        }
        int slot3Same = 1024;
        int dirtyWithModifier = ((changed & 0xc00) == 0
                ? dirtyPartial | (composer.changed(placeholder) ? 2048 : 1024)
                : dirtyPartial) | ((changed & 0x6000) == 0 ? (composer.changed(modifier) ? 16384 : 8192) : 0);
        int slot5Same = 65536;
        if ((changed & 0x30000) == 0) {
            dirtyWithModifier |= composer.changed(description) ? 131072 : 65536;
        }
        int slot6Same = 524288;
        int dirtyWithFlags = ((changed & 0x180000) == 0
                ? dirtyWithModifier | (composer.changed(enabled) ? 1048576 : 524288)
                : dirtyWithModifier) | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            dirtyWithFlags |= composer.changed(expanded) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0
                ? dirtyWithFlags | (composer.changed(minLines) ? 536870912 : 268435456)
                : dirtyWithFlags;
        int dirty1Partial;
        if ((changed1 & 6) == 0) {
            dirty1Partial = changed1 | (composer.changed(maxLines) ? 4 : 2);
        } else {
            dirty1Partial = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Partial |= composer.changed(actionEnabled) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1Partial |= composer.changedInstance(onActionClick) ? 256 : slot2Same;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1Partial |= composer.changed(actionLabel) ? 2048 : slot3Same;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1Partial |= composer.changed(actionDescription) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1Partial |= composer.changedInstance(onExpandedChange) ? 131072 : slot5Same;
        }
        int dirty1 = (changed1 & 0x180000) == 0
                ? dirty1Partial | (composer.changedInstance(footer) ? 1048576 : slot6Same)
                : dirty1Partial;
        Modifier skippedModifier;
        // Ten slots of dirty and seven of dirty1 are checked the same way as in
        // LiquidTextFieldContainer. The body is skipped only when every slot is same or static and
        // bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x92493) != 599186, dirty & 1)) {
            Object[] noInputs = new Object[0];
            int initChanged = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object rememberedInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (initChanged != 0 || rememberedInit == empty) {
                rememberedInit = (Function0) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE,
                        SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedInit);
            }
            MutableState expandedState = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, null, null,
                    (Function0<Object>) rememberedInit, composer, 0, 6);
            boolean isExpanded;
            if (expanded != null) {
                isExpanded = expanded;
            } else {
                isExpanded = (Boolean) expandedState.getValue();
            }
            Object rememberedFocusRequester = composer.rememberedValue();
            if (rememberedFocusRequester == empty) {
                rememberedFocusRequester = new FocusRequester();
                composer.updateRememberedValue(rememberedFocusRequester);
            }
            // Remembered once, handed to the expanded content for its text field and to
            // focusOnExpand, so the effect targets the same field instance across recompositions.
            FocusRequester focusRequester = (FocusRequester) rememberedFocusRequester;
            Boolean expandedKey = isExpanded;
            Boolean enabledKey = enabled;
            // The focus lambda is rebuilt when expansion changes or enabled (slot 6, 0x380000,
            // equal to 1048576) differs. The effect is keyed on both, so collapsing, expanding or
            // enabling relaunches it.
            boolean focusEffectChanged = composer.changed(isExpanded) | (dirty & 0x380000) == 1048576;
            Object rememberedFocusEffect = composer.rememberedValue();
            if (focusEffectChanged || rememberedFocusEffect == empty) {
                rememberedFocusEffect = SettingsComponentsParts.focusOnExpand(isExpanded, enabled, focusRequester);
                composer.updateRememberedValue(rememberedFocusEffect);
            }
            EffectsKt.LaunchedEffect(expandedKey, enabledKey, (Function2) rememberedFocusEffect, composer, 0);
            // The action row needs all three of callback, label and description. With any of them
            // missing, the item falls back to a plain field.
            boolean hasAction = onActionClick != null && actionLabel != null && actionDescription != null;
            boolean singleLine;
            if (maxLines == 1) {
                singleLine = true;
            } else {
                singleLine = false;
            }
            // A single line holds only when maxLines is exactly 1, which picks a 52 minimum
            // height. Any other maxLines, including 0, picks 136.
            float fieldMinHeight = singleLine ? 52.0F : 136.0F;
            FocusedFieldHolder requester = (FocusedFieldHolder) composer
                    .consume(FocusedFieldHolderKt.getLocalFocusedFieldHolder());
            Object rememberedToken = composer.rememberedValue();
            if (rememberedToken == empty) {
                // A fresh object per call site whose identity tags this item when it asks the
                // holder to scroll, so a new token means a different requester.
                rememberedToken = new Object();
                composer.updateRememberedValue(rememberedToken);
            }
            Object rememberedBounds = composer.rememberedValue();
            if (rememberedBounds == empty) {
                // Starts as null. The field's onPlaced callback writes its position, so the scroll
                // effect has no bounds until the first placement.
                rememberedBounds = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedBounds);
            }
            MutableState boundsState = (MutableState) rememberedBounds;
            Object rememberedFocused = composer.rememberedValue();
            if (rememberedFocused == empty) {
                rememberedFocused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFocused);
            }
            // The scroll effect restarts whenever the holder, expansion, focus or placed bounds
            // change. Reading both states here also recomposes the item when the field gains focus
            // or moves.
            Object[] effectKeys = new Object[4];
            effectKeys[0] = requester;
            MutableState focusedState = (MutableState) rememberedFocused;
            effectKeys[1] = isExpanded;
            effectKeys[2] = (Boolean) focusedState.getValue();
            effectKeys[3] = boundsState.getValue();
            boolean scrollEffectChanged = composer.changed(requester) | composer.changed(isExpanded)
                    | composer.changedInstance(rememberedToken);
            Object rememberedScrollEffect = composer.rememberedValue();
            boolean itemExpanded;
            if (!scrollEffectChanged && rememberedScrollEffect != empty) {
                itemExpanded = isExpanded;
            } else {
                // Built only when the holder, expansion or token changes. The keys above restart
                // it with the captured states, which it reads when it runs.
                rememberedScrollEffect = SettingsComponentsParts.requestScrollIntoView(requester,
                        itemExpanded = isExpanded, rememberedToken, focusedState, boundsState);
                composer.updateRememberedValue(rememberedScrollEffect);
            }
            EffectsKt.LaunchedEffect(effectKeys, (Function2) rememberedScrollEffect, composer, 0);
            ArrowControl trailing = new ArrowControl();
            CustomContent expandedContent;
            // The expanded body is a remembered composable lambda, so the card can host it without
            // recreating its content on each recomposition. It receives the field setup plus the
            // focus and bounds states it must write.
            expandedContent = new CustomContent((Function3) androidx.compose.runtime.internal.ComposableLambdaKt
                    .rememberComposableLambda(-1140038185, true, SettingsComponentsParts.expandableTextContent(footer,
                            hasAction, onActionClick, actionLabel, actionDescription, fieldMinHeight, focusRequester,
                            text, onTextChange, placeholder, actionEnabled, enabled, singleLine, minLines, maxLines,
                            focusedState, boundsState), composer, 54));
            // Rebuilt when expanded (slot 8 equal to 67108864), the local state or
            // onExpandedChange (dirty1 slot 5 equal to 131072) changes. The lambda routes every
            // toggle through updateExpanded.
            boolean toggleChanged = (dirty & 0xe000000) == 67108864 | composer.changed(expandedState)
                    | (dirty1 & 0x70000) == 131072;
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = (Function1) newExpanded -> {
                    UpdateExpandedKt.updateExpanded(expanded, onExpandedChange, expandedState, (Boolean) newExpanded);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            // Title stays in slot 0, and modifier and description move from slots 4 and 5 to slots
            // 1 and 2. enabled moves from slot 6 (bits 19 to 21) << 6 into slot 8 (0xe000000).
            int shiftedDirty = dirty >> 9;
            SettingCardItemKt.SettingCard(title,
                    modifier, description, null, trailing, expandedContent, itemExpanded, onToggle, enabled,
                    false, null, 0L, 0, null, composer,
                    dirty & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380 | 0xe000000 & dirty << 6, 0, 65032);
            skippedModifier = modifier;
        } else {
            composer.skipToGroupEnd();
            skippedModifier = modifier;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            Modifier modifierArg = skippedModifier;
            restartScope.updateScope((c, f) -> {
                SettingExpandableTextItem(title, text, onTextChange, placeholder, modifierArg, description, enabled,
                        expanded, minLines, maxLines, actionEnabled, onActionClick, actionLabel, actionDescription,
                        onExpandedChange, footer, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Renders the field inside an expanded text item, either an ActionTextField or a
     * PlainTextField. Both get the same modifier chain: minimum height, focus reporting into
     * focusedState, placement reporting into boundsState, and the shared FocusRequester. That
     * chain lets the item's effects focus the field and scroll it into view.
     */
    public static final void SettingItemContent(boolean hasAction, Function0 onActionClick, String actionLabel,
            String actionDescription, float minHeight, FocusRequester focusRequester, String text,
            Function1 onTextChange, String placeholder, boolean actionEnabled, boolean enabled, boolean singleLine,
            int minLines, int maxLines, MutableState focusedState, MutableState boundsState, Modifier modifier,
            Composer composer) {
        Object empty = Composer.Companion.getEmpty();
        // With hasAction set, the callback, label and description are checked in that order. The
        // first null throws IllegalArgumentException with the same message, so the error does not
        // say which one was missing.
        if (hasAction) {
            composer.startReplaceGroup(967037038);
            if (onActionClick != null) {
                if (actionLabel != null) {
                    if (actionDescription != null) {
                        // The order is height floor, then focus callback, then onPlaced, then
                        // focusRequester. Focus and placement are therefore observed on the sized
                        // node.
                        Modifier sizedModifier = SettingsComponentsParts.heightIn(modifier, minHeight);
                        Object rememberedFocusCallback = composer.rememberedValue();
                        if (rememberedFocusCallback == empty) {
                            rememberedFocusCallback = SettingsComponentsParts.focusWriter(focusedState);
                            composer.updateRememberedValue(rememberedFocusCallback);
                        }
                        Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(sizedModifier,
                                (Function1) rememberedFocusCallback);
                        Object rememberedPlacedCallback = composer.rememberedValue();
                        if (rememberedPlacedCallback == empty) {
                            rememberedPlacedCallback = SettingsComponentsParts.boundsWriter(boundsState);
                            composer.updateRememberedValue(rememberedPlacedCallback);
                        }
                        ActionTextFieldKt.ActionTextField(text, onTextChange, placeholder, actionEnabled,
                                onActionClick, actionLabel, actionDescription,
                                FocusRequesterModifierKt.focusRequester(OnPlacedModifierKt.onPlaced(focusModifier,
                                        (Function1) rememberedPlacedCallback), focusRequester),
                                enabled, singleLine, true, composer, 0, 0);
                        // The replace group is closed before the early return, so groups stay
                        // balanced on this path too.
                        composer.endReplaceGroup();
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.");
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            throw new IllegalArgumentException("Required value was null.");
        }
        // The plain branch uses its own group key, so flipping hasAction swaps remembered
        // callbacks cleanly instead of reusing the other branch's slots.
        composer.startReplaceGroup(968413128);
        Modifier sizedModifier = SettingsComponentsParts.heightIn(modifier, minHeight);
        Object rememberedFocusCallback = composer.rememberedValue();
        if (rememberedFocusCallback == empty) {
            rememberedFocusCallback = SettingsComponentsParts.focusWriter(focusedState);
            composer.updateRememberedValue(rememberedFocusCallback);
        }
        Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(sizedModifier, (Function1) rememberedFocusCallback);
        Object rememberedPlacedCallback = composer.rememberedValue();
        if (rememberedPlacedCallback == empty) {
            rememberedPlacedCallback = SettingsComponentsParts.boundsWriter(boundsState);
            composer.updateRememberedValue(rememberedPlacedCallback);
        }
        PlainTextFieldKt.PlainTextField(text, onTextChange,
                FocusRequesterModifierKt.focusRequester(OnPlacedModifierKt.onPlaced(focusModifier,
                        (Function1) rememberedPlacedCallback), focusRequester),
                placeholder, enabled, singleLine, minLines, maxLines, true, 0.0F, null, null, composer,
                100663296, 0, 15872);
        composer.endReplaceGroup();
    }

    /**
     * Lays out a full-screen form: a saveable vertical scroll column with title, subtitle and
     * caller content, plus a save button or save-and-secondary row pinned to the bottom over it.
     * It owns the FocusedFieldHolder, scrolls the focused field above the keyboard, and registers
     * a scroll-to-top action. The defaults bitmask marks omitted arguments, which are replaced
     * before use.
     */
    public static final void SettingsDetailFormScaffold(String saveText, Function0 onSaveClick, Modifier modifier,
            String title, String subtitle, boolean saveEnabled, String secondaryText, boolean secondaryEnabled,
            Function0 onSecondaryClick, Function0 onTapOutside, long darkButtonColor, long lightButtonColor,
            long darkContentColor, long lightContentColor, Function3 content,
            Composer composer, int changed, int changed1, int defaults) {
        Alignment bottomCenter = Alignment.Companion.getBottomCenter();
        composer.startRestartGroup(-236903066);
        int dirtyPartial;
        if ((changed & 6) == 0) {
            dirtyPartial = (composer.changed(saveText) ? 4 : 2) | changed;
        } else {
            dirtyPartial = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyPartial |= composer.changedInstance(onSaveClick) ? 32 : 16;
        }
        int dirty = dirtyPartial | ((changed & 0x180) == 0 ? (composer.changed(modifier) ? 256 : 128) : 0);
        // A set defaults bit means the caller omitted that argument. Its slot is marked static so
        // it never triggers execution, and the value is replaced later. Example: defaults & 8
        // gives dirty |= 0xc00, slot 3 = 6.
        int titleDefault = defaults & 8;
        if (titleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(title) ? 2048 : 1024;
        }
        int subtitleDefault = defaults & 0x10;
        String subtitleArg;
        if (subtitleDefault != 0) {
            dirty |= 0x6000;
            subtitleArg = subtitle;
        } else if ((changed & 0x6000) == 0) {
            subtitleArg = subtitle;
            dirty |= composer.changed(subtitle) ? 16384 : 8192;
        } else {
            subtitleArg = subtitle;
        }
        int slot5Same = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(saveEnabled) ? 131072 : 65536;
        }
        int secondaryTextDefault = defaults & 0x40;
        int slot6Same = 524288;
        String secondaryTextArg;
        if (secondaryTextDefault != 0) {
            dirty |= 0x180000;
            secondaryTextArg = secondaryText;
        } else {
            secondaryTextArg = secondaryText;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.changed(secondaryText) ? 1048576 : 524288;
            }
        }
        int secondaryEnabledDefault = defaults & 0x80;
        if (secondaryEnabledDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(secondaryEnabled) ? 8388608 : 4194304;
        }
        int onSecondaryClickDefault = defaults & 0x100;
        if (onSecondaryClickDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onSecondaryClick) ? 67108864 : 33554432;
        }
        int onTapOutsideDefault = defaults & 0x200;
        if (onTapOutsideDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onTapOutside) ? 536870912 : 268435456;
        }
        // 0x36 marks dirty1 slots 0 and 1 static, so neither can trigger execution whatever the
        // caller passed.
        int dirty1Base = changed1 | 0x36;
        int darkButtonColorDefault = defaults & 0x1000;
        int dirty1Partial;
        if (darkButtonColorDefault != 0) {
            // With the dark button color defaulted, 0x1b6 is 0x36 with 0x180 added, which also
            // marks slot 2 static.
            dirty1Partial = changed1 | 0x1b6;
        } else {
            dirty1Partial = (changed1 & 0x180) == 0
                    ? dirty1Base | (composer.changed(darkButtonColor) ? 256 : 128)
                    : dirty1Base;
        }
        int lightButtonColorDefault = defaults & 0x2000;
        if (lightButtonColorDefault != 0) {
            dirty1Partial |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1Partial |= composer.changed(lightButtonColor) ? 2048 : 1024;
        }
        int darkContentColorDefault = defaults & 0x4000;
        if (darkContentColorDefault != 0) {
            dirty1Partial |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1Partial |= composer.changed(darkContentColor) ? 16384 : 8192;
        }
        int lightContentColorDefault = defaults & 0x8000;
        if (lightContentColorDefault != 0) {
            dirty1Partial |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1Partial |= composer.changed(lightContentColor) ? 131072 : slot5Same;
        }
        int dirty1 = (changed1 & 0x180000) == 0
                ? dirty1Partial | (composer.changedInstance(content) ? 1048576 : slot6Same)
                : dirty1Partial;
        Modifier skippedModifier;
        String resolvedSecondaryText;
        Function0 resolvedOnSecondaryClick;
        Function0 resolvedOnTapOutside;
        String resolvedTitle;
        String resolvedSubtitle;
        // The body runs unless all ten slots of dirty and the first seven of dirty1 are same or
        // static and bit 0 is clear.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (0x92493 & dirty1) != 599186, dirty & 1)) {
            resolvedSecondaryText = null;
            // Omitted arguments resolve as follows: title, subtitle, secondaryText,
            // onSecondaryClick and onTapOutside become null, secondaryEnabled becomes true, and
            // each of the four colors becomes UNSPECIFIED.
            String titleValue = titleDefault != 0 ? null : title;
            if (subtitleDefault != 0) {
                subtitleArg = null;
            }
            if (secondaryTextDefault == 0) {
                resolvedSecondaryText = secondaryTextArg;
            }
            resolvedOnTapOutside = null;
            secondaryEnabled = secondaryEnabledDefault != 0 ? true : secondaryEnabled;
            resolvedOnSecondaryClick = onSecondaryClickDefault != 0 ? null : onSecondaryClick;
            if (onTapOutsideDefault == 0) {
                resolvedOnTapOutside = onTapOutside;
            }
            if (darkButtonColorDefault != 0) {
                darkButtonColor = SettingsComponentsParts.UNSPECIFIED;
            }
            if (lightButtonColorDefault != 0) {
                lightButtonColor = SettingsComponentsParts.UNSPECIFIED;
            }
            if (darkContentColorDefault != 0) {
                darkContentColor = SettingsComponentsParts.UNSPECIFIED;
            }
            if (lightContentColorDefault != 0) {
                lightContentColor = SettingsComponentsParts.UNSPECIFIED;
            }
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedInit == empty) {
                // The scroll position starts at 0, and rememberSaveable restores it through
                // ScrollState's Saver, so the form keeps its offset across configuration changes.
                rememberedInit = (Function0) () -> new androidx.compose.foundation.ScrollState(0);
                composer.updateRememberedValue(rememberedInit);
            }
            Function0 initialPosition = (Function0) rememberedInit;
            androidx.compose.foundation.ScrollState scrollPosition = (androidx.compose.foundation.ScrollState)
                    RememberSaveableKt.rememberSaveable(noInputs,
                    (androidx.compose.runtime.saveable.Saver) androidx.compose.foundation.ScrollState.Companion.getSaver(), null,
                    (Function0<Object>) initialPosition, composer, 0, 4);
            com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController scrollbar =
                    SettingsComponentsParts.rememberOverscroll(composer, 0);
            boolean resetChanged = composer.changed(scrollPosition) | composer.changed(scrollbar);
            Object rememberedReset = composer.rememberedValue();
            if (resetChanged || rememberedReset == empty) {
                // The reset lambda captures both the scroll state and the overscroll controller
                // and is rebuilt if either instance changes. LayoutInsets then registers the
                // current one.
                rememberedReset = SettingsComponentsParts.scrollToTop(scrollPosition, scrollbar);
                composer.updateRememberedValue(rememberedReset);
            }
            com.elsalix.uikit.infra.LayoutInsets.registerScrollToTop((Function0) rememberedReset, composer, 0);
            Object rememberedRequester = composer.rememberedValue();
            if (rememberedRequester == empty) {
                // One holder per scaffold, created once and passed into formColumn. Fields inside
                // record in its owner state which one is focused.
                rememberedRequester = new FocusedFieldHolder();
                composer.updateRememberedValue(rememberedRequester);
            }
            FocusedFieldHolder requester = (FocusedFieldHolder) rememberedRequester;
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // The keyboard's bottom edge is wrapped in updated state, so the running scroll effect
            // reads the latest inset without restarting on every keyboard animation frame.
            State imeBottomState = SnapshotStateKt
                    .rememberUpdatedState(SettingsComponentsParts.imeBottom(composer, 0), composer, 0);
            float scrollMargin = SettingsComponentsParts.dpToPx(density, 12.0F);
            // Reading the owner state subscribes the scaffold. The effect is keyed on this target,
            // so focusing a different field restarts the scroll-into-view coroutine.
            Object target = requester.getOwner().getValue();
            boolean scrollChanged = composer.changedInstance(target) | composer.changed(imeBottomState)
                    | composer.changed(scrollMargin) | composer.changedInstance(view)
                    | composer.changed(scrollPosition);
            Object rememberedScroll = composer.rememberedValue();
            if (scrollChanged || rememberedScroll == empty) {
                Object targetKey;
                rememberedScroll = SettingsComponentsParts.scrollFocusedEffect(
                        targetKey = target, requester, scrollMargin, view, scrollPosition, imeBottomState);
                target = targetKey;
                composer.updateRememberedValue(rememberedScroll);
            }
            EffectsKt.LaunchedEffect(target, (Function2) rememberedScroll, composer, 0);
            composer.startReplaceGroup(-30464607);
            // Each inset read sits in its own replace group, keeping the slot layout stable
            // whatever those calls remember.
            float topPadding = com.elsalix.uikit.infra.LayoutInsets.statusBarPadding(0.0F, composer, 1);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-30461107);
            float bottomInset = com.elsalix.uikit.infra.LayoutInsets.navigationBarPadding(0.0F, composer, 0);
            composer.endReplaceGroup();
            Modifier emptyModifier = Modifier.Companion;
            Modifier tapModifier;
            if (resolvedOnTapOutside != null) {
                composer.startReplaceGroup(-944197347);
                // The tap handler is rebuilt only when onTapOutside differs (slot 9, bits 28 to
                // 30, equal to 536870912). pointerInput is keyed on the callback, so a new
                // callback restarts detection.
                int tapChanged = (0x70000000 & dirty) == 536870912 ? 1 : 0;
                Object rememberedTap = composer.rememberedValue();
                if (tapChanged != 0 || rememberedTap == empty) {
                    rememberedTap = SettingsComponentsParts.tapHandler(resolvedOnTapOutside);
                    composer.updateRememberedValue(rememberedTap);
                }
                tapModifier = SuspendingPointerInputFilterKt.pointerInput(emptyModifier, resolvedOnTapOutside,
                        (PointerInputEventHandler) rememberedTap);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-944068604);
                composer.endReplaceGroup();
                tapModifier = emptyModifier;
            }
            // Space below the content covers the 56 button height plus a 20 gap above the
            // navigation-bar inset. Example: an inset of 24 gives 24 + 56 + 20 = 100.
            float bottomContentPadding = bottomInset + 56.0F + 20.0F;
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Bit 0x4 of defaults replaces the caller's modifier with the empty Modifier.
            // fillMaxSize is appended either way, so the scaffold always fills its parent.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer,
                    ((defaults & 4) != 0 ? Modifier.Companion : modifier).then(fillSize));
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            setNode(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            setNode(composer, localMap, setLocalMap);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            setNode(composer, keyHashBoxed, setKeyHash);
            Function1 reconcileNodeBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            reconcileNode(composer, reconcileNodeBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            setNode(composer, materializedModifier, setModifier);
            // The column gets the scroll state, overscroll controller, horizontal content padding,
            // bottom padding, tap modifier, status-bar top padding, title, holder, subtitle and
            // caller content. It is emitted first, so the buttons drawn after it sit above it in
            // the Box.
            SettingsComponentsParts.formColumn(scrollPosition, scrollbar, fillSize,
                    com.elsalix.uikit.infra.LayoutInsets.contentPadding(24.0F, composer, 6), bottomContentPadding,
                    tapModifier, topPadding, resolvedTitle = titleValue, requester, resolvedSubtitle = subtitleArg,
                    content, composer, 0, 0);
            boolean darkTheme = (Boolean) composer.consume(ThemeLocalsKt.getLocalDarkTheme());
            // 16L is the packed value of an unspecified color.
            long containerColor;
            // Resolution: with both colors set, the theme picks one. With only one set, that one
            // is used in both themes, and with neither, the theme's primary is used. Example: dark
            // unspecified and light red gives red even in dark theme.
            if (darkButtonColor != 16L && lightButtonColor != 16L) {
                composer.startReplaceGroup(1364884674);
                composer.endReplaceGroup();
                if (!darkTheme) {
                    containerColor = lightButtonColor;
                } else {
                    containerColor = darkButtonColor;
                }
            } else if (darkButtonColor == 16L) {
                if (lightButtonColor != 16L) {
                    composer.startReplaceGroup(-1895625717);
                    composer.endReplaceGroup();
                    containerColor = lightButtonColor;
                } else {
                    composer.startReplaceGroup(-1895623245);
                    containerColor = SettingsComponentsParts.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1895628598);
                composer.endReplaceGroup();
                containerColor = darkButtonColor;
            }
            long contentColor;
            // Content color follows the same rules, falling back to onPrimary so the default text
            // contrasts with the default primary container.
            if (darkContentColor != 16L && lightContentColor != 16L) {
                composer.startReplaceGroup(1365396422);
                composer.endReplaceGroup();
                if (!darkTheme) {
                    contentColor = lightContentColor;
                } else {
                    contentColor = darkContentColor;
                }
            } else if (darkContentColor == 16L) {
                if (lightContentColor != 16L) {
                    composer.startReplaceGroup(-1895609527);
                    composer.endReplaceGroup();
                    contentColor = lightContentColor;
                } else {
                    composer.startReplaceGroup(-1895607115);
                    contentColor = SettingsComponentsParts.onPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1895612280);
                composer.endReplaceGroup();
                contentColor = darkContentColor;
            }
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The two-button row appears only when both the secondary text and callback survive
            // default resolution. A label without a click handler falls back to the single save
            // button.
            if (resolvedSecondaryText != null && resolvedOnSecondaryClick != null) {
                composer.startReplaceGroup(1365865948);
                // The row is aligned to the bottom center, made full width, and padded by 20, 0,
                // 20 and the navigation-bar inset, so the buttons sit above the system bar.
                Modifier rowModifier = SettingCardParts.padding(
                        boxScope.align(emptyModifier, bottomCenter).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), 20.0F, 0.0F, 20.0F,
                        bottomInset);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                        SettingCardParts.spacedBy(12.0F), Alignment.Companion.getTop(), composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                setNode(composer, rowPolicy, setMeasurePolicy);
                setNode(composer, rowLocalMap, setLocalMap);
                setNode(composer, rowKeyHash, setKeyHash);
                reconcileNode(composer, reconcileNodeBlock);
                setNode(composer, rowMaterializedModifier, setModifier);
                // Both buttons get weight 1 with fill, so the row's width minus the 12 spacing is
                // split evenly between them, each 56 high.
                SettingsComponentsParts.primaryButton(saveText, onSaveClick,
                        RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), saveEnabled,
                        containerColor, contentColor, 56.0F, composer, 0);
                // The secondary button uses surfaceContainerLow for both its enabled and disabled
                // container, with onSurface content.
                long secondaryContainerColor = SettingsComponentsParts.surfaceContainerLow(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                long secondaryDisabledColor = SettingsComponentsParts.surfaceContainerLow(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                long secondaryContentColor = SettingsComponentsParts.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                SettingsComponentsParts.secondaryButton(resolvedSecondaryText, resolvedOnSecondaryClick,
                        RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), secondaryEnabled,
                        secondaryContainerColor, secondaryDisabledColor, secondaryContentColor, 56.0F, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1367428100);
                // Without a secondary action, the save button alone takes the same bottom-center,
                // full-width, inset-padded placement the row would have.
                SettingsComponentsParts.primaryButton(saveText, onSaveClick,
                        SettingCardParts.padding(
                                boxScope.align(emptyModifier, bottomCenter).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), 20.0F,
                                0.0F, 20.0F, bottomInset),
                        saveEnabled, containerColor, contentColor, 56.0F, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the outer Box node after the column and button children were emitted into it.
            composer.endNode();
            skippedModifier = modifier;
        } else {
            composer.skipToGroupEnd();
            skippedModifier = modifier;
            // When skipped, the raw arguments are kept, so the restart lambda passes back exactly
            // what the caller gave.
            resolvedTitle = title;
            resolvedOnTapOutside = onTapOutside;
            resolvedSecondaryText = secondaryTextArg;
            resolvedSubtitle = subtitleArg;
            resolvedOnSecondaryClick = onSecondaryClick;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // These locals are effectively final for the lambda. After defaults were resolved,
            // they carry the resolved values together with the unchanged defaults mask.
            Modifier modifierArg = skippedModifier;
            String titleArg = resolvedTitle;
            String subtitleArg2 = resolvedSubtitle;
            boolean secondaryEnabledArg = secondaryEnabled;
            String secondaryTextArg2 = resolvedSecondaryText;
            Function0 onSecondaryClickArg = resolvedOnSecondaryClick;
            Function0 onTapOutsideArg = resolvedOnTapOutside;
            long darkButtonColorArg = darkButtonColor;
            long lightButtonColorArg = lightButtonColor;
            long darkContentColorArg = darkContentColor;
            long lightContentColorArg = lightContentColor;
            restartScope.updateScope((c, f) -> {
                SettingsDetailFormScaffold(saveText, onSaveClick, modifierArg, titleArg, subtitleArg2, saveEnabled,
                        secondaryTextArg2, secondaryEnabledArg, onSecondaryClickArg, onTapOutsideArg,
                        darkButtonColorArg, lightButtonColorArg, darkContentColorArg, lightContentColorArg, content,
                        (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Full-width row surface with optional click, long-click, and a second click (onDoubleClick) for
     * taps inside itemBounds. It has a press tint
     * and an animated background that can flash when highlightKey changes.
     */
    public static final void SettingsItemSurface(Modifier modifier, boolean interactive, float minHeight,
            PaddingValues padding, Object appearance, Object highlightKey, int highlightDuration,
            Shape shape, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, Rect itemBounds,
            Function3 content, Composer composer, int changed, int defaults) {
        // Defaults go through a startDefaults group, so a forced restart can keep the values
        // resolved in the previous run instead of recomputing them.
        composer.startRestartGroup(180751483);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            // The modifier was omitted, so slot 0 is marked static (6) and is never compared.
            dirty = changed | 6;
            modifierArg = modifier;
        } else if ((changed & 6) == 0) {
            modifierArg = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierArg = modifier;
            dirty = changed;
        }
        int interactiveDefault = defaults & 2;
        if (interactiveDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(interactive) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(minHeight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(padding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // The appearance slot is forced to same (0x2000), so a new appearance value alone
            // never makes the body run. dirtyResolved clears the slot again after defaults.
            dirty |= 0x2000;
        }
        int highlightKeyDefault = defaults & 0x20;
        Object highlightKeyArg;
        if (highlightKeyDefault != 0) {
            dirty |= 0x30000;
            highlightKeyArg = highlightKey;
        } else {
            highlightKeyArg = highlightKey;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.changedInstance(highlightKey) ? 131072 : 65536;
            }
        }
        int durationDefault = defaults & 0x40;
        if (durationDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(highlightDuration) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        Shape shapeArg;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
            shapeArg = shape;
        } else {
            shapeArg = shape;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.changed(shape) ? 8388608 : 4194304;
            }
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 67108864 : 33554432;
        }
        int onLongClickDefault = defaults & 0x200;
        if (onLongClickDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 536870912 : 268435456;
        }
        int onDoubleClickDefault = defaults & 0x400;
        int dirty1Partial;
        if (onDoubleClickDefault != 0) {
            // The value 390 is 0x186: onDoubleClick omitted gives slot 0 static (6), and 0x180
            // forces slot 2 static. The content slot is never compared.
            dirty1Partial = 390;
        } else {
            dirty1Partial = 0x180 | (composer.changedInstance(onDoubleClick) ? 4 : 2);
        }
        int boundsDefault = defaults & 0x800;
        int dirty1 = boundsDefault != 0 ? dirty1Partial | 0x30
                : dirty1Partial | (composer.changed(itemBounds) ? 32 : 16);
        Function0 resolvedOnDoubleClick;
        Rect resolvedBounds;
        Function0 resolvedOnLongClick;
        Object resolvedAppearance;
        // The mask 0x93 checks only the force bit and the low bits of dirty1 slots 0 and 1,
        // onDoubleClick and itemBounds. 146 is 0x92, both marked same or static.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            int dirtyResolved;
            Object appearanceValue;
            // A forced restart with valid defaults takes the caller's values as already resolved
            // and skips the defaults group, so defaults are not applied twice.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedOnLongClick = onLongClick;
                resolvedBounds = itemBounds;
                dirtyResolved = dirty & ~0xe000;
                resolvedOnDoubleClick = onDoubleClick;
                appearanceValue = appearance;
            } else {
                if (modifierDefault != 0) {
                    modifierArg = emptyModifier;
                }
                if (interactiveDefault != 0) {
                    interactive = true;
                }
                // Appearance is kept as passed when defaults are computed.
                appearanceValue = appearance;
                dirtyResolved = dirty & ~0xe000;
                if (highlightKeyDefault != 0) {
                    highlightKeyArg = null;
                }
                if (durationDefault != 0) {
                    // The omitted duration becomes 500 and the omitted shape a rectangle. The
                    // omitted long-click, double-click and bounds arguments become null.
                    highlightDuration = 500;
                }
                if (shapeDefault != 0) {
                    shapeArg = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                }
                if (onLongClickDefault != 0) {
                    resolvedOnLongClick = null;
                } else {
                    resolvedOnLongClick = onLongClick;
                }
                resolvedOnDoubleClick = onDoubleClickDefault != 0 ? null : onDoubleClick;
                if (boundsDefault != 0) {
                    resolvedBounds = null;
                } else {
                    resolvedBounds = itemBounds;
                }
            }
            composer.endDefaults();
            HapticFeedback haptics = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // The callbacks and bounds are wrapped in updated state. The gesture handler and
            // semantics read the newest values at event time, and the handler survives
            // recompositions that pass equal lambdas.
            State onClickState = SnapshotStateKt.rememberUpdatedState(onClick, composer, 0);
            State onLongClickState = SnapshotStateKt.rememberUpdatedState(resolvedOnLongClick, composer, 0);
            State onDoubleClickState = SnapshotStateKt.rememberUpdatedState(resolvedOnDoubleClick, composer, 0);
            State boundsState = SnapshotStateKt.rememberUpdatedState(resolvedBounds, composer, 0);
            int clickable;
            // A row is clickable only when interactive and at least one of the three callbacks is
            // non-null. Example: interactive with just onLongClick set is clickable, while
            // interactive false is never clickable.
            if (interactive && ((Function0) onClickState.getValue() != null
                    || (Function0) onDoubleClickState.getValue() != null
                    || (Function0) onLongClickState.getValue() != null)) {
                clickable = 1;
            } else {
                clickable = 0;
            }
            long transparent = SettingsComponentsParts.TRANSPARENT;
            // The press tint is onSurface at 8 percent alpha. The gesture handler and highlight
            // effect write it into highlightColorState.
            long pressedColor = SettingCardParts.withAlpha(
                    SettingsComponentsParts.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.08F);
            Object rememberedColor = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedColor == empty) {
                // The highlight color starts transparent. The offset state is written by the
                // onPlaced callback and read by the gesture handler.
                rememberedColor = SettingsComponentsParts.colorState(transparent);
                composer.updateRememberedValue(rememberedColor);
            }
            MutableState highlightColorState = (MutableState) rememberedColor;
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = SettingsComponentsParts.offsetState();
                composer.updateRememberedValue(rememberedOffset);
            }
            MutableState pressOffsetState = (MutableState) rememberedOffset;
            long targetColor;
            // A non-clickable row stays transparent unless it is interactive and has a highlight
            // key. Such a row can still flash for a highlight even though taps do nothing.
            if (clickable == 0 && (!interactive || highlightKeyArg == null)) {
                targetColor = transparent;
            } else {
                targetColor = SettingsComponentsParts.colorOf(highlightColorState);
            }
            // Color changes animate over 500 ms, whether the press tint appears or a highlight
            // flash fades back.
            long backgroundColor = SettingsComponentsParts.animateColor(targetColor, 500,
                    "settingsItemSurfaceBackground", composer, 432);
            // The highlight lambda is rebuilt when the key instance, the press color or the
            // duration (slot 6, 0x380000, equal to 1048576) changes. The effect is keyed on the
            // key, so each new key relaunches the flash.
            boolean highlightChanged = composer.changedInstance(highlightKeyArg) | composer.changed(pressedColor)
                    | (dirtyResolved & 0x380000) == 1048576;
            Object rememberedHighlight = composer.rememberedValue();
            if (highlightChanged || rememberedHighlight == empty) {
                long colorKey;
                Object keyValue;
                rememberedHighlight = SettingsComponentsParts.highlightEffect(keyValue = highlightKeyArg,
                        colorKey = pressedColor, highlightDuration, transparent, highlightColorState);
                highlightKeyArg = keyValue;
                pressedColor = colorKey;
                composer.updateRememberedValue(rememberedHighlight);
            }
            EffectsKt.LaunchedEffect(highlightKeyArg, (Function2) rememberedHighlight, composer, 0);
            Modifier gestureModifier;
            if (clickable != 0) {
                composer.startReplaceGroup(-1119407357);
                Object rememberedPlacedCallback = composer.rememberedValue();
                if (rememberedPlacedCallback == empty) {
                    // The position callback is remembered once and writes where the row was
                    // placed. The handler can then combine it with itemBounds when it handles
                    // taps.
                    rememberedPlacedCallback = SettingsComponentsParts.positionWriter(pressOffsetState);
                    composer.updateRememberedValue(rememberedPlacedCallback);
                }
                Modifier placedModifier = OnPlacedModifierKt.onPlaced(emptyModifier,
                        (Function1) rememberedPlacedCallback);
                // Gesture detection restarts whenever any current callback or the appearance
                // changes, because these values are the pointerInput keys.
                Object[] gestureKeys = {(Function0) onClickState.getValue(), (Function0) onLongClickState.getValue(),
                        (Function0) onDoubleClickState.getValue(), appearanceValue};
                boolean handlerChanged = composer.changed(onLongClickState) | composer.changedInstance(haptics)
                        | composer.changed(pressedColor) | composer.changed(appearanceValue)
                        | composer.changed(boundsState) | composer.changed(onDoubleClickState)
                        | composer.changed(onClickState);
                Object rememberedHandler = composer.rememberedValue();
                if (!handlerChanged && rememberedHandler != empty) {
                    resolvedAppearance = appearanceValue;
                } else {
                    // The handler gets the updated-state holders, haptics, the press and
                    // transparent colors, the highlight state and the placement offset. It tints
                    // on press and dispatches click, long-click and double-click.
                    rememberedHandler = new SettingsItemGestureHandler(onLongClickState, haptics, pressedColor,
                            transparent, highlightColorState, resolvedAppearance = appearanceValue, boundsState,
                            onDoubleClickState, pressOffsetState, onClickState);
                    composer.updateRememberedValue(rememberedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                gestureModifier = placedModifier
                        .then(SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, gestureKeys, handler));
                composer.endReplaceGroup();
            } else {
                resolvedAppearance = appearanceValue;
                composer.startReplaceGroup(1903603651);
                composer.endReplaceGroup();
                gestureModifier = emptyModifier;
            }
            // Slot 1 holds interactive. A value of 32 there, or a new onClick or onLongClick state
            // holder, rebuilds the semantics lambda.
            boolean interactiveChanged = (dirtyResolved & 0x70) == 32;
            boolean semanticsChanged = composer.changed(onClickState) | interactiveChanged
                    | composer.changed(onLongClickState);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged || rememberedSemantics == empty) {
                rememberedSemantics = SettingsComponentsParts.itemSemantics(interactive, onClickState, onLongClickState);
                composer.updateRememberedValue(rememberedSemantics);
            }
            // Semantics are not merged (false), so the row's own semantics sit beside whatever the
            // content declares.
            Modifier semanticsModifier = SemanticsModifierKt.semantics(emptyModifier, false,
                    (Function1) rememberedSemantics);
            // The order is caller modifier, full width, clip and background in the same shape,
            // minimum height, semantics, gestures, and the inner padding last. Tint and touches
            // therefore cover the padded area while content sits inside it.
            Modifier surfaceModifier = androidx.compose.foundation.layout.PaddingKt.padding(SettingsComponentsParts.heightIn(
                    SettingCardParts.background(ClipKt.clip(modifierArg.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), shapeArg),
                            backgroundColor, shapeArg),
                    minHeight).then(semanticsModifier).then(gestureModifier), padding);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer,
                    48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, surfaceModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            setNode(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            setNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            setNode(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            setNode(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            Integer contentFlags = 54;
            // Content runs inside the Row node with RowScopeInstance as receiver, so it can use
            // weight and alignment modifiers.
            content.invoke(RowScopeInstance.INSTANCE, composer, contentFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedOnLongClick = onLongClick;
            resolvedBounds = itemBounds;
            resolvedOnDoubleClick = onDoubleClick;
            resolvedAppearance = appearance;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            Modifier modifierArg2 = modifierArg;
            boolean interactiveArg = interactive;
            Object appearanceArg = resolvedAppearance;
            Object highlightKeyArg2 = highlightKeyArg;
            int durationArg = highlightDuration;
            Shape shapeArg2 = shapeArg;
            Function0 onLongClickArg = resolvedOnLongClick;
            Function0 onDoubleClickArg = resolvedOnDoubleClick;
            Rect boundsArg = resolvedBounds;
            restartScope.updateScope((c, f) -> {
                SettingsItemSurface(modifierArg2, interactiveArg, minHeight, padding, appearanceArg, highlightKeyArg2,
                        durationArg, shapeArg2, onClick, onLongClickArg, onDoubleClickArg, boundsArg, content,
                        (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Applies one ToggleUpdate. It first stores the next drag state and fires the update's
     * optional haptic. If the update carries a checked value different from the current one, it
     * plays the on or off haptic and calls the latest onCheckedChange.
     */
    public static final void applyToggleState(HapticFeedback haptics, MutableState dragState,
            State checkedState, State onCheckedChangeState, ToggleUpdate update) {
        HapticFeedback feedback;
        Function1 function1Value;

        // The drag state is written first and unconditionally. Every update moves the visual state
        // machine and restarts the animation effect keyed on it, even when the checked value is
        // unchanged.
        dragState.setValue(update.nextState);

        if (update.haptic) {
            feedback = haptics;
            DampedDragAnimationJobs.performHaptic(feedback, 26);
        }

        // A null checked value is a pure visual transition, such as press or drag progress, and
        // ends here without a callback.
        Boolean checkedValue = update.checked;
        if (checkedValue == null) {
            return;
        }

        boolean newChecked = checkedValue.booleanValue();
        boolean currentChecked = ((Boolean) checkedState.getValue()).booleanValue();

        // The callback runs only on a real change. Example: current true and update true does
        // nothing more, while current true and update false plays the off haptic and calls
        // onCheckedChange(false).
        if (newChecked != currentChecked) {
            feedback = haptics;
            if (newChecked) {
                DampedDragAnimationJobs.performHaptic(feedback, 21);
            } else {
                DampedDragAnimationJobs.performHaptic(feedback, 22);
            }

            // Reading the callback from updated state means the latest lambda the caller passed is
            // called, not the one present when the gesture started.
            function1Value = (Function1) onCheckedChangeState.getValue();
            if (function1Value != null) {
                function1Value.invoke(checkedValue);
            }
        }
    }

    /** Updater.set: sets value on the current node when inserting or when it changed. */
    private static void setNode(Composer composer, Object value, Function2 block) {
        // While inserting, the value is always applied. Afterwards it is applied only when it
        // differs from the remembered slot value, so an unchanged measure policy or modifier is
        // not reapplied to the node.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.reconcile: runs block on the current node. */
    private static void reconcileNode(Composer composer, Function1 block) {
        // Unlike setNode, nothing is compared. The block is queued to run on the current node each
        // time this is called.
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
