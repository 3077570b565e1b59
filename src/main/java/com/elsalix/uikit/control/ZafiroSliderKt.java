package com.elsalix.uikit.control;

import androidx.compose.material3.o;
import androidx.compose.runtime.g;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.base.ThemeStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentDefaults;
import unnamed.ArrangementDefaults;
import unnamed.BallHost;
import unnamed.CanvasDrawer;
import unnamed.ColorListUtils;
import unnamed.ComposeErrors;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerMarker;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocals;
import unnamed.ContentLambda2;
import unnamed.Disposable;
import unnamed.EffectUtils;
import unnamed.EmptyModifier;
import unnamed.FloatRange;
import unnamed.InteractionSources;
import unnamed.LayoutMeasurePolicy;
import unnamed.LocalValueMap;
import unnamed.MathUtils;
import unnamed.MeasurePolicies;
import unnamed.MutableFloatState;
import unnamed.NodeUpdater;
import unnamed.ObjectHolder;
import unnamed.PlatformLocalValue;
import unnamed.RangeUtils;
import unnamed.RestartScope;
import unnamed.SizeModifiers;
import unnamed.SliderColorDefaults;
import unnamed.SliderColors;
import unnamed.SliderDrawLambda;
import unnamed.SliderStateLambda;
import unnamed.SliderUpdateBlock;
import unnamed.SliderValueHandler;
import unnamed.StateSlot;
import unnamed.ThemeLocals;
import unnamed.ThemeState;
import unnamed.ToggleAction;
import unnamed.ValueLambda;

