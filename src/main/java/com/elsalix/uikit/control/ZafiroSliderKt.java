/*
 * Renders a Compose slider whose look depends on the current theme style, keeping a local drag
 * value apart from the caller's value. ZafiroSlider turns the value into a remembered provider and
 * passes it to ZafiroSliderContent. That function holds the dragging flag, drag value and last
 * value in remembered snapshot state, keeps them in step with the provider through a launched
 * effect, and builds remembered change and finish handlers that share that state. Style 0 draws
 * LiquidSlider in a hand-built column with optional step ticks, styles 1 and 2 use the Material 3
 * Slider, snapToSteps rounds a value to the nearest step, and updateNode writes layout node
 * properties.
 */
package com.elsalix.uikit.control;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.component.LiquidSliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import unnamed.SliderValueHandler;

public abstract class ZafiroSliderKt {
    /**
     * Entry point taking a plain value; the Composer and changed arguments follow the Compose
     * calling convention, where changed carries the caller's change flags in three-bit groups, one
     * group per parameter.
     */
    public static final void ZafiroSlider(float value, Function1 onValueChange, Modifier ballHost, boolean enabled, ClosedFloatingPointRange floatRange, int steps, float stepSize,
            Function1 onValueSettled, SliderColors sliderColors, MutableInteractionSource disposable, Composer composerImpl, int changed) {
        // Throws NullPointerException when onValueChange is null, before any composer group is
        // opened.
        onValueChange.getClass();
        composerImpl.startRestartGroup(-104089700);
        // Builds this call's flags by comparing each parameter with its stored value: a changed
        // one sets the higher bit of its group and an unchanged one the lower, e.g. 4 or 2 for
        // value; stepSize and colors get constant bits instead of a comparison.
        int currentChunk = changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changedInstance(onValueChange) ? 32 : 16) | (composerImpl.changed(ballHost) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024)
                | (composerImpl.changed(floatRange) ? 16384 : 8192) | (composerImpl.changed(steps) ? 131072 : 65536) | 0x80000
                | (composerImpl.changedInstance(onValueSettled) ? 8388608 : 4194304) | (composerImpl.changedInstance(null) ? 67108864 : 33554432) | 0x10000000;
        SliderColors sliderColors2;
        MutableInteractionSource disposable2;
        // The body runs unless every group reads as unchanged (pattern 2 in each group, which
        // gives 0x12492492 under the mask) and bit 0, the forcing bit, is clear; otherwise the
        // whole group is skipped.
        if (composerImpl.shouldExecute((0x12492493 & currentChunk) != 306783378, currentChunk & 1)) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int contentChunk;
            // Bit 0 is set by the restart lambda below, meaning defaults were resolved in an
            // earlier pass, so the passed stepSize, colors and interaction source are kept unless
            // the composer marks defaults invalid.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears the flag groups of stepSize and colors, so the content call does not rely
                // on caller flags for values that may be replaced here.
                contentChunk = currentChunk & 0x8fc7ffff;
                sliderColors2 = sliderColors;
                disposable2 = disposable;
            } else {
                // Default step size: a thousandth of the range
                stepSize = (((Number) floatRange.getEndInclusive()).floatValue() - ((Number) floatRange.getStart()).floatValue()) / 1000.0F;
                // On this path the default Material colors are the ones handed on to the content
                // call.
                sliderColors2 = SliderDefaults.INSTANCE.colors(composerImpl, 6);
                contentChunk = currentChunk & 0x8fc7ffff;
                // The interaction source lives in a remembered slot so the same instance survives
                // recompositions; only an empty slot creates a new one.
                Object sourceSlot = composerImpl.rememberedValue();
                if (sourceSlot == empty) {
                    sourceSlot = InteractionSourceKt.MutableInteractionSource();
                    composerImpl.updateRememberedValue(sourceSlot);
                }
                disposable2 = (MutableInteractionSource) sourceSlot;
            }
            composerImpl.endDefaults();
            // rememberUpdatedState yields a State whose object stays fixed while its value follows
            // the latest argument, so the provider lambda reads the newest value without being
            // rebuilt.
            State valueState = SnapshotStateKt.rememberUpdatedState(value, composerImpl, 0);
            boolean invalid = composerImpl.changed(valueState);
            Object nextSlot = composerImpl.rememberedValue();
            if (invalid || nextSlot == empty) {
                // changed(valueState) is false after the first pass because the State object is
                // reused, so this lambda is normally created once.
                nextSlot = (Function0) valueState::getValue;
                composerImpl.updateRememberedValue(nextSlot);
            }
            // The mask drops the provider's flag group and bit 0, so the content call checks the
            // provider itself; changed1 of 6 marks the interaction source as needing no
            // comparison, and defaultFlags of 0 means every argument is used as given.
            ZafiroSliderContent((Function0) nextSlot, onValueChange, ballHost, enabled, floatRange, steps, stepSize, onValueSettled, null, sliderColors2, disposable2, composerImpl, contentChunk & 0x7ffffff0, 6, 0);
        } else {
            // Nothing changed, so the group is skipped and the passed colors and source are what
            // the restart lambda captures.
            composerImpl.skipToGroupEnd();
            sliderColors2 = sliderColors;
            disposable2 = disposable;
        }
        // endRestartGroup returns null when nothing read state inside this group, and then no
        // restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            float stepSize2 = stepSize;
            SliderColors sliderColors3 = sliderColors2;
            MutableInteractionSource disposable3 = disposable2;
            // The restart lambda replays the call with the resolved stepSize, colors and
            // interaction source and with bit 0 set, so the defaults branch is skipped on restart.
            endRestartGroup.updateScope((c, f) -> {
                ZafiroSlider(value, onValueChange, ballHost, enabled, floatRange, steps, stepSize2, onValueSettled, sliderColors3, disposable3, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * valueProvider is read lazily, so the value can change without recomposing the caller.
     * defaultFlags has one bit per optional parameter; a set bit makes that parameter take its
     * default below: enabled true, steps 0, stepSize from the range, no settle callback, default
     * colors, a remembered interaction source.
     */
    public static final void ZafiroSliderContent(Function0 valueProvider, Function1 onValueChange, Modifier ballHost, boolean enabled, ClosedFloatingPointRange floatRange, int steps, float stepSize,
            Function1 onValueSettled, Function0 onValueChangeFinished, SliderColors sliderColors, MutableInteractionSource disposable, Composer composerImpl, int changed, int changed1, int defaultFlags) {
        // Both calls throw NullPointerException when the provider or change callback is null.
        valueProvider.getClass();
        onValueChange.getClass();
        composerImpl.startRestartGroup(240254360);
        // Compose change flags: bits already known by the caller are not checked again
        int currentChunk;
        if ((changed & 6) == 0) {
            currentChunk = (composerImpl.changedInstance(valueProvider) ? 4 : 2) | changed;
        } else {
            currentChunk = changed;
        }
        if ((changed & 0x30) == 0) {
            currentChunk |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            currentChunk |= composerImpl.changed(ballHost) ? 256 : 128;
        }
        // A defaulted parameter gets both bits of its group, 0xc00 for enabled, marking it static
        // so it is not compared.
        int enabledDefault = defaultFlags & 8;
        if (enabledDefault != 0) {
            currentChunk |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            currentChunk |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            currentChunk |= composerImpl.changed(floatRange) ? 16384 : 8192;
        }
        int stepsDefault = defaultFlags & 0x20;
        if (stepsDefault != 0) {
            currentChunk |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            currentChunk |= composerImpl.changed(steps) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // A defaulted stepSize is reported as unchanged here, and its group is cleared below
            // once its value is known.
            currentChunk |= (defaultFlags & 0x40) == 0 && composerImpl.changed(stepSize) ? 1048576 : 524288;
        }
        int settledDefault = defaultFlags & 0x80;
        Function1 settledCallback;
        if (settledDefault != 0) {
            currentChunk |= 0xc00000;
            settledCallback = onValueSettled;
        } else {
            settledCallback = onValueSettled;
            if ((changed & 0xc00000) == 0) {
                currentChunk |= composerImpl.changedInstance(onValueSettled) ? 8388608 : 4194304;
            }
        }
        if ((changed & 0x6000000) == 0) {
            currentChunk |= composerImpl.changedInstance(onValueChangeFinished) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            currentChunk |= (defaultFlags & 0x200) == 0 && composerImpl.changed(sliderColors) ? 536870912 : 268435456;
        }
        int sourceDefault = defaultFlags & 0x400;
        int currentChunk2;
        if (sourceDefault != 0) {
            // changed1 carries the flags of the interaction source, the one parameter that does
            // not fit in the first flag word.
            currentChunk2 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            currentChunk2 = changed1 | (composerImpl.changed(disposable) ? 4 : 2);
        } else {
            currentChunk2 = changed1;
        }
        SliderColors sliderColors2;
        MutableInteractionSource disposable2;
        // Runs when any group in either flag word differs from the unchanged pattern, or when bit
        // 0 forces it.
        if (composerImpl.shouldExecute((currentChunk & 0x12492493) != 306783378 || (currentChunk2 & 3) != 2, currentChunk & 1)) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // On restart the defaulted stepSize and colors keep their earlier values, and
                // their flag groups are cleared so later checks compare them again.
                if ((defaultFlags & 0x40) != 0) {
                    currentChunk &= ~0x380000;
                }
                sliderColors2 = sliderColors;
                disposable2 = disposable;
                currentChunk = (defaultFlags & 0x200) != 0 ? currentChunk & 0x8fffffff : currentChunk;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (stepsDefault != 0) {
                    steps = 0;
                }
                if ((defaultFlags & 0x40) != 0) {
                    stepSize = (((Number) floatRange.getEndInclusive()).floatValue() - ((Number) floatRange.getStart()).floatValue()) / 1000.0F;
                    currentChunk &= ~0x380000;
                }
                if (settledDefault != 0) {
                    settledCallback = null;
                }
                if ((defaultFlags & 0x200) != 0) {
                    sliderColors2 = SliderDefaults.INSTANCE.colors(composerImpl, 6);
                    currentChunk &= 0x8fffffff;
                } else {
                    sliderColors2 = sliderColors;
                }
                if (sourceDefault != 0) {
                    Object sourceSlot = composerImpl.rememberedValue();
                    if (sourceSlot == empty) {
                    sourceSlot = InteractionSourceKt.MutableInteractionSource();
                    composerImpl.updateRememberedValue(sourceSlot);
                }
                disposable2 = (MutableInteractionSource) sourceSlot;
                } else {
                    disposable2 = disposable;
                }
            }
            composerImpl.endDefaults();
            // The platform haptic feedback goes to the change handler; a different instance
            // rebuilds the handler.
            HapticFeedback platformValue = (HapticFeedback) composerImpl.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // The callbacks are wrapped in State so the remembered handlers always call the latest
            // ones without being rebuilt for each new lambda.
            State onValueChangeState = SnapshotStateKt.rememberUpdatedState(onValueChange, composerImpl, 0);
            State settledState = SnapshotStateKt.rememberUpdatedState(settledCallback, composerImpl, 0);
            State finishedState = SnapshotStateKt.rememberUpdatedState(onValueChangeFinished, composerImpl, 0);
            Object nextSlot = composerImpl.rememberedValue();
            if (nextSlot == empty) {
                // Dragging starts false, while dragValue and lastValue take the provider's value
                // at first composition and are not reset by later values here.
                nextSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(nextSlot);
            }
            MutableState draggingState = (MutableState) nextSlot;
            Object nextSlot2 = composerImpl.rememberedValue();
            if (nextSlot2 == empty) {
                nextSlot2 = PrimitiveSnapshotStateKt.mutableFloatStateOf(((Number) valueProvider.invoke()).floatValue());
                composerImpl.updateRememberedValue(nextSlot2);
            }
            MutableFloatState dragValue = (MutableFloatState) nextSlot2;
            Object nextSlot3 = composerImpl.rememberedValue();
            if (nextSlot3 == empty) {
                nextSlot3 = PrimitiveSnapshotStateKt.mutableFloatStateOf(((Number) valueProvider.invoke()).floatValue());
                composerImpl.updateRememberedValue(nextSlot3);
            }
            MutableFloatState lastValue = (MutableFloatState) nextSlot3;
            // The value read here is the LaunchedEffect key, so each change cancels the running
            // effect and starts the sync effect again.
            Object currentValue = valueProvider.invoke();
            // Flag pattern 4 means the caller reported a new provider instance, which rebuilds the
            // sync effect.
            boolean invalid = (currentChunk & 0xe) == 4;
            Object nextSlot4 = composerImpl.rememberedValue();
            if (invalid || nextSlot4 == empty) {
                nextSlot4 = ZafiroSliderSyncKt.syncSliderValuesEffect(valueProvider, draggingState, dragValue, lastValue);
                composerImpl.updateRememberedValue(nextSlot4);
            }
            EffectsKt.LaunchedEffect(currentValue, (Function2) nextSlot4, composerImpl, 0);
            int stepsBits = currentChunk & 0x70000;
            boolean stepsChanged = stepsBits == 131072;
            int rangeBits = 0xe000 & currentChunk;
            int rangeBitsFlipped = rangeBits ^ 0x6000;
            // A range group of 0x4000, or a steps group of 131072, counts as changed without a
            // comparison; an uncertain range group (flipped value above 16384) is compared with
            // the stored range. A new haptic instance also forces a rebuild.
            boolean invalid2 = (rangeBitsFlipped > 16384 && composerImpl.changed(floatRange) || (currentChunk & 0x6000) == 16384) | stepsChanged | composerImpl.changedInstance(platformValue) | composerImpl.changed(onValueChangeState);
            Object nextSlot5 = composerImpl.rememberedValue();
            if (invalid2 || nextSlot5 == empty) {
                // This handler is the change callback given to both slider kinds; it holds steps,
                // range, haptics and the shared drag state, so it is rebuilt when any of them
                // change.
                nextSlot5 = new SliderValueHandler(steps, platformValue, draggingState, floatRange, dragValue, lastValue, onValueChangeState);
                composerImpl.updateRememberedValue(nextSlot5);
            }
            Function1 valueHandler = (Function1) nextSlot5;
            boolean invalid3 = stepsBits == 131072 | (rangeBitsFlipped > 16384 && composerImpl.changed(floatRange) || (currentChunk & 0x6000) == 16384) | composerImpl.changed(onValueChangeState)
                    | composerImpl.changed(settledState) | composerImpl.changed(finishedState);
            Object nextSlot6 = composerImpl.rememberedValue();
            if (invalid3 || nextSlot6 == empty) {
                // The finish handler shares draggingState, dragValue and lastValue with the change
                // handler and reads the settled and finished callbacks through their State
                // objects.
                nextSlot6 = ZafiroSliderSyncKt.sliderFinishHandler(draggingState, dragValue, steps, floatRange, lastValue, onValueChangeState, settledState, finishedState);
                composerImpl.updateRememberedValue(nextSlot6);
            }
            Function0 finishHandler = (Function0) nextSlot6;
            // The theme style comes from a composition local: ordinal 0 picks the liquid layout, 1
            // and 2 the Material slider, and any other ordinal throws.
            int ordinal = ((ThemeStyle) composerImpl.consume(ThemeLocalsKt.getLocalThemeStyle())).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw new IllegalStateException("no branch for theme style " + ordinal);
                }
                // The Slider flags reuse this call's groups for modifier, enabled, range and
                // steps, move the colors group down six bits and take the source group from the
                // second word; value and handler groups stay zero so Slider compares them.
                composerImpl.startReplaceGroup(2006993788);
                // While dragging, the slider shows the local dragValue, otherwise the provider's
                // value, so an outside value does not override a drag in progress.
                SliderKt.Slider(((Boolean) draggingState.getValue()).booleanValue() ? dragValue.getFloatValue() : ((Number) valueProvider.invoke()).floatValue(),
                        valueHandler, ballHost, enabled, floatRange, steps, finishHandler, sliderColors2, disposable2, composerImpl,
                        0x7ff80 & currentChunk | currentChunk >> 6 & 0x1c00000 | currentChunk2 << 24 & 0xe000000, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(2004694797);
                // Builds a Column layout node by hand, with top arrangement, start alignment and
                // ballHost materialized as the node's modifier.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                int hashCode = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, ballHost);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                // A node is created only while inserting; otherwise the node already at this
                // position is reused and its properties refreshed through updateNode.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                updateNode(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                updateNode(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                updateNode(composerImpl, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
                updateNode(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
                Object nextSlot7 = composerImpl.rememberedValue();
                if (nextSlot7 == empty) {
                    // Remembered once, so LiquidSlider reads dragValue through a stable lambda and
                    // follows the local drag state rather than valueProvider.
                    nextSlot7 = (Function0) dragValue::getFloatValue;
                    composerImpl.updateRememberedValue(nextSlot7);
                }
                Function0 dragValueProvider = (Function0) nextSlot7;
                Modifier emptyModifier = Modifier.Companion;
                // The constant 0x186 marks the remembered provider and the fixed empty modifier as
                // static; enabled, range, steps and stepSize reuse this call's flag groups.
                LiquidSliderKt.LiquidSlider(dragValueProvider, valueHandler, emptyModifier, enabled, floatRange, steps, stepSize, finishHandler, null, composerImpl,
                        currentChunk & 0x1c00 | 0x186 | rangeBits | stepsBits | 0x380000 & currentChunk);
                // Step ticks are drawn only for a stepped slider
                if (steps > 0) {
                    composerImpl.startReplaceGroup(-1085013527);
                    // Both tick colors are derived from the current Material color scheme.
                    long accentColor = ZafiroSliderSyncKt.accentColor(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 6));
                    long tintColor = ZafiroSliderSyncKt.tintColor(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 6));
                    float tickValue;
                    // Ticks use the same choice as the Material branch: drag value while dragging,
                    // else the provider's value.
                    if ((Boolean) draggingState.getValue()) {
                        tickValue = dragValue.getFloatValue();
                    } else {
                        tickValue = ((Number) valueProvider.invoke()).floatValue();
                    }
                    Modifier tickModifier = ZafiroSliderSyncKt.tickModifier(emptyModifier, 10.0F, 2.0F);
                    boolean stepsChanged2 = stepsBits == 131072;
                    boolean invalid4 = (rangeBitsFlipped > 16384 && composerImpl.changed(floatRange) || (currentChunk & 0x6000) == 16384) | stepsChanged2 | composerImpl.changed(tickValue)
                            | composerImpl.changed(accentColor) | composerImpl.changed(tintColor);
                    Object nextSlot8 = composerImpl.rememberedValue();
                    if (invalid4 || nextSlot8 == empty) {
                        // The draw lambda is rebuilt when range, steps, tick value or either color
                        // changes, so the canvas redraws at the current position.
                        nextSlot8 = ZafiroSliderSyncKt.tickDraw(steps, floatRange, tickValue, accentColor, tintColor);
                        composerImpl.updateRememberedValue(nextSlot8);
                    }
                    CanvasKt.Canvas(tickModifier, (Function1) nextSlot8, composerImpl, 6);
                } else {
                    // An empty group in the no-tick case keeps groups balanced, since the
                    // endReplaceGroup that follows closes either branch.
                    composerImpl.startReplaceGroup(-1089725992);
                }
                composerImpl.endReplaceGroup();
                // Closes the layout node and then the liquid style's replace group.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
            sliderColors2 = sliderColors;
            disposable2 = disposable;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved enabled, steps, stepSize, callback, colors and source, so a
            // restart replays them with bit 0 set and skips the defaults branch; defaultFlags
            // passes through unchanged.
            boolean enabled2 = enabled;
            int steps2 = steps;
            float stepSize2 = stepSize;
            Function1 settledCallback2 = settledCallback;
            SliderColors sliderColors3 = sliderColors2;
            MutableInteractionSource disposable3 = disposable2;
            endRestartGroup.updateScope((c, f) -> {
                ZafiroSliderContent(valueProvider, onValueChange, ballHost, enabled2, floatRange, steps2, stepSize2, settledCallback2, onValueChangeFinished,
                        sliderColors3, disposable3, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Splits the range into steps + 1 equal segments, rounds to the nearest boundary and clamps.
     * Example: steps 3 on 0 to 1 gives segments of 0.25; 0.6 yields round(2.4) = 2 and returns
     * 0.5, while 1.2 yields 5, clamped to 4, returning 1.0. Zero or negative steps return the
     * value untouched, even outside the range.
     */
    public static final float snapToSteps(float value, int steps, ClosedFloatingPointRange floatRange) {
        if (steps <= 0) {
            return value;
        }
        int segments = steps + 1;
        float end = ((Number) floatRange.getEndInclusive()).floatValue();
        float start = ((Number) floatRange.getStart()).floatValue();
        // On a zero-width range segmentSize is 0, so the division yields infinity or NaN;
        // roundToInt throws IllegalArgumentException on NaN, as when value equals start.
        float segmentSize = (end - start) / segments;
        int index = MathKt.roundToInt((value - start) / segmentSize);
        int clampedIndex = RangesKt.coerceIn(index, 0, segments);
        // The final coerceIn keeps the result inside the range even if floating-point rounding of
        // index times size plus start lands slightly outside it.
        return ((Number) RangesKt.coerceIn(Float.valueOf(clampedIndex * segmentSize + start), floatRange)).floatValue();
    }

    /** Updater.set: sets value on the current node when inserting or when it changed. */
    private static void updateNode(Composer composer, Object value, Function2 block) {
        // The value is stored in the slot so the next pass compares against it; the setter runs on
        // the current node only on insert or change, so unchanged properties cause no node work.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
