package com.elsalix.uikit.textfield;

import androidx.compose.animation.m;
import androidx.compose.runtime.g;

import com.elsalix.uikit.base.ThemeStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.AnimatedValueState;
import unnamed.AnimationSpecs;
import unnamed.AppUtils;
import unnamed.BooleanDefaultHolder;
import unnamed.ChangeEvent;
import unnamed.Color2;
import unnamed.ColorScheme;
import unnamed.CompactSlot;
import unnamed.CompactTextFieldUpdate;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtilsKt;
import unnamed.Composer;
import unnamed.ContentPadding;
import unnamed.CornerShape;
import unnamed.DefaultPoolHolder;
import unnamed.Disposable;
import unnamed.DpValue;
import unnamed.EmptyModifier;
import unnamed.EmptySentinel;
import unnamed.MiscUtils;
import unnamed.Modifier;
import unnamed.Paddings;
import unnamed.RecomposeScope;
import unnamed.StateSlot;
import unnamed.Strings;
import unnamed.TextFieldCoreLambda;
import unnamed.TextFieldCoreUpdate;
import unnamed.TextFieldSlot;
import unnamed.TextFieldUpdate;
import unnamed.TextStyleHolder;
import unnamed.ThemeLocals;
import unnamed.ThemeState;

/**
 * Material-style text fields. Both public variants delegate to textFieldCore and differ only in
 * their container, padding and decoration.
 */