public abstract class ZafiroSliderKt {
    public static final void ZafiroSlider(float value, Function1 onValueChange, BallHost ballHost, boolean enabled, FloatRange floatRange, int steps, float stepSize,
            Function1 onValueSettled, SliderColors sliderColors, Disposable disposable, Composer composerImpl, int changed) {
        onValueChange.getClass();
        composerImpl.startRestartGroup(-104089700);
        // Each parameter owns a 3-bit slot, starting at bit 1 and spaced by 3; 4 shifted into a
        // slot marks it as changed and 2 marks it as unchanged.
        int currentChunk = changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changedInstance(onValueChange) ? 32 : 16) | (composerImpl.changed(ballHost) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024)
                | (composerImpl.changed(floatRange) ? 16384 : 8192) | (composerImpl.changed(steps) ? 131072 : 65536) | 0x80000
                | (composerImpl.changedInstance(onValueSettled) ? 8388608 : 4194304) | (composerImpl.changedInstance(null) ? 67108864 : 33554432) | 0x10000000;
        SliderColors sliderColors2;
        Disposable disposable2;
        // Skips only when bit 0 is clear and every parameter slot holds the "same" pattern;
        // 306783378 is 0x12492493 with bit 0 cleared.
        if (composerImpl.shouldExecute(currentChunk & 1, (0x12492493 & currentChunk) != 306783378)) {
            composerImpl.startDefaults();
            ComposerMarker empty = ComposerConstants.EMPTY;
            int contentChunk;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears the stepSize and sliderColors slots, because their values are produced
                // here and their change state is unknown to the callee.
                contentChunk = currentChunk & 0x8fc7ffff;
                sliderColors2 = sliderColors;
                disposable2 = disposable;
            } else {
                // Default step size: a thousandth of the range
                stepSize = (floatRange.end - floatRange.start) / 1000.0F;
                SliderColorDefaults defaults = SliderColorDefaults.INSTANCE;
                sliderColors2 = SliderColorDefaults.colors(composerImpl);
                contentChunk = currentChunk & 0x8fc7ffff;
                Object sourceSlot = composerImpl.rememberedValue();
                // The interaction source is remembered, so the same instance survives
                // recomposition.
                disposable2 = (Disposable) (sourceSlot == empty ? InteractionSources.newRemembered(composerImpl) : sourceSlot);
            }
            composerImpl.endDefaults();
            StateSlot valueState = g.l(value, composerImpl);
            boolean invalid = composerImpl.changed(valueState);
            Object nextSlot = composerImpl.rememberedValue();
            if (invalid || nextSlot == empty) {
                nextSlot = new ToggleAction(valueState, 27);
                composerImpl.updateRememberedValue(nextSlot);
            }
            // The first slot now carries a provider instead of the float, so its low bits are
            // cleared; 6 marks the interaction-source slot as static.
            ZafiroSliderContent((Function0) nextSlot, onValueChange, ballHost, enabled, floatRange, steps, stepSize, onValueSettled, null, sliderColors2, disposable2, composerImpl, contentChunk & 0x7ffffff0, 6, 0);
        } else {
            composerImpl.skipToGroupEnd();
            sliderColors2 = sliderColors;
            disposable2 = disposable;
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the raw arguments so this group can be rerun on its own with the original
            // flags.
            endRestartGroup.block = new ContentLambda2(value, onValueChange, ballHost, enabled, floatRange, steps, stepSize, onValueSettled, sliderColors2, disposable2, changed);
        }
    }

    /**
     * Same flag scheme as ZafiroSlider. changed1 covers the interaction source, and each set bit
     * of defaultFlags marks a parameter left to its default.
     */
    public static final void ZafiroSliderContent(Function0 valueProvider, Function1 onValueChange, BallHost ballHost, boolean enabled, FloatRange floatRange, int steps, float stepSize,
            Function1 onValueSettled, Function0 onValueChangeFinished, SliderColors sliderColors, Disposable disposable, Composer composerImpl, int changed, int changed1, int defaultFlags) {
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
        // Bit 8 means enabled was not given; the slot is marked static, and enabled is set to true
        // further down.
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
            currentChunk2 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            currentChunk2 = changed1 | (composerImpl.changed(disposable) ? 4 : 2);
        } else {
            currentChunk2 = changed1;
        }
        SliderColors sliderColors2;
        Disposable disposable2;
        // Unlike the wrapper, the second flag word must also report the interaction source as
        // unchanged before the body can be skipped.
        if (composerImpl.shouldExecute(currentChunk & 1, (currentChunk & 0x12492493) != 306783378 || (currentChunk2 & 3) != 2)) {
            composerImpl.startDefaults();
            ComposerMarker empty = ComposerConstants.EMPTY;
            // The stored defaults are still valid, so they are reused and only the flags of
            // defaulted slots are cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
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
                    // Example: range 0..100 gives 0.1 and range 0..1 gives 0.001.
                    stepSize = (floatRange.end - floatRange.start) / 1000.0F;
                    currentChunk &= ~0x380000;
                }
                if (settledDefault != 0) {
                    settledCallback = null;
                }
                if ((defaultFlags & 0x200) != 0) {
                    SliderColorDefaults defaults = SliderColorDefaults.INSTANCE;
                    sliderColors2 = SliderColorDefaults.colors(composerImpl);
                    currentChunk &= 0x8fffffff;
                } else {
                    sliderColors2 = sliderColors;
                }
                if (sourceDefault != 0) {
                    Object sourceSlot = composerImpl.rememberedValue();
                    disposable2 = (Disposable) (sourceSlot == empty ? InteractionSources.newRemembered(composerImpl) : sourceSlot);
                } else {
                    disposable2 = disposable;
                }
            }
            composerImpl.endDefaults();
            PlatformLocalValue platformValue = (PlatformLocalValue) composerImpl.consume(p.l);
            StateSlot onValueChangeState = g.l(onValueChange, composerImpl);
            StateSlot settledState = g.l(settledCallback, composerImpl);
            StateSlot finishedState = g.l(onValueChangeFinished, composerImpl);
            // The dragging flag starts false and is created only once.
            Object nextSlot = composerImpl.rememberedValue();
            if (nextSlot == empty) {
                nextSlot = g.i(Boolean.FALSE);
                composerImpl.updateRememberedValue(nextSlot);
            }
            StateSlot draggingState = (StateSlot) nextSlot;
            // dragValue and lastValue are seeded from the provider only on first composition;
            // later updates do not reseed them here.
            Object nextSlot2 = composerImpl.rememberedValue();
            if (nextSlot2 == empty) {
                nextSlot2 = g.e(((Number) valueProvider.invoke()).floatValue());
                composerImpl.updateRememberedValue(nextSlot2);
            }
            MutableFloatState dragValue = (MutableFloatState) nextSlot2;
            Object nextSlot3 = composerImpl.rememberedValue();
            if (nextSlot3 == empty) {
                nextSlot3 = g.e(((Number) valueProvider.invoke()).floatValue());
                composerImpl.updateRememberedValue(nextSlot3);
            }
            MutableFloatState lastValue = (MutableFloatState) nextSlot3;
            Object currentValue = valueProvider.invoke();
            // The effect lambda is rebuilt only when the provider slot was reported as different.
            boolean invalid = (currentChunk & 0xe) == 4;
            Object nextSlot4 = composerImpl.rememberedValue();
            if (invalid || nextSlot4 == empty) {
                nextSlot4 = new ZafiroSliderKt$ZafiroSlider$2$1(valueProvider, draggingState, dragValue, lastValue, null);
                composerImpl.updateRememberedValue(nextSlot4);
            }
            // The effect is keyed on the current value, so it relaunches each time the provided
            // value changes.
            EffectUtils.launchedEffect(composerImpl, currentValue, (Function2) nextSlot4);
            int stepsBits = currentChunk & 0x70000;
            boolean stepsChanged = stepsBits == 131072;
            int rangeBits = 0xe000 & currentChunk;
            int rangeBitsFlipped = rangeBits ^ 0x6000;
            // The range counts as changed when the caller marked its slot as different (0x4000),
            // or when the caller was unsure (0 or 0x8000) and the composer sees a change. XOR with
            // 0x6000 maps those unsure cases above 0x4000 and the same/static cases to 0x4000 or
            // below.
            boolean invalid2 = (rangeBitsFlipped > 16384 && composerImpl.changed(floatRange) || (currentChunk & 0x6000) == 16384) | stepsChanged | composerImpl.changedInstance(platformValue) | composerImpl.changed(onValueChangeState);
            Object nextSlot5 = composerImpl.rememberedValue();
            if (invalid2 || nextSlot5 == empty) {
                nextSlot5 = new SliderValueHandler(steps, platformValue, draggingState, floatRange, dragValue, lastValue, onValueChangeState);
                composerImpl.updateRememberedValue(nextSlot5);
            }
            Function1 valueHandler = (Function1) nextSlot5;
            // The finish handler depends on the same inputs as the value handler, except the
            // platform local, plus the settled and finished callbacks.
            boolean invalid3 = stepsBits == 131072 | (rangeBitsFlipped > 16384 && composerImpl.changed(floatRange) || (currentChunk & 0x6000) == 16384) | composerImpl.changed(onValueChangeState)
                    | composerImpl.changed(settledState) | composerImpl.changed(finishedState);
            Object nextSlot6 = composerImpl.rememberedValue();
            if (invalid3 || nextSlot6 == empty) {
                nextSlot6 = new SliderStateLambda(draggingState, dragValue, steps, floatRange, lastValue, onValueChangeState, settledState, finishedState);
                composerImpl.updateRememberedValue(nextSlot6);
            }
            Function0 finishHandler = (Function0) nextSlot6;
            // Only ordinals 0, 1 and 2 are handled; any other ordinal throws.
            int ordinal = ((ThemeStyle) composerImpl.consume(CompositionLocals.THEME_STYLE)).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw ComposeErrors.noWhenBranch(composerImpl, -1043712618, false);
                }
                composerImpl.startReplaceGroup(2006993788);
                // While dragging, the locally held drag value is shown instead of the provided
                // value.
                o.a(((Boolean) draggingState.getValue()).booleanValue() ? dragValue.getFloatValue() : ((Number) valueProvider.invoke()).floatValue(),
                        valueHandler, ballHost, enabled, floatRange, steps, finishHandler, sliderColors2, disposable2, composerImpl,
                        0x7ff80 & currentChunk | currentChunk >> 6 & 0x1c00000 | currentChunk2 << 24 & 0xe000000);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(2004694797);
                LayoutMeasurePolicy measurePolicy = MeasurePolicies.create(ArrangementDefaults.VERTICAL, AlignmentDefaults.HORIZONTAL, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValueMap localMap = composerImpl.currentLocalMap();
                BallHost materialized = b.c(composerImpl, ballHost);
                ObjectHolder.INSTANCE.getClass();
                Function0 constructor = d.b;
                // A new node is created only while inserting; otherwise the existing one is reused
                // and its properties are updated below.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, measurePolicy, d.f);
                NodeUpdater.set(composerImpl, localMap, d.e);
                NodeUpdater.set(composerImpl, hashCode, d.g);
                NodeUpdater.init(composerImpl, d.h);
                NodeUpdater.set(composerImpl, materialized, d.d);
                Object nextSlot7 = composerImpl.rememberedValue();
                if (nextSlot7 == empty) {
                    // Built once; dragValue is the same remembered object for the life of this
                    // composition, so there is nothing to rebuild on.
                    nextSlot7 = new ValueLambda(dragValue, 3);
                    composerImpl.updateRememberedValue(nextSlot7);
                }
                Function0 dragValueProvider = (Function0) nextSlot7;
                EmptyModifier emptyModifier = SizeModifiers.EMPTY;
                ColorListUtils.renderSelectableRow(dragValueProvider, valueHandler, emptyModifier, enabled, floatRange, steps, stepSize, finishHandler, null, composerImpl,
                        currentChunk & 0x1c00 | 0x186 | rangeBits | stepsBits | 0x380000 & currentChunk);
                // Step ticks are drawn only for a stepped slider
                if (steps > 0) {
                    // Both branches open a replace group under different keys, so the shared end
                    // below closes whichever one was started.
                    composerImpl.startReplaceGroup(-1085013527);
                    CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
                    long accentColor = ((ThemeState) composerImpl.consume(themeLocal)).colors.accent;
                    long tintColor = ((ThemeState) composerImpl.consume(themeLocal)).colors.tint;
                    float tickValue;
                    if ((Boolean) draggingState.getValue()) {
                        tickValue = dragValue.getFloatValue();
                    } else {
                        tickValue = ((Number) valueProvider.invoke()).floatValue();
                    }
                    BallHost tickModifier = ComposeUtils2.withOptionalPaddingSymmetric(SizeModifiers.withSize(emptyModifier, 10.0F), 0.0F, 2.0F, 1);
                    boolean stepsChanged2 = stepsBits == 131072;
                    // The tick drawing is rebuilt when the range, the steps, the current value or
                    // either theme colour changes.
                    boolean invalid4 = (rangeBitsFlipped > 16384 && composerImpl.changed(floatRange) || (currentChunk & 0x6000) == 16384) | stepsChanged2 | composerImpl.changed(tickValue)
                            | composerImpl.changed(accentColor) | composerImpl.changed(tintColor);
                    Object nextSlot8 = composerImpl.rememberedValue();
                    if (invalid4 || nextSlot8 == empty) {
                        nextSlot8 = new SliderDrawLambda(steps, floatRange, tickValue, accentColor, tintColor);
                        composerImpl.updateRememberedValue(nextSlot8);
                    }
                    CanvasDrawer.draw(tickModifier, (Function1) nextSlot8, composerImpl, 6);
                } else {
                    composerImpl.startReplaceGroup(-1089725992);
                }
                // Ends close the tick group, then the layout node, then the group opened for
                // ordinal 0; this order must mirror the starts.
                composerImpl.end(false);
                composerImpl.end(true);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
            sliderColors2 = sliderColors;
            disposable2 = disposable;
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the resolved settled callback together with the original default flags for a
            // rerun of this group.
            endRestartGroup.block = new SliderUpdateBlock(valueProvider, onValueChange, ballHost, enabled, floatRange, steps, stepSize, settledCallback, onValueChangeFinished,
                    sliderColors2, disposable2, changed, changed1, defaultFlags);
        }
    }

    /**
     * Snaps value to one of steps + 1 equal segments of the range.
     */
    public static final float snapToSteps(float value, int steps, FloatRange floatRange) {
        // With no steps the slider is continuous, so the value passes through unsnapped.
        if (steps <= 0) {
            return value;
        }
        int segments = steps + 1;
        float end = floatRange.end;
        float start = floatRange.start;
        // Example: range 0..10 with steps 4 gives 5 segments of 2. A value of 4.9 becomes index
        // round(2.45) = 2 and returns 4.0. A value of 11 becomes index 6, is clamped to 5 and
        // returns 10.
        float segmentSize = (end - start) / segments;
        int index = MathUtils.roundToInt((value - start) / segmentSize);
        int clampedIndex = RangeUtils.clampIndex(index, 0, segments);
        // The index is clamped to 0..segments, so a value outside the range snaps to an end. The
        // final coerce keeps float error in index * segmentSize from landing just past end.
        return ((Number) RangeUtils.coerceInRange(clampedIndex * segmentSize + start, floatRange)).floatValue();
    }
}
