package com.elsalix.uikit.infra.component;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.p;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ActionTextFieldKt;
import unnamed.Alignments;
import unnamed.AnimatableLambda;
import unnamed.AnimatedValue;
import unnamed.AnimationUtils;
import unnamed.Arrangements;
import unnamed.BackdropLayer;
import unnamed.BackgroundAppearance;
import unnamed.BallHost;
import unnamed.BooleanDefaultHolder;
import unnamed.BottomButtons;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxScopeImpl;
import unnamed.Boxes;
import unnamed.ClipModifiers;
import unnamed.Color2;
import unnamed.ColorPalette;
import unnamed.CombinedBackdrop;
import unnamed.CommonHelpers;
import unnamed.ComposableExpandedContent;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.CompositionLocals;
import unnamed.ConstantLambda;
import unnamed.ConstantSupplierLambda;
import unnamed.ContentPadding;
import unnamed.CoroutineScopeRef;
import unnamed.CornerShapes;
import unnamed.DefaultTrailing;
import unnamed.DensityInfo;
import unnamed.EditorValue;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.ExpandableTextContent;
import unnamed.FieldFocusRequester;
import unnamed.FillModifier;
import unnamed.FloatState;
import unnamed.FocusModifiers;
import unnamed.GlowColorLambda;
import unnamed.GraphicsLayers;
import unnamed.HapticFeedbackHandler;
import unnamed.InitialStateFactory;
import unnamed.InteractionLambda;
import unnamed.ItemBounds;
import unnamed.LayerBlockLambda;
import unnamed.LayerDrawLambda;
import unnamed.LayoutCallbacks;
import unnamed.LayoutModifiers;
import unnamed.LiquidInteractiveStyle;
import unnamed.LiquidTextFieldContainerRestart;
import unnamed.LiquidTextFieldStyle;
import unnamed.LiquidToggleRestart;
import unnamed.LocalKey;
import unnamed.LocalMap;
import unnamed.ModifierExtensions;
import unnamed.NodeHelpers;
import unnamed.NodeUpdater;
import unnamed.ObservedState;
import unnamed.PackedOffset;
import unnamed.PlainTextFieldKt;
import unnamed.PlatformHapticFeedback;
import unnamed.PointerInputModifierElement;
import unnamed.PointerInputs;
import unnamed.PointerKeys;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.RowScopeImpl;
import unnamed.SaveableState;
import unnamed.ScaffoldContent;
import unnamed.ScrollContainers;
import unnamed.ScrollIntoViewRequester;
import unnamed.ScrollPosition;
import unnamed.ScrollRequesterLocals;
import unnamed.ScrollbarAdapter;
import unnamed.ScrollbarHelpers;
import unnamed.ScrollbarStates;
import unnamed.SemanticsModifiers;
import unnamed.SettingExpandableSliderItemRestart;
import unnamed.SettingExpandableTextItemRestart;
import unnamed.SettingsDetailFormScaffoldRestart;
import unnamed.SettingsItemSurfaceRestart;
import unnamed.ShapeSpec;
import unnamed.SizeModifiers;
import unnamed.SizeWriterLambda;
import unnamed.SliderExpandedContent;
import unnamed.SliderRange;
import unnamed.SolidBrush;
import unnamed.SpacedArrangement;
import unnamed.SpringParams;
import unnamed.StateFlagLambda;
import unnamed.StateWriterLambda;
import unnamed.StyleModifiers;
import unnamed.StyleProviderLambda;
import unnamed.StyleValueLambda;
import unnamed.SystemInsets;
import unnamed.TapHandler;
import unnamed.TextChangeLambda;
import unnamed.TextFieldDecoration;
import unnamed.TextFieldInteraction;
import unnamed.TextFields;
import unnamed.TextRanges;
import unnamed.TextStyleSpec;
import unnamed.TextVisualTransformation;
import unnamed.ThemeStyles;
import unnamed.ThemeValues;
import unnamed.ThumbColorLambda;
import unnamed.ToggleDragState;
import unnamed.ToggleDraggingState;
import unnamed.ToggleIdleState;
import unnamed.TogglePressedState;
import unnamed.ToggleReleasedState;
import unnamed.ToggleSemanticsLambda;
import unnamed.ToggleStateRef;
import unnamed.ToggleUpdate;
import unnamed.ValueState;
import unnamed.ValueSupplierLambda;
import unnamed.ValueTextTrailing;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.WindowInsetsHolder;
import unnamed.WindowInsetsRegistry;

/**
 * Settings UI components. Every function here follows the same frame: a restart group with a fixed
 * key, three change bits per parameter, a skip test, and a restart block that replays the call
 * with the same arguments.
 */