public abstract class TextFieldKt {
    /**
     * Full-size field with a 16 corner shape and 16 horizontal by 12 vertical padding. modifier
     * goes to the container slot and is not passed to textFieldCore.
     */
    public static final void textField(String value, Function1 onValueChange, String placeholder, Modifier modifier,
            boolean enabled, boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            TextStyleHolder textStyle, Function3 decorationBox, Composer composer, int changedFlags,
            int changedFlags1) {
        // Null value or onValueChange throws before any composer group is opened.
        value.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(-1722312609);
        int dirty;
        // changedFlags holds 3-bit change slots for value through fontSize (ten slots).
        // changedFlags1 holds textStyle, two null slots and decorationBox.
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
        // Skipping is allowed only if all ten slots of the first word and all four of the second
        // report "unchanged" (0x12492492 and 0x492). Any change runs the body.
        if (composer.skipping(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
            composer.startDefaults();
            // Bit 0 of changedFlags asks to reuse earlier defaults; the defaults group holds
            // nothing here.
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            CornerShape shape = new CornerShape(16.0F);
            ContentPadding padding = new ContentPadding(16.0F, 12.0F, 16.0F, 12.0F);
            androidx.compose.runtime.internal.a container = MiscUtils.rememberComposableLambda(-1535843051,
                    new TextFieldSlot(modifier, shape), composer);
            // Every slot after placeholder moves down one position because modifier's slot is
            // dropped, e.g. enabled changed 16384 becomes 2048. 0x30000000 sets both marker bits
            // of the padding slot, so the core neither compares padding nor counts it as changed.
            // 0x6000 does the same for the container slot.
            int shifted = dirty >> 3;
            textFieldCore(value, onValueChange, placeholder, enabled, readOnly, maxLines, minLines, singleLine,
                    fontSize, padding, textStyle, decorationBox, container, composer,
                    dirty & 0xe | 0x30000000 | dirty & 0x70 | dirty & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                    | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000,
                    dirty2 & 0xe | 0x6000 | dirty2 & 0x70 | dirty2 & 0x380 | dirty2 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new TextFieldUpdate(value, onValueChange, placeholder, modifier, enabled, readOnly,
                    maxLines, minLines, singleLine, fontSize, textStyle, decorationBox, changedFlags, changedFlags1);
        }
    }

    /**
     * Shared body. Resolves colours from the theme, keeps focus and field value state, and hands
     * an indicator width, indicator colour, squish modifier and inner field lambda to container.
     */
    public static final void textFieldCore(String value, Function1 onValueChange, String placeholder, boolean enabled,
            boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            ContentPadding contentPadding, TextStyleHolder textStyle, Function3 decorationBox,
            androidx.compose.runtime.internal.a container, Composer composer, int changedFlags, int changedFlags1) {
        composer.startRestartGroup(666315115);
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
        // The second word covers five slots here (container added), hence 0x2493 against 0x2492.
        if (composer.skipping(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ThemeStyle style = (ThemeStyle) composer.consume(ThemeLocals.localThemeStyle);
            ColorScheme colors = ((ThemeState) composer.consume(BooleanDefaultHolder.defaultThemeState)).colorScheme;
            long textColor;
            // A disabled field draws text, label and placeholder at 38% alpha. An enabled
            // placeholder uses 72% of the label colour.
            if (enabled) {
                textColor = colors.textColor;
            } else {
                textColor = Color2.withAlpha(colors.textColor, 0.38F);
            }
            long placeholderColor;
            if (enabled) {
                placeholderColor = Color2.withAlpha(colors.labelColor, 0.72F);
            } else {
                placeholderColor = Color2.withAlpha(colors.labelColor, 0.38F);
            }
            long labelColor;
            if (enabled) {
                labelColor = colors.labelColor;
            } else {
                labelColor = Color2.withAlpha(colors.labelColor, 0.38F);
            }
            Object rememberedFocus = composer.rememberedValue();
            EmptySentinel empty = DefaultPoolHolder.DEFAULT_POOL;
            if (rememberedFocus == empty) {
                rememberedFocus = g.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFocus);
            }
            StateSlot focused = (StateSlot) rememberedFocus;
            Object rememberedValue = composer.rememberedValue();
            // Created once with both range ends at the text length, e.g. 3 and 3 for "abc". Later
            // edits to value arrive only through the effect below.
            if (rememberedValue == empty) {
                int length;
                rememberedValue = g.i(new ChangeEvent(ComposeUtilsKt.packRange(length = value.length(), length), 4, value));
                composer.updateRememberedValue(rememberedValue);
            }
            StateSlot fieldValue = (StateSlot) rememberedValue;
            int valueChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedSync = composer.rememberedValue();
            // Rebuilt whenever value reported a change and keyed on value, so an external value
            // change restarts it.
            if (valueChanged != 0 || rememberedSync == empty) {
                rememberedSync = new MaterialTextFieldKt$MaterialTextFieldCore$1$1(value, fieldValue, null);
                composer.updateRememberedValue(rememberedSync);
            }
            ComposeHelpers.rememberEffect(composer, value, (Function2) rememberedSync);
            Object rememberedSource = composer.rememberedValue();
            Disposable interactionSource = (Disposable) (rememberedSource == empty ? Strings.rememberDisposable(composer) : rememberedSource);
            // Squish applies unless the field is enabled, focused and already holds text.
            int squish = !enabled || ((Boolean) focused.getValue()).booleanValue()
                    && ((ChangeEvent) fieldValue.getValue()).content.text.length() != 0 ? 0 : squishOn;
            Modifier squishModifier;
            // Squish is used only in the Material3Expressive style with the field enabled and
            // either unfocused or empty. A disabled field never squishes.
            if (style == ThemeStyle.Material3Expressive && squish != 0) {
                // Each branch has its own group key, so the spring state from the squish branch is
                // not reused by the empty branch when the condition flips.
                composer.startReplaceableGroup(-1143098071);
                squishModifier = AppUtils.springSquishModifier(interactionSource, 0.985F, composer, 438, 4);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1143016417);
                composer.endReplaceableGroup(false);
                squishModifier = EmptyModifier.empty;
            }
            // Focus thickens the indicator from 1 to 2. A disabled field uses the 38% inactive
            // colour whatever the focus state.
            float indicatorWidth = ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 1.0F;
            AnimatedValueState indicatorColor = m.a(!enabled ? Color2.withAlpha(colors.inactiveColor, 0.38F)
                    : ((Boolean) focused.getValue()).booleanValue() ? colors.activeColor : colors.inactiveColor,
                    AnimationSpecs.tween(150, 6, null), "materialIndicatorColor", composer, 432, 8);
            DpValue width = new DpValue(indicatorWidth);
            long indicator = ((Color2) indicatorColor.getValue()).value;
            container.invoke(width, new Color2(indicator), squishModifier,
                    MiscUtils.rememberComposableLambda(644080643,
                    new TextFieldCoreLambda(fontSize, singleLine, contentPadding, textColor, colors, value,
                            onValueChange, enabled, readOnly, minLines, maxLines, textStyle, interactionSource,
                            fieldValue, focused, labelColor, decorationBox, placeholder, placeholderColor), composer),
                    composer, Integer.valueOf(dirty1 & 0xe000 | 0xc00));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new TextFieldCoreUpdate(value, onValueChange, placeholder, enabled, readOnly, maxLines,
                    minLines, singleLine, fontSize, contentPadding, textStyle, decorationBox, container, changedFlags,
                    changedFlags1);
        }
    }

    /**
     * Compact variant with Paddings.paddingOf(1, 8.0F) padding, a CompactSlot container and no
     * decoration box. The slot layout and null checks match textField.
     */
    public static final void compactTextField(float fontSize, int maxLines, int minLines, int changedFlags,
            int changedFlags1, Composer composer, Modifier modifier, TextStyleHolder textStyle, String value,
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
        // The decoration slot is computed from null because this variant always passes null for
        // decorationBox.
        int dirty2 = (changedFlags1 & 0xc00) == 0 ? dirty1 | (composer.changedInstance(null) ? 2048 : 1024) : dirty1;
        if (composer.skipping(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty2 & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ContentPadding padding = Paddings.paddingOf(1, 8.0F);
            androidx.compose.runtime.internal.a container = MiscUtils.rememberComposableLambda(1463935817,
                    new CompactSlot(modifier), composer);
            int shifted = dirty >> 3;
            // Same slot remapping as textField: modifier's slot is dropped and the padding and
            // container slots are marked with both bits.
            textFieldCore(value, onValueChange, placeholder, enabled, readOnly, maxLines, minLines, singleLine,
                    fontSize, padding, textStyle, null, container, composer,
                    dirty & 0xe | 0x30000000 | dirty & 0x70 | dirty & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                    | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000,
                    dirty2 & 0xe | 0x6000 | dirty2 & 0x70 | dirty2 & 0x380 | dirty2 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new CompactTextFieldUpdate(value, onValueChange, placeholder, modifier, enabled,
                    readOnly, maxLines, minLines, singleLine, fontSize, textStyle, changedFlags, changedFlags1);
        }
    }
}