public abstract class SettingsComponentsKt {
    /**
     * Only highlightEnabled is read from this value. It decides whether the text field adds
     * interaction.overlayModifier.
     */
    public static final LiquidInteractiveStyle defaultCornerRadius = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Rounded, backdrop-drawn text field. It keeps its own editor value, seeded from value, and
     * reports edits through onValueChange. Press and highlight effects are active only while the
     * field is enabled and either unfocused or empty.
     */
    public static final void LiquidTextFieldContainer(float minHeight, int minLines, int maxLines, int changed,
            int changed1, VerticalAlignment verticalAlignment, Composer composer, LiquidTextFieldStyle style,
            BallHost modifier, TextVisualTransformation visualTransformation, String value, String placeholder,
            Function1 onValueChange, Function3 trailingContent, boolean enabled, boolean singleLine,
            boolean selectOnFocus) {
        composer.startRestartGroup(2111918252);
        int dirtyPartial;
        // Each parameter owns three bits of changed and dirty, and slot k starts at bit 3k+1. When
        // the caller has already filled the slot's two low bits, the composer is not asked.
        // Otherwise slot 0 gets 4 for different or 2 for same. Slot 1 gets 32 or 16, and each
        // later slot is eight times the one before.
        if ((changed & 6) == 0) {
            dirtyPartial = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirtyPartial = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyPartial |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        // These "same" constants are reused for dirty1 below, because dirty1's slots sit at the
        // same bit positions as dirty's.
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
            dirtyPartial |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        int slot5Different = 131072;
        if ((changed & 0x30000) == 0) {
            dirtyPartial |= composer.changedBoolean(singleLine) ? 131072 : 65536;
        }
        int slot6Same = 524288;
        if ((changed & 0x180000) == 0) {
            dirtyPartial |= composer.changedInt(minLines) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyPartial |= composer.changedInt(maxLines) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyPartial |= composer.changedBoolean(selectOnFocus) ? 67108864 : 33554432;
        }
        // visualTransformation is slot 9, the last one that fits in an int. Its same bit is
        // 268435456 (bit 28) and its different bit is 536870912 (bit 29). Later parameters start
        // again at slot 0 of dirty1.
        int dirty = (changed & 0x30000000) == 0
                ? dirtyPartial | (composer.changed(visualTransformation) ? 536870912 : 268435456)
                : dirtyPartial;
        int dirty1Partial;
        if ((changed1 & 6) == 0) {
            dirty1Partial = (composer.changedFloat(minHeight) ? 4 : 2) | changed1;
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
        // Skip test. The mask 0x12492493 keeps bit 0 and the "same" bit of each three-bit slot.
        // The value 306783378 (0x12492492) is that mask with every "same" bit set and bit 0 clear.
        // So the body runs when bit 0 is set or when any of the ten slots in dirty is not marked
        // same. It also runs when any tracked slot in dirty1 differs from its own all-same pattern
        // (0x92493 against 599186).
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186)) {
            composer.startDefaults();
            // Bit 0 set with valid defaults means the caller re-entered only for defaults. This
            // function has no default arguments, so the group holds nothing either way.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            BackdropLayer backdrop = ComposeHelpers.rememberBackdropLayer(composer);
            Boolean darkTheme = (Boolean) composer.consume(CompositionLocals.localDarkTheme);
            boolean isDark = darkTheme;
            // Each rememberedValue / updateRememberedValue pair reads the next slot. Every pass
            // must go through them in the same order, otherwise later slots are read as the wrong
            // object.
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ThemeStyles.empty;
            if (rememberedScope == empty) {
                rememberedScope = ComposeHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScopeRef scope = (CoroutineScopeRef) rememberedScope;
            Object rememberedFocused = composer.rememberedValue();
            if (rememberedFocused == empty) {
                rememberedFocused = androidx.compose.runtime.g.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFocused);
            }
            ValueState focusedState = (ValueState) rememberedFocused;
            boolean scopeChanged = composer.changed(scope);
            Object rememberedInteraction = composer.rememberedValue();
            // TextFieldInteraction holds the scope, so it is rebuilt whenever the scope instance
            // changes.
            if (scopeChanged || rememberedInteraction == empty) {
                rememberedInteraction = new TextFieldInteraction(scope);
                composer.updateRememberedValue(rememberedInteraction);
            }
            TextFieldInteraction interaction = (TextFieldInteraction) rememberedInteraction;
            Object rememberedEditorValue = composer.rememberedValue();
            // Seeded once. Later changes to value reach editorState only through the effect keyed
            // on value below.
            if (rememberedEditorValue == empty) {
                int length;
                // Cursor starts at the end of the initial text.
                rememberedEditorValue = androidx.compose.runtime.g.i(
                        new EditorValue(TextRanges.pack(length = value.length(), length), 4, value));
                composer.updateRememberedValue(rememberedEditorValue);
            }
            ValueState editorState = (ValueState) rememberedEditorValue;
            int showHighlight;
            // A focused field that already has text gets no highlight and no press handler. An
            // empty focused field still does.
            if (enabled && (!(Boolean) focusedState.getValue()
                    || ((EditorValue) editorState.getValue()).annotatedText.text.length() == 0)) {
                showHighlight = 1;
            } else {
                showHighlight = 0;
            }
            RoundedShape shape = new RoundedShape(36.0F);
            // valueBits == 4 means the value slot reports different. That rebuilds the sync
            // effect, which is also keyed on value itself.
            int valueBits = dirty & 0xe;
            int valueChanged = valueBits == 4 ? 1 : 0;
            Object rememberedSync = composer.rememberedValue();
            if (valueChanged != 0 || rememberedSync == empty) {
                rememberedSync = new LiquidTextFieldContainerKt$LiquidTextFieldContainer$1$1(value, editorState, null);
                composer.updateRememberedValue(rememberedSync);
            }
            // Keyed on value, so every new value from the caller restarts the effect against the
            // current editorState.
            ComposeHelpers.launchedEffect(composer, value, (Function2) rememberedSync);
            LocalKey localTheme = BooleanDefaultHolder.localTheme;
            ColorPalette colors = ((ThemeValues) composer.consume(localTheme)).colors;
            long textColor;
            if (enabled) {
                textColor = colors.onSurface;
            } else {
                // The disabled state fades colors. Text drops to 45 % alpha, placeholder from 72 %
                // to 38 %, and trailing content to 38 %. The container becomes
                // surfaceContainerHigh at 42 %, and the glow becomes transparent.
                textColor = Color2.withAlpha(colors.onSurface, 0.45F);
            }
            long placeholderColor;
            if (enabled) {
                placeholderColor = Color2.withAlpha(colors.onSurfaceVariant, 0.72F);
            } else {
                placeholderColor = Color2.withAlpha(colors.onSurfaceVariant, 0.38F);
            }
            long trailingColor;
            if (enabled) {
                trailingColor = colors.onSurfaceVariant;
            } else {
                trailingColor = Color2.withAlpha(colors.onSurfaceVariant, 0.38F);
            }
            long containerColor;
            if (enabled) {
                // Only the enabled container color comes from the style. It is resolved with the
                // current dark-theme flag and palette.
                containerColor = ((Color2) style.containerColor.invoke(darkTheme, colors)).value;
            } else {
                containerColor = Color2.withAlpha(colors.surfaceContainerHigh, 0.42F);
            }
            long glowColor;
            if (enabled) {
                glowColor = Color2.withAlpha(colors.primaryContainer, 0.32F);
            } else {
                glowColor = Color2.transparent;
            }
            EditorValue currentValue = (EditorValue) editorState.getValue();
            BallHost sizedModifier = SizeModifiers.heightInDefaults(modifier.then(SizeModifiers.fillWidth), minHeight,
                    0.0F, 2);
            // (dirty & 0xe000000) == 67108864 means selectOnFocus (slot 8) reports different. The
            // focus callback captures it, so it must be rebuilt.
            int focusFlagChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedFocusCallback = composer.rememberedValue();
            if (focusFlagChanged != 0 || rememberedFocusCallback == empty) {
                rememberedFocusCallback = new StateFlagLambda(selectOnFocus, focusedState, editorState, 0);
                composer.updateRememberedValue(rememberedFocusCallback);
            }
            BallHost focusModifier = FocusModifiers.onFocusChanged(sizedModifier, (Function1) rememberedFocusCallback);
            Function1 onPress;
            // onPress stays null without highlight, so drawBackdrop gets no press handler. The
            // empty group under a different key keeps both branches' slot layouts apart.
            if (showHighlight != 0) {
                composer.startReplaceGroup(-815323068);
                boolean interactionChanged = composer.changedInstance(interaction);
                Object rememberedPress = composer.rememberedValue();
                if (interactionChanged || rememberedPress == empty) {
                    rememberedPress = new InteractionLambda(interaction, 3, false);
                    composer.updateRememberedValue(rememberedPress);
                }
                onPress = (Function1) rememberedPress;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-814929430);
                composer.end(false);
                onPress = null;
            }
            boolean shapeChanged = composer.changed(shape);
            Object rememberedShape = composer.rememberedValue();
            if (shapeChanged || rememberedShape == empty) {
                rememberedShape = new ValueSupplierLambda(0, shape);
                composer.updateRememberedValue(rememberedShape);
            }
            Function0 shapeProvider = (Function0) rememberedShape;
            int styleBits = dirty1 & 0xe000;
            // styleBits == 16384 checks the style slot (dirty1 slot 4) for different. Each of the
            // three style lambdas also captures isDark, so a theme switch rebuilds all of them.
            boolean styleChanged = styleBits == 16384 | composer.changedBoolean(isDark);
            Object rememberedStyleEffect = composer.rememberedValue();
            if (styleChanged || rememberedStyleEffect == empty) {
                rememberedStyleEffect = new StyleValueLambda(style, isDark, 0);
                composer.updateRememberedValue(rememberedStyleEffect);
            }
            Function1 styleEffect = (Function1) rememberedStyleEffect;
            boolean styleChanged1 = styleBits == 16384 | composer.changedBoolean(isDark);
            Object rememberedStyleSupplier = composer.rememberedValue();
            if (styleChanged1 || rememberedStyleSupplier == empty) {
                rememberedStyleSupplier = new StyleProviderLambda(style, isDark, 0);
                composer.updateRememberedValue(rememberedStyleSupplier);
            }
            Function0 styleSupplier = (Function0) rememberedStyleSupplier;
            boolean styleChanged2 = styleBits == 16384 | composer.changedBoolean(isDark);
            Object rememberedStyleSupplier1 = composer.rememberedValue();
            if (styleChanged2 || rememberedStyleSupplier1 == empty) {
                rememberedStyleSupplier1 = new StyleProviderLambda(style, isDark, 1);
                composer.updateRememberedValue(rememberedStyleSupplier1);
            }
            Function0 styleSupplier1 = (Function0) rememberedStyleSupplier1;
            // (dirty & 0xe000) == 16384 checks the enabled slot. The glow lambda captures enabled
            // as well as the two colors.
            boolean glowChanged = (dirty & 0xe000) == 16384 | composer.changedLong(glowColor)
                    | composer.changedLong(containerColor);
            Object rememberedGlow = composer.rememberedValue();
            if (glowChanged || rememberedGlow == empty) {
                GlowColorLambda glowLambda = new GlowColorLambda(glowColor, containerColor, enabled);
                composer.updateRememberedValue(glowLambda);
                rememberedGlow = glowLambda;
            }
            // The same 36-unit rounded shape goes to drawBackdrop through shapeProvider and to the
            // clip, so both follow one outline.
            BallHost backdropModifier = ClipModifiers.clip(ModifierExtensions.drawBackdrop(focusModifier, backdrop,
                    shapeProvider, styleEffect, styleSupplier, styleSupplier1, null, onPress, null,
                    (Function1) rememberedGlow, 2976), shape);
            BallHost emptyModifier = EmptyModifier.instance;
            // Padding of 18 horizontal and 12 vertical is applied after the overlay and content
            // modifiers. The text is inset, while the backdrop and the interaction cover the whole
            // field.
            BallHost paddedModifier = LayoutModifiers.paddingSymmetric(backdropModifier
                    .then(showHighlight != 0 && defaultCornerRadius.highlightEnabled ? interaction.overlayModifier
                            : emptyModifier)
                    .then(showHighlight != 0 ? interaction.contentModifier : emptyModifier), 18.0F, 12.0F);
            TextStyleSpec textStyle = ((ThemeValues) composer.consume(localTheme)).typography.bodyText
                    .merge(new TextStyleSpec(textColor, 0L, null, null, 0L, 0L, 0, 0L, 16777214));
            SolidBrush cursorBrush = new SolidBrush(colors.primary);
            // The change handler captures both value and onValueChange. It is rebuilt when either
            // slot reports different: 4 for value, 32 for the callback.
            int changeHandlerChanged = (valueBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedChangeHandler = composer.rememberedValue();
            if (changeHandlerChanged != 0 || rememberedChangeHandler == empty) {
                rememberedChangeHandler = new TextChangeLambda(value, onValueChange, editorState, 0);
                composer.updateRememberedValue(rememberedChangeHandler);
            }
            Function1 onEditorValueChange = (Function1) rememberedChangeHandler;
            int layoutCallbackChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object rememberedLayoutCallback = composer.rememberedValue();
            if (layoutCallbackChanged != 0 || rememberedLayoutCallback == empty) {
                rememberedLayoutCallback = new ConstantLambda(23);
                composer.updateRememberedValue(rememberedLayoutCallback);
            }
            // The last three ints copy this call's change bits into basicTextField's own slot
            // positions, so it can skip on its own. Moving an argument in this call without
            // adjusting these shifts would mark the wrong slot.
            TextFields.basicTextField(currentValue, onEditorValueChange, paddedModifier, enabled, textStyle, null,
                    null, singleLine, maxLines, minLines, visualTransformation, (Function1) rememberedLayoutCallback,
                    null, cursorBrush,
                    ComposableLambdas.remember(-152907697, new TextFieldDecoration(verticalAlignment, trailingColor,
                            singleLine, trailingContent, placeholder, placeholderColor, editorState), composer),
                    composer,
                    dirty >> 3 & 0x1c00 | dirty << 9 & 0xe000000 | 0x70000000 & dirty << 6,
                    dirty >> 18 & 0xe | 0x30000 | dirty >> 24 & 0x70, 8400);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer asks for a restart, the block calls this function again with the same
        // arguments and the caller's original changed flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LiquidTextFieldContainerRestart(value, onValueChange, placeholder, modifier,
                    enabled, singleLine, minLines, maxLines, selectOnFocus, visualTransformation, minHeight,
                    verticalAlignment, style, trailingContent, changed, changed1);
        }
    }

    /**
     * Switch of 64 by 28 with a 39 by 24 thumb drawn through a combined backdrop. Press and drag
     * run through ToggleDragState in dragState, while the checked value stays owned by the caller.
     */
    public static final void LiquidToggle(boolean checked, Function1 onCheckedChange, BallHost modifier,
            boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-1248084671);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed;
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
            dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        // The same skip test for four slots: 0x493 keeps bit 0 and each same bit, and 1170 (0x492)
        // means all four are same.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            HapticFeedbackHandler haptics = (HapticFeedbackHandler) composer.consume(p.l);
            ColorPalette colors = ((ThemeValues) composer.consume(BooleanDefaultHolder.localTheme)).colors;
            Boolean checkedBoxed = checked;
            int checkedBits = dirty & 0xe;
            ValueState checkedState = androidx.compose.runtime.g.l(checkedBoxed, composer);
            ValueState onCheckedChangeState = androidx.compose.runtime.g.l(onCheckedChange, composer);
            long checkedTrackColor;
            if (enabled) {
                checkedTrackColor = colors.primary;
            } else {
                // When disabled, both tracks use onSurface at 12 % alpha, so checked and unchecked
                // look alike.
                checkedTrackColor = Color2.withAlpha(colors.onSurface, 0.12F);
            }
            long uncheckedTrackColor = enabled ? colors.surfaceVariant : Color2.withAlpha(colors.onSurface, 0.12F);
            long thumbColor = colors.surface;
            BackdropLayer sourceBackdrop = ComposeHelpers.rememberBackdropLayer(composer);
            BackdropLayer trackBackdrop = ComposeHelpers.rememberBackdropLayer(composer);
            Object rememberedOffset = composer.rememberedValue();
            EmptyMarker empty = ThemeStyles.empty;
            if (rememberedOffset == empty) {
                // The thumb offset starts at 1 when checked and 0 otherwise. After that first
                // seed, only the effects move it.
                rememberedOffset = AnimationUtils.createAnimatable(checked ? 1.0F : 0.0F, 0.01F);
                composer.updateRememberedValue(rememberedOffset);
            }
            androidx.compose.animation.core.a offsetAnimatable = (androidx.compose.animation.core.a) rememberedOffset;
            Object rememberedWidth = composer.rememberedValue();
            if (rememberedWidth == empty) {
                rememberedWidth = androidx.compose.runtime.g.e(0.0F);
                composer.updateRememberedValue(rememberedWidth);
            }
            FloatState trackWidth = (FloatState) rememberedWidth;
            DensityInfo density = (DensityInfo) composer.consume(p.h);
            Float visibilityThreshold = 0.001F;
            SpringParams spring = new SpringParams(0.5F, 300.0F, visibilityThreshold);
            Object rememberedPress = composer.rememberedValue();
            if (rememberedPress == empty) {
                rememberedPress = AnimationUtils.createAnimatable(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedPress);
            }
            androidx.compose.animation.core.a pressAnimatable = (androidx.compose.animation.core.a) rememberedPress;
            Object rememberedRef = composer.rememberedValue();
            if (rememberedRef == empty) {
                // Seeded once with the first checked value and an idle state. Later passes reuse
                // the same holder, which the effects and the pointer handler share.
                ToggleStateRef ref = new ToggleStateRef();
                rememberedRef = ref;
                ref.checked = checked;
                ref.state = new ToggleIdleState(checked);
                composer.updateRememberedValue(rememberedRef);
            }
            ToggleStateRef stateRef = (ToggleStateRef) rememberedRef;
            Object rememberedDragState = composer.rememberedValue();
            if (rememberedDragState == empty) {
                rememberedDragState = androidx.compose.runtime.g.i(new ToggleIdleState(checked));
                composer.updateRememberedValue(rememberedDragState);
            }
            ValueState dragState = (ValueState) rememberedDragState;
            androidx.compose.ui.graphics.layer.a thumbLayer = GraphicsLayers.rememberLayer(composer);
            thumbLayer.g(1);
            ToggleDragState currentState = (ToggleDragState) dragState.getValue();
            boolean displayedChecked;
            // The drawn state follows dragState, not checked. While a press or drag is in
            // progress, the track color already shows the pending value. A null state falls back
            // to checked.
            if (currentState == null) {
                displayedChecked = checked;
            } else if (currentState instanceof ToggleIdleState) {
                displayedChecked = ((ToggleIdleState) currentState).checked;
            } else if (currentState instanceof TogglePressedState) {
                displayedChecked = ((TogglePressedState) currentState).checked;
            } else if (currentState instanceof ToggleDraggingState) {
                displayedChecked = ((ToggleDraggingState) currentState).checked;
            } else {
                // Any other ToggleDragState subclass ends in noWhenBranch and returns before the
                // node is emitted.
                if (!(currentState instanceof ToggleReleasedState)) {
                    CommonHelpers.noWhenBranch();
                    return;
                }
                displayedChecked = ((ToggleReleasedState) currentState).checked;
            }
            AnimatedValue trackColor = androidx.compose.animation.m.a(
                    displayedChecked ? checkedTrackColor : uncheckedTrackColor, null, "trackColor", composer, 384, 10);
            Boolean checkedKey = checked;
            // The sync effect is keyed on checked, so a caller-side change restarts it. It is
            // rebuilt when stateRef changes or when the checked slot reports different.
            boolean syncChanged = composer.changedInstance(stateRef) | checkedBits == 4;
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                rememberedSync = new LiquidToggleKt$LiquidToggle$1$1(stateRef, checked, dragState, null);
                composer.updateRememberedValue(rememberedSync);
            }
            ComposeHelpers.launchedEffect(composer, checkedKey, (Function2) rememberedSync);
            // Keyed on the current drag state, so every transition cancels the previous run and
            // starts a new one.
            ToggleDragState stateKey = (ToggleDragState) dragState.getValue();
            boolean animationChanged = composer.changedInstance(offsetAnimatable)
                    | composer.changedInstance(pressAnimatable) | composer.changedInstance(haptics)
                    | composer.changed(checkedState) | composer.changed(onCheckedChangeState)
                    | composer.changedInstance(stateRef);
            Object rememberedAnimation = composer.rememberedValue();
            if (animationChanged || rememberedAnimation == empty) {
                rememberedAnimation = new LiquidToggleKt$LiquidToggle$2$1(stateRef, dragState, offsetAnimatable,
                        spring, pressAnimatable, haptics, checkedState, onCheckedChangeState, null);
                composer.updateRememberedValue(rememberedAnimation);
            }
            ComposeHelpers.launchedEffect(composer, stateKey, (Function2) rememberedAnimation);
            // The semantics lambda captures checked, enabled and onCheckedChange. A different
            // report from any of their slots (4, 2048, 32) rebuilds it.
            int semanticsChanged = (checkedBits == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new ToggleSemanticsLambda(checked, enabled, onCheckedChange);
                composer.updateRememberedValue(rememberedSemantics);
            }
            // The outer size is fixed at 64 by 28 after the caller's modifier and semantics.
            BallHost boxModifier = SizeModifiers.height(SizeModifiers.width(
                    SemanticsModifiers.semantics(modifier, true, (Function1) rememberedSemantics), 64.0F), 28.0F);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            BallHost materializedModifier = androidx.compose.ui.b.c(composer, boxModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            // Node emission: the set and reconcile calls must run between startReusableNode and
            // the matching end(true), because they write to the node just created or reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materializedModifier, androidx.compose.ui.node.d.d);
            BallHost baseModifier = EmptyModifier.instance;
            // A corner radius of 14 is half the 28 height, which gives a pill-shaped track.
            // Recording it into trackBackdrop lets the thumb's combined backdrop draw from it.
            BallHost trackModifier = SizeModifiers.height(SizeModifiers.width(StyleModifiers.background(
                    ClipModifiers.clip(AnimationUtils.recordBackdrop(baseModifier, trackBackdrop),
                            CornerShapes.rounded(14.0F)),
                    ((Color2) trackColor.getValue()).value, ComposeHelpers.defaultShape), 64.0F), 28.0F);
            Object rememberedSizeCallback = composer.rememberedValue();
            FloatState trackWidthState;
            if (rememberedSizeCallback == empty) {
                // The track reports its measured size into trackWidth. The layer block and the
                // pointer handler both read it.
                rememberedSizeCallback = new SizeWriterLambda(trackWidthState = trackWidth, 0);
                composer.updateRememberedValue(rememberedSizeCallback);
            } else {
                trackWidthState = trackWidth;
            }
            Boxes.box(LayoutCallbacks.onSizeChanged(trackModifier, (Function1) rememberedSizeCallback), composer, 0);
            BallHost thumbPadding = LayoutModifiers.paddingSymmetricDefaults(baseModifier, 2.0F, 0.0F, 2);
            boolean layerChanged = composer.changedInstance(offsetAnimatable) | composer.changed(density);
            Object rememberedLayerBlock = composer.rememberedValue();
            if (layerChanged || rememberedLayerBlock == empty) {
                rememberedLayerBlock = new LayerBlockLambda(offsetAnimatable, trackWidthState, density, 20);
                composer.updateRememberedValue(rememberedLayerBlock);
            }
            BallHost thumbLayerModifier = androidx.compose.ui.graphics.d.a(thumbPadding,
                    (Function1) rememberedLayerBlock);
            // Drag handling is attached only when enabled and a callback exists. The pointer input
            // is keyed on enabled.
            if (enabled && onCheckedChange != null) {
                composer.startReplaceGroup(-1126886231);
                Boolean enabledKey = enabled;
                boolean handlerChanged = composer.changed(density) | composer.changedInstance(haptics)
                        | composer.changed(checkedState) | composer.changed(onCheckedChangeState)
                        | composer.changedInstance(stateRef) | composer.changedInstance(offsetAnimatable);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    rememberedHandler = new LiquidTogglePointerHandler(trackWidthState, density, stateRef,
                            offsetAnimatable, haptics, dragState, checkedState, onCheckedChangeState);
                    composer.updateRememberedValue(rememberedHandler);
                }
                baseModifier = PointerInputs.pointerInput(baseModifier, enabledKey,
                        (PointerInputEventHandler) rememberedHandler);
                composer.end(false);
            } else {
                // The empty group under its own key keeps the slots after it aligned whether or
                // not the handler group ran.
                composer.startReplaceGroup(-1121971677);
                composer.end(false);
            }
            BallHost thumbModifier = thumbLayerModifier.then(baseModifier);
            CombinedBackdrop thumbBackdrop = LayoutModifiers.rememberCombinedBackdrop(sourceBackdrop, trackBackdrop,
                    composer);
            Object rememberedShapeSupplier = composer.rememberedValue();
            if (rememberedShapeSupplier == empty) {
                rememberedShapeSupplier = new ConstantSupplierLambda(21);
                composer.updateRememberedValue(rememberedShapeSupplier);
            }
            Function0 shapeSupplier = (Function0) rememberedShapeSupplier;
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                rememberedEffect = new ConstantLambda(24);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            boolean pressChanged = composer.changedInstance(pressAnimatable);
            Object rememberedPressSupplier = composer.rememberedValue();
            if (pressChanged || rememberedPressSupplier == empty) {
                rememberedPressSupplier = new ValueSupplierLambda(1, pressAnimatable);
                composer.updateRememberedValue(rememberedPressSupplier);
            }
            Function0 pressSupplier = (Function0) rememberedPressSupplier;
            Object rememberedConstantSupplier = composer.rememberedValue();
            if (rememberedConstantSupplier == empty) {
                rememberedConstantSupplier = new ConstantSupplierLambda(22);
                composer.updateRememberedValue(rememberedConstantSupplier);
            }
            Function0 constantSupplier = (Function0) rememberedConstantSupplier;
            boolean pressChanged1 = composer.changedInstance(pressAnimatable);
            Object rememberedPressCallback = composer.rememberedValue();
            if (pressChanged1 || rememberedPressCallback == empty) {
                rememberedPressCallback = new AnimatableLambda(pressAnimatable, 1);
                composer.updateRememberedValue(rememberedPressCallback);
            }
            Function1 pressCallback = (Function1) rememberedPressCallback;
            boolean thumbColorChanged = composer.changedLong(thumbColor);
            Object rememberedThumbColor = composer.rememberedValue();
            if (thumbColorChanged || rememberedThumbColor == empty) {
                rememberedThumbColor = new ThumbColorLambda(thumbColor);
                composer.updateRememberedValue(rememberedThumbColor);
            }
            Function2 thumbColorBlock = (Function2) rememberedThumbColor;
            boolean layerDrawChanged = composer.changedInstance(pressAnimatable) | composer.changedInstance(thumbLayer);
            Object rememberedLayerDraw = composer.rememberedValue();
            if (layerDrawChanged || rememberedLayerDraw == empty) {
                rememberedLayerDraw = new LayerDrawLambda(pressAnimatable, 15, thumbLayer);
                composer.updateRememberedValue(rememberedLayerDraw);
            }
            // The thumb is 24 high inside the 28-high box, which leaves 2 above and below when
            // centred.
            Boxes.box(SizeModifiers.height(SizeModifiers.width(ModifierExtensions.drawBackdrop(thumbModifier,
                    thumbBackdrop, shapeSupplier, effect, pressSupplier, constantSupplier, null, pressCallback,
                    thumbColorBlock, (Function1) rememberedLayerDraw, 2464), 39.0F), 24.0F), composer, 0);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LiquidToggleRestart(checked, onCheckedChange, modifier, enabled, changed);
        }
    }

    /**
     * Settings row with a slider that expands below it. The trailing text shows a percentage of
     * value unless valueText is given.
     */
    public static final void SettingExpandableSliderItem(String title, float value, Function1 onValueChange,
            SliderRange range, BallHost modifier, String description, String valueText, String startLabel,
            String endLabel, int steps, boolean enabled, Boolean expanded, Function1 onExpandedChange,
            Composer composer, int changed) {
        composer.startRestartGroup(-498905800);
        // Every slot is compared unconditionally and ORed over changed. Slot 4 is forced to 0x6000
        // and never compared, and so are slots 1 and 4 and 5 of dirty1.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedFloat(value) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128) | (composer.changed(range) ? 2048 : 1024)
                | 0x6000 | (composer.changed(description) ? 131072 : 65536)
                | (composer.changed(valueText) ? 1048576 : 524288)
                | (composer.changed(startLabel) ? 8388608 : 4194304)
                | (composer.changed(endLabel) ? 67108864 : 33554432)
                | (composer.changedInt(steps) ? 536870912 : 268435456);
        int dirty1 = (composer.changedBoolean(enabled) ? 4 : 2) | 0x30 | (composer.changed(expanded) ? 256 : 128)
                | (composer.changedInstance(onExpandedChange) ? 2048 : 1024) | 0x36000;
        BallHost skippedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            androidx.compose.ui.focus.b focusManager = (androidx.compose.ui.focus.b) composer.consume(p.i);
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            EmptyMarker empty = ThemeStyles.empty;
            if (rememberedInit == empty) {
                rememberedInit = new InitialStateFactory(20);
                composer.updateRememberedValue(rememberedInit);
            }
            // rememberSaveable with no inputs keeps the expanded flag across recreation. It is
            // used only while expanded is null.
            ValueState expandedState = (ValueState) SaveableState.rememberSaveable(noInputs, (Function0) rememberedInit,
                    composer, 0);
            // An explicit expanded value overrides the saved local state.
            boolean isExpanded = expanded != null ? expanded.booleanValue()
                    : ((Boolean) expandedState.getValue()).booleanValue();
            ValueTextTrailing trailing = new ValueTextTrailing(12,
                    valueText == null ? (int) (value * 100.0F) + "%" : valueText, true);
            SliderExpandedContent expandedContent = new SliderExpandedContent(value, range, steps, startLabel,
                    endLabel, enabled, onValueChange, null);
            // Rebuilt when the focus manager, the expanded slot (dirty1 slot 2, 256), the saved
            // state or the onExpandedChange slot (dirty1 slot 3, 2048) changes.
            boolean toggleChanged = composer.changedInstance(focusManager) | (dirty1 & 0x380) == 256
                    | composer.changed(expandedState) | (dirty1 & 0x1c00) == 2048;
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new SettingExpandableSliderItemKt$SettingExpandableSliderItem$1$1(focusManager,
                        expanded, onExpandedChange, expandedState);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            EmptyModifier emptyModifier = EmptyModifier.instance;
            com.elsalix.uikit.infra.component.settings.item.ExpandableSettingItemKt.ExpandableSettingItem(title,
                    emptyModifier, description, null, trailing, expandedContent, isExpanded, onToggle, enabled,
                    false, null, 0L, 0, null, composer,
                    dirty & 0xe | 0x30 | dirty >> 9 & 0x380 | dirty1 << 24 & 0xe000000, 0, 65032);
            skippedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            skippedModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingExpandableSliderItemRestart(title, value, onValueChange, range,
                    skippedModifier, description, valueText, startLabel, endLabel, steps, enabled, expanded,
                    onExpandedChange, changed);
        }
    }

    /**
     * Settings row that expands into a text field, with an optional action button and footer.
     * Expanding moves focus to the field, and a focused field asks the scroll requester to bring
     * it into view.
     */
    public static final void SettingExpandableTextItem(String title, String text, Function1 onTextChange,
            String placeholder, BallHost modifier, String description, boolean enabled, Boolean expanded,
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
                : dirtyPartial) | 0x6000;
        int slot5Same = 65536;
        if ((changed & 0x30000) == 0) {
            dirtyWithModifier |= composer.changed(description) ? 131072 : 65536;
        }
        int slot6Same = 524288;
        int dirtyWithFlags = ((changed & 0x180000) == 0
                ? dirtyWithModifier | (composer.changedBoolean(enabled) ? 1048576 : 524288)
                : dirtyWithModifier) | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            dirtyWithFlags |= composer.changed(expanded) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0
                ? dirtyWithFlags | (composer.changedInt(minLines) ? 536870912 : 268435456)
                : dirtyWithFlags;
        int dirty1Partial;
        if ((changed1 & 6) == 0) {
            dirty1Partial = changed1 | (composer.changedInt(maxLines) ? 4 : 2);
        } else {
            dirty1Partial = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Partial |= composer.changedBoolean(actionEnabled) ? 32 : 16;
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
        BallHost skippedModifier;
        // The same skip test as above, covering ten slots of dirty and seven of dirty1.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x92493) != 599186)) {
            Object[] noInputs = new Object[0];
            int initChanged = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object rememberedInit = composer.rememberedValue();
            EmptyMarker empty = ThemeStyles.empty;
            if (initChanged != 0 || rememberedInit == empty) {
                rememberedInit = new InitialStateFactory(21);
                composer.updateRememberedValue(rememberedInit);
            }
            ValueState expandedState = (ValueState) SaveableState.rememberSaveable(noInputs, (Function0) rememberedInit,
                    composer, 0);
            boolean isExpanded;
            if (expanded != null) {
                isExpanded = expanded;
            } else {
                isExpanded = (Boolean) expandedState.getValue();
            }
            Object rememberedFocusRequester = composer.rememberedValue();
            if (rememberedFocusRequester == empty) {
                rememberedFocusRequester = new FieldFocusRequester();
                composer.updateRememberedValue(rememberedFocusRequester);
            }
            FieldFocusRequester focusRequester = (FieldFocusRequester) rememberedFocusRequester;
            Boolean expandedKey = isExpanded;
            Boolean enabledKey = enabled;
            // Rebuilt when isExpanded changes or when the enabled slot (bits 19-21) reports
            // different (1048576).
            boolean focusEffectChanged = composer.changedBoolean(isExpanded) | (dirty & 0x380000) == 1048576;
            Object rememberedFocusEffect = composer.rememberedValue();
            if (focusEffectChanged || rememberedFocusEffect == empty) {
                rememberedFocusEffect = new SettingExpandableTextItemKt$SettingExpandableTextItem$1$1(isExpanded,
                        enabled, focusRequester, null);
                composer.updateRememberedValue(rememberedFocusEffect);
            }
            // Keyed on both expanded and enabled, so opening or enabling the item restarts the
            // focus effect.
            ComposeHelpers.launchedEffectPair(expandedKey, enabledKey, (Function2) rememberedFocusEffect, composer);
            // The action field is used only when the click handler, label and description are all
            // present. Otherwise the plain field is shown.
            boolean hasAction = onActionClick != null && actionLabel != null && actionDescription != null;
            boolean singleLine;
            // maxLines of exactly 1 gives a single-line field with a minimum height of 52. Any
            // other value, including 0 or a negative number, gives a multi-line field at 136.
            if (maxLines == 1) {
                singleLine = true;
            } else {
                singleLine = false;
            }
            float fieldMinHeight = singleLine ? 52.0F : 136.0F;
            ScrollIntoViewRequester requester = (ScrollIntoViewRequester) composer
                    .consume(ScrollRequesterLocals.localRequester);
            Object rememberedToken = composer.rememberedValue();
            if (rememberedToken == empty) {
                // A plain Object whose only role is identity. Each item keeps one instance for its
                // lifetime and hands it to the scroll effect.
                rememberedToken = new Object();
                composer.updateRememberedValue(rememberedToken);
            }
            Object rememberedBounds = composer.rememberedValue();
            if (rememberedBounds == empty) {
                rememberedBounds = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(rememberedBounds);
            }
            ValueState boundsState = (ValueState) rememberedBounds;
            Object rememberedFocused = composer.rememberedValue();
            if (rememberedFocused == empty) {
                rememberedFocused = androidx.compose.runtime.g.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFocused);
            }
            // The scroll effect restarts when the requester, expanded, focused or bounds changes.
            // Focus and bounds are written by the field's callbacks in SettingItemContent.
            Object[] effectKeys = new Object[4];
            effectKeys[0] = requester;
            ValueState focusedState = (ValueState) rememberedFocused;
            effectKeys[1] = isExpanded;
            effectKeys[2] = (Boolean) focusedState.getValue();
            effectKeys[3] = (ItemBounds) boundsState.getValue();
            boolean scrollEffectChanged = composer.changed(requester) | composer.changedBoolean(isExpanded)
                    | composer.changedInstance(rememberedToken);
            Object rememberedScrollEffect = composer.rememberedValue();
            boolean itemExpanded;
            if (!scrollEffectChanged && rememberedScrollEffect != empty) {
                itemExpanded = isExpanded;
            } else {
                rememberedScrollEffect = new SettingExpandableTextItemKt$SettingExpandableTextItem$2$1(requester,
                        itemExpanded = isExpanded, rememberedToken, focusedState, boundsState, null);
                composer.updateRememberedValue(rememberedScrollEffect);
            }
            ComposeHelpers.launchedEffectArray(effectKeys, (Function2) rememberedScrollEffect, composer);
            DefaultTrailing trailing = new DefaultTrailing();
            ComposableExpandedContent expandedContent;
            expandedContent = new ComposableExpandedContent(ComposableLambdas.remember(-1140038185,
                    new ExpandableTextContent(footer, hasAction, onActionClick, actionLabel, actionDescription,
                            fieldMinHeight, focusRequester, text, onTextChange, placeholder, actionEnabled, enabled,
                            singleLine, minLines, maxLines, focusedState, boundsState),
                    composer));
            // Rebuilt when the expanded slot (8, 67108864), the saved state or the
            // onExpandedChange slot (dirty1 slot 5, 131072) changes.
            boolean toggleChanged = (dirty & 0xe000000) == 67108864 | composer.changed(expandedState)
                    | (dirty1 & 0x70000) == 131072;
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new SettingExpandableTextItemKt$SettingExpandableTextItem$4$1(expanded,
                        onExpandedChange, expandedState);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            int shiftedDirty = dirty >> 9;
            EmptyModifier emptyModifier = EmptyModifier.instance;
            // The change bits are remapped into ExpandableSettingItem's slots. Title stays in slot
            // 0. Description moves from slot 5 (bits 16-18) down by 9 into slot 2. Enabled moves
            // from slot 6 (bits 19-21) up by 6 into bits 25-27, which is slot 8, where enabled is
            // passed.
            com.elsalix.uikit.infra.component.settings.item.ExpandableSettingItemKt.ExpandableSettingItem(title,
                    emptyModifier, description, null, trailing, expandedContent, itemExpanded, onToggle, enabled,
                    false, null, 0L, 0, null, composer,
                    dirty & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380 | 0xe000000 & dirty << 6, 0, 65032);
            skippedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            skippedModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingExpandableTextItemRestart(title, text, onTextChange, placeholder,
                    skippedModifier, description, enabled, expanded, minLines, maxLines, actionEnabled, onActionClick,
                    actionLabel, actionDescription, onExpandedChange, footer, changed, changed1);
        }
    }

    /**
     * Chooses ActionTextField or PlainTextField. Both get the same minimum height, write focus
     * into focusedState and placement into boundsState, and attach focusRequester.
     */
    public static final void SettingItemContent(boolean hasAction, Function0 onActionClick, String actionLabel,
            String actionDescription, float minHeight, FieldFocusRequester focusRequester, String text,
            Function1 onTextChange, String placeholder, boolean actionEnabled, boolean enabled, boolean singleLine,
            int minLines, int maxLines, ValueState focusedState, ValueState boundsState, BallHost modifier,
            Composer composer) {
        EmptyMarker empty = ThemeStyles.empty;
        // The two branches use different group keys, so their remembered callbacks stay apart when
        // hasAction flips.
        if (hasAction) {
            composer.startReplaceGroup(967037038);
            // If hasAction is true while any of the three action values is null, the call ends at
            // CommonHelpers.fail.
            if (onActionClick != null) {
                if (actionLabel != null) {
                    if (actionDescription != null) {
                        BallHost sizedModifier = SizeModifiers.heightInDefaults(modifier, minHeight, 0.0F, 2);
                        Object rememberedFocusCallback = composer.rememberedValue();
                        if (rememberedFocusCallback == empty) {
                            rememberedFocusCallback = new StateWriterLambda(focusedState, 23);
                            composer.updateRememberedValue(rememberedFocusCallback);
                        }
                        // Order in the chain: focus reporting, then placement reporting, then the
                        // focus requester.
                        BallHost focusModifier = FocusModifiers.onFocusChanged(sizedModifier,
                                (Function1) rememberedFocusCallback);
                        Object rememberedPlacedCallback = composer.rememberedValue();
                        if (rememberedPlacedCallback == empty) {
                            rememberedPlacedCallback = new StateWriterLambda(boundsState, 24);
                            composer.updateRememberedValue(rememberedPlacedCallback);
                        }
                        ActionTextFieldKt.ActionTextField(text, onTextChange, placeholder, actionEnabled,
                                onActionClick, actionLabel, actionDescription,
                                StyleModifiers.focusRequester(ModifierExtensions.onPlaced(focusModifier,
                                        (Function1) rememberedPlacedCallback), focusRequester),
                                enabled, singleLine, true, composer, 0);
                        composer.end(false);
                        return;
                    }
                    CommonHelpers.fail("Required value was null.");
                    return;
                }
                CommonHelpers.fail("Required value was null.");
                return;
            }
            CommonHelpers.fail("Required value was null.");
            return;
        }
        composer.startReplaceGroup(968413128);
        BallHost sizedModifier = SizeModifiers.heightInDefaults(modifier, minHeight, 0.0F, 2);
        Object rememberedFocusCallback = composer.rememberedValue();
        if (rememberedFocusCallback == empty) {
            rememberedFocusCallback = new StateWriterLambda(focusedState, 25);
            composer.updateRememberedValue(rememberedFocusCallback);
        }
        BallHost focusModifier = FocusModifiers.onFocusChanged(sizedModifier, (Function1) rememberedFocusCallback);
        Object rememberedPlacedCallback = composer.rememberedValue();
        if (rememberedPlacedCallback == empty) {
            rememberedPlacedCallback = new StateWriterLambda(boundsState, 26);
            composer.updateRememberedValue(rememberedPlacedCallback);
        }
        PlainTextFieldKt.PlainTextField(text, onTextChange,
                StyleModifiers.focusRequester(ModifierExtensions.onPlaced(focusModifier,
                        (Function1) rememberedPlacedCallback), focusRequester),
                placeholder, enabled, singleLine, minLines, maxLines, true, 0.0F, null, null, composer,
                100663296, 0, 15872);
        composer.end(false);
    }

    /**
     * Scrollable form with a save button pinned at the bottom and an optional secondary button. It
     * also registers scroll-to-top and scrolls the requested target above the keyboard.
     */
    public static final void SettingsDetailFormScaffold(String saveText, Function0 onSaveClick, BallHost modifier,
            String title, String subtitle, boolean saveEnabled, String secondaryText, boolean secondaryEnabled,
            Function0 onSecondaryClick, Function0 onTapOutside, long darkButtonColor, long lightButtonColor,
            long darkContentColor, long lightContentColor, androidx.compose.runtime.internal.a content,
            Composer composer, int changed, int changed1, int defaults) {
        BoxAlignment bottomCenter = Alignments.bottomCenter;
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
        int dirty = dirtyPartial | 0x180;
        // Bit n of defaults marks parameter n as omitted. 0x8 is title (3), 0x10 subtitle (4),
        // 0x40 secondaryText (6), 0x80 secondaryEnabled (7), 0x100 onSecondaryClick (8) and 0x200
        // onTapOutside (9). 0x1000 through 0x8000 are the four colors (12 to 15). An omitted
        // parameter gets both bits of its slot set, so it never counts as changed.
        int titleDefault = defaults & 8;
        if (titleDefault != 0) {
            dirty = dirtyPartial | 0xd80;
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
            dirty |= composer.changedBoolean(saveEnabled) ? 131072 : 65536;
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
            dirty |= composer.changedBoolean(secondaryEnabled) ? 8388608 : 4194304;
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
        int dirty1Base = changed1 | 0x36;
        int darkButtonColorDefault = defaults & 0x1000;
        int dirty1Partial;
        if (darkButtonColorDefault != 0) {
            dirty1Partial = changed1 | 0x1b6;
        } else {
            dirty1Partial = (changed1 & 0x180) == 0
                    ? dirty1Base | (composer.changedLong(darkButtonColor) ? 256 : 128)
                    : dirty1Base;
        }
        int lightButtonColorDefault = defaults & 0x2000;
        if (lightButtonColorDefault != 0) {
            dirty1Partial |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1Partial |= composer.changedLong(lightButtonColor) ? 2048 : 1024;
        }
        int darkContentColorDefault = defaults & 0x4000;
        if (darkContentColorDefault != 0) {
            dirty1Partial |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1Partial |= composer.changedLong(darkContentColor) ? 16384 : 8192;
        }
        int lightContentColorDefault = defaults & 0x8000;
        if (lightContentColorDefault != 0) {
            dirty1Partial |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1Partial |= composer.changedLong(lightContentColor) ? 131072 : slot5Same;
        }
        int dirty1 = (changed1 & 0x180000) == 0
                ? dirty1Partial | (composer.changedInstance(content) ? 1048576 : slot6Same)
                : dirty1Partial;
        BallHost skippedModifier;
        String resolvedSecondaryText;
        Function0 resolvedOnSecondaryClick;
        Function0 resolvedOnTapOutside;
        String resolvedTitle;
        String resolvedSubtitle;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x92493 & dirty1) != 599186)) {
            resolvedSecondaryText = null;
            String titleValue = titleDefault != 0 ? null : title;
            if (subtitleDefault != 0) {
                subtitleArg = null;
            }
            if (secondaryTextDefault == 0) {
                resolvedSecondaryText = secondaryTextArg;
            }
            resolvedOnTapOutside = null;
            // Omitted values resolve as follows: title, subtitle, secondary text and both optional
            // callbacks become null, secondaryEnabled becomes true, and the four colors become
            // unspecified.
            secondaryEnabled = secondaryEnabledDefault != 0 ? true : secondaryEnabled;
            resolvedOnSecondaryClick = onSecondaryClickDefault != 0 ? null : onSecondaryClick;
            if (onTapOutsideDefault == 0) {
                resolvedOnTapOutside = onTapOutside;
            }
            if (darkButtonColorDefault != 0) {
                darkButtonColor = Color2.unspecified;
            }
            if (lightButtonColorDefault != 0) {
                lightButtonColor = Color2.unspecified;
            }
            if (darkContentColorDefault != 0) {
                darkContentColor = Color2.unspecified;
            }
            if (lightContentColorDefault != 0) {
                lightContentColor = Color2.unspecified;
            }
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            EmptyMarker empty = ThemeStyles.empty;
            if (rememberedInit == empty) {
                rememberedInit = new InitialStateFactory(22);
                composer.updateRememberedValue(rememberedInit);
            }
            Function0 initialPosition = (Function0) rememberedInit;
            ScrollPosition scrollPosition = (ScrollPosition) SaveableState.rememberSaveableWithSaver(noInputs,
                    ScrollPosition.saver, initialPosition, composer, 384);
            com.elsalix.uikit.infra.scrollbar.ScrollbarController scrollbar = ScrollbarStates.remember(composer);
            boolean resetChanged = composer.changed(scrollPosition) | composer.changed(scrollbar);
            Object rememberedReset = composer.rememberedValue();
            if (resetChanged || rememberedReset == empty) {
                // Registered as the scroll-to-top action. It is rebuilt when the scroll position
                // or the scrollbar controller changes.
                rememberedReset = new ScrollResetLambda(scrollPosition, scrollbar, 1);
                composer.updateRememberedValue(rememberedReset);
            }
            com.elsalix.uikit.infra.LayoutInsets.registerScrollToTop((Function0) rememberedReset, composer, 0);
            Object rememberedRequester = composer.rememberedValue();
            if (rememberedRequester == empty) {
                rememberedRequester = new ScrollIntoViewRequester();
                composer.updateRememberedValue(rememberedRequester);
            }
            ScrollIntoViewRequester requester = (ScrollIntoViewRequester) rememberedRequester;
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            DensityInfo density = (DensityInfo) composer.consume(p.h);
            WeakHashMap insetsRegistry = WindowInsetsRegistry.viewHolders;
            ValueState imeBottomState = androidx.compose.runtime.g
                    .l(WindowInsetsHolder.current(composer).ime.snapshot().bottom, composer);
            // 12 dp in pixels, for example 36 at a density of 3.
            float scrollMargin = density.toPx(12.0F);
            Object target = ((ObservedState) requester.target).getValue();
            // Rebuilt when the target, the IME inset, the margin, the view or the scroll position
            // changes. It restarts only on a new target, since it is keyed on target alone.
            boolean scrollChanged = composer.changedInstance(target) | composer.changed(imeBottomState)
                    | composer.changedFloat(scrollMargin) | composer.changedInstance(view)
                    | composer.changed(scrollPosition);
            Object rememberedScroll = composer.rememberedValue();
            if (scrollChanged || rememberedScroll == empty) {
                Object targetKey;
                rememberedScroll = new SettingsDetailFormScaffoldKt$SettingsDetailFormScaffold$2$1(
                        targetKey = target, requester, scrollMargin, view, scrollPosition, imeBottomState, null);
                target = targetKey;
                composer.updateRememberedValue(rememberedScroll);
            }
            ComposeHelpers.launchedEffect(composer, target, (Function2) rememberedScroll);
            // Groups around these reads keep their slot positions fixed.
            composer.startReplaceGroup(-30464607);
            float topPadding = com.elsalix.uikit.infra.LayoutInsets.statusBarPadding(0.0F, composer, 1);
            composer.end(false);
            composer.startReplaceGroup(-30461107);
            float bottomInset = ((SystemInsets) composer
                    .consume(com.elsalix.uikit.infra.LayoutInsets.localSystemInsets)).bottom + 0.0F;
            composer.end(false);
            EmptyModifier emptyModifier = EmptyModifier.instance;
            BallHost tapModifier;
            if (resolvedOnTapOutside != null) {
                composer.startReplaceGroup(-944197347);
                // Checks slot 9 (bits 28-30) for different. The pointer input is keyed on the
                // callback itself, so a new callback restarts tap detection.
                int tapChanged = (0x70000000 & dirty) == 536870912 ? 1 : 0;
                Object rememberedTap = composer.rememberedValue();
                if (tapChanged != 0 || rememberedTap == empty) {
                    rememberedTap = new TapHandler(1, resolvedOnTapOutside);
                    composer.updateRememberedValue(rememberedTap);
                }
                tapModifier = PointerInputs.pointerInput(emptyModifier, resolvedOnTapOutside,
                        (PointerInputEventHandler) rememberedTap);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-944068604);
                composer.end(false);
                tapModifier = emptyModifier;
            }
            ScrollbarAdapter scrollbarAdapter = ScrollbarHelpers.rememberScrollbarAdapter(scrollPosition, scrollbar,
                    composer);
            // Leaves room below the content for the 56-high button plus a 20 gap. With a bottom
            // inset of 24, that is 100.
            float bottomContentPadding = bottomInset + 56.0F + 20.0F;
            FillModifier fillSize = SizeModifiers.fillSize;
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            BallHost materializedModifier = androidx.compose.ui.b.c(composer, fillSize);
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composer, localMap, setLocalMap);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            NodeUpdater.set(composer, keyHashBoxed, setKeyHash);
            Function1 reconcileNode = androidx.compose.ui.node.d.h;
            NodeUpdater.reconcile(composer, reconcileNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composer, materializedModifier, setModifier);
            ScrollContainers.scrollbarColumn(scrollbarAdapter, scrollbar, fillSize,
                    com.elsalix.uikit.infra.LayoutInsets.contentPadding(24.0F, composer), bottomContentPadding,
                    ComposableLambdas.remember(-992136413, new ScaffoldContent(tapModifier, scrollPosition, topPadding,
                            resolvedTitle = titleValue, requester, resolvedSubtitle = subtitleArg, content), composer),
                    composer, 196992);
            boolean darkTheme = (Boolean) composer.consume(CompositionLocals.localDarkTheme);
            // 16L is the packed value of an unspecified color.
            long containerColor;
            // Resolution: with both colors given, the theme picks one. With only one given, it is
            // used in both themes. With neither, the theme's primary is used (onPrimary for
            // content).
            if (darkButtonColor != 16L && lightButtonColor != 16L) {
                composer.startReplaceGroup(1364884674);
                composer.end(false);
                if (!darkTheme) {
                    containerColor = lightButtonColor;
                } else {
                    containerColor = darkButtonColor;
                }
            } else if (darkButtonColor == 16L) {
                if (lightButtonColor != 16L) {
                    composer.startReplaceGroup(-1895625717);
                    composer.end(false);
                    containerColor = lightButtonColor;
                } else {
                    composer.startReplaceGroup(-1895623245);
                    containerColor = ((ThemeValues) composer.consume(BooleanDefaultHolder.localTheme)).colors.primary;
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(-1895628598);
                composer.end(false);
                containerColor = darkButtonColor;
            }
            long contentColor;
            if (darkContentColor != 16L && lightContentColor != 16L) {
                composer.startReplaceGroup(1365396422);
                composer.end(false);
                if (!darkTheme) {
                    contentColor = lightContentColor;
                } else {
                    contentColor = darkContentColor;
                }
            } else if (darkContentColor == 16L) {
                if (lightContentColor != 16L) {
                    composer.startReplaceGroup(-1895609527);
                    composer.end(false);
                    contentColor = lightContentColor;
                } else {
                    composer.startReplaceGroup(-1895607115);
                    contentColor = ((ThemeValues) composer.consume(BooleanDefaultHolder.localTheme)).colors.onPrimary;
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(-1895612280);
                composer.end(false);
                contentColor = darkContentColor;
            }
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            // A two-button row is shown only when both the secondary text and its click handler
            // are present. Otherwise the primary button is shown alone at full width.
            if (resolvedSecondaryText != null && resolvedOnSecondaryClick != null) {
                composer.startReplaceGroup(1365865948);
                BallHost rowModifier = LayoutModifiers.paddingDefaults(
                        boxScope.align(emptyModifier, bottomCenter).then(SizeModifiers.fillWidth), 20.0F, 0.0F, 20.0F,
                        bottomInset, 2);
                // Both buttons get weight 1 with 12 between them, inside 20 of side padding and
                // the system bottom inset.
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(
                        new SpacedArrangement(12.0F, true, new CommonHelpers(1)), Alignments.top, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                BallHost rowMaterializedModifier = androidx.compose.ui.b.c(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                NodeUpdater.set(composer, rowLocalMap, setLocalMap);
                NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, reconcileNode);
                NodeUpdater.set(composer, rowMaterializedModifier, setModifier);
                // Forwarded change bits: saveText (slot 0) and onSaveClick (slot 1) keep their
                // positions. saveEnabled moves from slot 5 (bits 16-18) down by 6 into slot 3,
                // where it is passed.
                BottomButtons.primaryButton(saveText, onSaveClick, new WeightModifier(1.0F, true), saveEnabled,
                        containerColor, contentColor, 56.0F, composer,
                        dirty & 0xe | 0x180000 | dirty & 0x70 | dirty >> 6 & 0x1c00, 896);
                LocalKey localTheme = BooleanDefaultHolder.localTheme;
                long secondaryContainerColor = ((ThemeValues) composer.consume(localTheme)).colors.surfaceContainerLow;
                long secondaryDisabledColor = ((ThemeValues) composer.consume(localTheme)).colors.surfaceContainerLow;
                long secondaryContentColor = ((ThemeValues) composer.consume(localTheme)).colors.onSurface;
                // Forwarded change bits: secondaryText moves from slot 6 down by 18 into slot 0.
                // onSecondaryClick moves from slot 8 down by 21 into slot 1. secondaryEnabled
                // moves from slot 7 down by 12 into slot 3.
                BottomButtons.secondaryButton(resolvedSecondaryText, resolvedOnSecondaryClick,
                        new WeightModifier(1.0F, true), secondaryEnabled, secondaryContainerColor,
                        secondaryDisabledColor, secondaryContentColor, 56.0F, false, composer,
                        dirty >> 18 & 0xe | 0xc00000 | dirty >> 21 & 0x70 | dirty >> 12 & 0x1c00, 1792);
                // end(true) closes the row node and end(false) closes its group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1367428100);
                BottomButtons.primaryButton(saveText, onSaveClick,
                        LayoutModifiers.paddingDefaults(
                                boxScope.align(emptyModifier, bottomCenter).then(SizeModifiers.fillWidth), 20.0F,
                                0.0F, 20.0F, bottomInset, 2),
                        saveEnabled, containerColor, contentColor, 56.0F, composer,
                        dirty & 0xe | 0x180000 | dirty & 0x70 | dirty >> 6 & 0x1c00, 896);
                composer.end(false);
            }
            // Closes the outer full-size box node.
            composer.end(true);
            skippedModifier = emptyModifier;
        } else {
            // The skipped path leaves the defaults unresolved. It hands the raw arguments and the
            // same defaults mask to the restart block, so omitted values are resolved again on the
            // next run.
            composer.skipToGroupEnd();
            skippedModifier = modifier;
            resolvedTitle = title;
            resolvedOnTapOutside = onTapOutside;
            resolvedSecondaryText = secondaryTextArg;
            resolvedSubtitle = subtitleArg;
            resolvedOnSecondaryClick = onSecondaryClick;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsDetailFormScaffoldRestart(saveText, onSaveClick, skippedModifier,
                    resolvedTitle, resolvedSubtitle, saveEnabled, resolvedSecondaryText, secondaryEnabled,
                    resolvedOnSecondaryClick, resolvedOnTapOutside, darkButtonColor, lightButtonColor,
                    darkContentColor, lightContentColor, content, changed, changed1, defaults);
        }
    }

    /**
     * Full-width row surface with optional click, long-click and double-click. It has a press tint
     * and an animated background that can flash when highlightKey changes.
     */
    public static final void SettingsItemSurface(BallHost modifier, boolean interactive, float minHeight,
            ContentPadding padding, BackgroundAppearance appearance, Object highlightKey, int highlightDuration,
            ShapeSpec shape, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, ItemBounds itemBounds,
            androidx.compose.runtime.internal.a content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(180751483);
        int modifierDefault = defaults & 1;
        int dirty;
        BallHost modifierArg;
        if (modifierDefault != 0) {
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
            dirty |= composer.changedBoolean(interactive) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(minHeight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(padding) ? 2048 : 1024;
        }
        // The appearance slot (4) is never compared with the composer. It is marked same here and
        // cleared again with ~0xe000 once defaults are resolved.
        if ((changed & 0x6000) == 0) {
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
            dirty |= composer.changedInt(highlightDuration) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        ShapeSpec shapeArg;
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
            // 390 is 0x186: the same bit for onDoubleClick (2), the forced 0x180 for slot 2, and
            // the 4 bit that marks the omitted argument.
            dirty1Partial = 390;
        } else {
            dirty1Partial = 0x180 | (composer.changedInstance(onDoubleClick) ? 4 : 2);
        }
        int boundsDefault = defaults & 0x800;
        int dirty1 = boundsDefault != 0 ? dirty1Partial | 0x30
                : dirty1Partial | (composer.changed(itemBounds) ? 32 : 16);
        Function0 resolvedOnDoubleClick;
        ItemBounds resolvedBounds;
        Function0 resolvedOnLongClick;
        BackgroundAppearance resolvedAppearance;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            composer.startDefaults();
            BallHost emptyModifier = EmptyModifier.instance;
            int dirtyResolved;
            BackgroundAppearance appearanceValue;
            // Bit 0 with valid defaults keeps the arguments as given and skips the defaults group.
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
                // Whenever defaults are computed, appearance is replaced with
                // BackgroundAppearance(6), whatever was passed.
                appearanceValue = new BackgroundAppearance(6);
                dirtyResolved = dirty & ~0xe000;
                if (highlightKeyDefault != 0) {
                    highlightKeyArg = null;
                }
                if (durationDefault != 0) {
                    // The default duration equals the 500 used by the background tween below.
                    highlightDuration = 500;
                }
                if (shapeDefault != 0) {
                    shapeArg = ComposeHelpers.defaultShape;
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
            HapticFeedbackHandler haptics = (HapticFeedbackHandler) composer.consume(p.l);
            ValueState onClickState = androidx.compose.runtime.g.l(onClick, composer);
            ValueState onLongClickState = androidx.compose.runtime.g.l(resolvedOnLongClick, composer);
            ValueState onDoubleClickState = androidx.compose.runtime.g.l(resolvedOnDoubleClick, composer);
            ValueState boundsState = androidx.compose.runtime.g.l(resolvedBounds, composer);
            // The row is clickable only when interactive and at least one callback is non-null.
            // The check reads the current callbacks from their state holders.
            int clickable;
            if (interactive && ((Function0) onClickState.getValue() != null
                    || (Function0) onDoubleClickState.getValue() != null
                    || (Function0) onLongClickState.getValue() != null)) {
                clickable = 1;
            } else {
                clickable = 0;
            }
            long transparent = Color2.transparent;
            long pressedColor = Color2.withAlpha(
                    ((ThemeValues) composer.consume(BooleanDefaultHolder.localTheme)).colors.onSurface, 0.08F);
            Object rememberedColor = composer.rememberedValue();
            EmptyMarker empty = ThemeStyles.empty;
            if (rememberedColor == empty) {
                rememberedColor = androidx.compose.runtime.g.i(new Color2(transparent));
                composer.updateRememberedValue(rememberedColor);
            }
            ValueState highlightColorState = (ValueState) rememberedColor;
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = androidx.compose.runtime.g.i(new PackedOffset(0L));
                composer.updateRememberedValue(rememberedOffset);
            }
            ValueState pressOffsetState = (ValueState) rememberedOffset;
            long targetColor;
            // A row that is not clickable stays transparent, except an interactive row with a
            // highlight key. Every other row follows highlightColorState.
            if (clickable == 0 && (!interactive || highlightKeyArg == null)) {
                targetColor = transparent;
            } else {
                targetColor = ((Color2) highlightColorState.getValue()).value;
            }
            AnimatedValue backgroundColor = androidx.compose.animation.m.a(targetColor,
                    ModifierExtensions.tween(500, 6, null), "settingsItemSurfaceBackground", composer, 432, 8);
            // The effect is keyed on highlightKeyArg, so a new key object starts another flash. It
            // is rebuilt when the key, pressedColor or the duration slot (bit 20) changes.
            boolean highlightChanged = composer.changedInstance(highlightKeyArg) | composer.changedLong(pressedColor)
                    | (dirtyResolved & 0x380000) == 1048576;
            Object rememberedHighlight = composer.rememberedValue();
            if (highlightChanged || rememberedHighlight == empty) {
                long colorKey;
                Object keyValue;
                rememberedHighlight = new SettingsItemSurfaceKt$SettingsItemSurface$1$1(keyValue = highlightKeyArg,
                        colorKey = pressedColor, highlightDuration, transparent, highlightColorState, null);
                highlightKeyArg = keyValue;
                pressedColor = colorKey;
                composer.updateRememberedValue(rememberedHighlight);
            }
            ComposeHelpers.launchedEffect(composer, highlightKeyArg, (Function2) rememberedHighlight);
            BallHost gestureModifier;
            if (clickable != 0) {
                composer.startReplaceGroup(-1119407357);
                Object rememberedPlacedCallback = composer.rememberedValue();
                if (rememberedPlacedCallback == empty) {
                    rememberedPlacedCallback = new StateWriterLambda(pressOffsetState, 27);
                    composer.updateRememberedValue(rememberedPlacedCallback);
                }
                BallHost placedModifier = ModifierExtensions.onPlaced(emptyModifier,
                        (Function1) rememberedPlacedCallback);
                // The pointer input is keyed on the three current callbacks and appearance, so
                // changing any of them restarts the gesture handler.
                Object[] gestureKeys = {(Function0) onClickState.getValue(), (Function0) onLongClickState.getValue(),
                        (Function0) onDoubleClickState.getValue(), appearanceValue};
                boolean handlerChanged = composer.changed(onLongClickState) | composer.changedInstance(haptics)
                        | composer.changedLong(pressedColor) | composer.changed(appearanceValue)
                        | composer.changed(boundsState) | composer.changed(onDoubleClickState)
                        | composer.changed(onClickState);
                Object rememberedHandler = composer.rememberedValue();
                if (!handlerChanged && rememberedHandler != empty) {
                    resolvedAppearance = appearanceValue;
                } else {
                    rememberedHandler = new SettingsItemPointerHandler(onLongClickState, haptics, pressedColor,
                            transparent, highlightColorState, resolvedAppearance = appearanceValue, boundsState,
                            onDoubleClickState, pressOffsetState, onClickState);
                    composer.updateRememberedValue(rememberedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                PointerKeys unusedKeys = PointerInputs.emptyKeys;
                gestureModifier = placedModifier
                        .then(new PointerInputModifierElement(null, null, gestureKeys, handler, 3));
                composer.end(false);
            } else {
                resolvedAppearance = appearanceValue;
                composer.startReplaceGroup(1903603651);
                composer.end(false);
                gestureModifier = emptyModifier;
            }
            // Checks the interactive slot for different. The semantics lambda captures
            // interactive.
            boolean interactiveChanged = (dirtyResolved & 0x70) == 32;
            boolean semanticsChanged = composer.changed(onClickState) | interactiveChanged
                    | composer.changed(onLongClickState);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged || rememberedSemantics == empty) {
                rememberedSemantics = new StateFlagLambda(interactive, onClickState, onLongClickState, 2);
                composer.updateRememberedValue(rememberedSemantics);
            }
            BallHost semanticsModifier = SemanticsModifiers.semantics(emptyModifier, false,
                    (Function1) rememberedSemantics);
            // Modifier order: fill width, clip and background with one shape, minimum height,
            // semantics, gestures, then padding last. The background and the touch area cover the
            // padding, while the content is inset.
            BallHost surfaceModifier = LayoutModifiers.paddingValues(SizeModifiers.heightInDefaults(
                    StyleModifiers.background(ClipModifiers.clip(modifierArg.then(SizeModifiers.fillWidth), shapeArg),
                            ((Color2) backgroundColor.getValue()).value, shapeArg),
                    minHeight, 0.0F, 2).then(semanticsModifier).then(gestureModifier), padding);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer,
                    48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            BallHost materializedModifier = androidx.compose.ui.b.c(composer, surfaceModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materializedModifier, androidx.compose.ui.node.d.d);
            Integer contentFlags = 54;
            content.invoke(RowScopeImpl.instance, composer, contentFlags);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            resolvedOnLongClick = onLongClick;
            resolvedBounds = itemBounds;
            resolvedOnDoubleClick = onDoubleClick;
            resolvedAppearance = appearance;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsItemSurfaceRestart(modifierArg, interactive, minHeight, padding,
                    resolvedAppearance, highlightKeyArg, highlightDuration, shapeArg, onClick, resolvedOnLongClick,
                    resolvedOnDoubleClick, resolvedBounds, content, changed, defaults);
        }
    }

    /**
     * Applies one toggle step: stores the drag state, plays an optional tick, and reports a change
     * of checked.
     */
    public static final void applyToggleState(HapticFeedbackHandler haptics, ValueState dragState,
            ValueState checkedState, ValueState onCheckedChangeState, ToggleUpdate update) {
        PlatformHapticFeedback feedback;
        Function1 function1Value;

        // The drag state is stored before any callback runs, so effects keyed on dragState see the
        // new step even if the callback recomposes the caller.
        dragState.setValue(update.nextState);

        if (update.haptic) {
            // haptics must be a PlatformHapticFeedback, otherwise this cast throws
            // ClassCastException.
            feedback = (PlatformHapticFeedback) haptics;
            feedback.perform(26);
        }

        Boolean checkedValue = update.checked;
        // A null checked value means a state-only step: no callback and no toggle haptic.
        if (checkedValue == null) {
            return;
        }

        boolean newChecked = checkedValue.booleanValue();
        boolean currentChecked = ((Boolean) checkedState.getValue()).booleanValue();

        // A value equal to the current checked value reports nothing. A release on the side
        // already shown never calls back.
        if (newChecked != currentChecked) {
            feedback = (PlatformHapticFeedback) haptics;
            if (newChecked) {
                feedback.perform(21);
            } else {
                feedback.perform(22);
            }

            // The callback is read from its state holder at the moment of the change. A null
            // callback still gets the haptic.
            function1Value = (Function1) onCheckedChangeState.getValue();
            if (function1Value != null) {
                function1Value.invoke(checkedValue);
            }
        }
    }
}
