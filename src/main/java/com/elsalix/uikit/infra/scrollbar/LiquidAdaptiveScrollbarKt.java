/*
 * Draws an adaptive scrollbar thumb. Viewport size, current and maximum scroll position and the
 * overscroll offset become a thumb offset, length and visibility. The length, width and fade are
 * animated before a container box, a wider touch box and the thumb are emitted. The expanded
 * state, fade animatable, effect block, drag handler and graphics-layer lambda live in remembered
 * slots and are rebuilt only when their keys change, and a restart block lets recomposition call
 * the function again with the same arguments.
 */
package com.elsalix.uikit.infra.scrollbar;

import androidx.compose.runtime.g;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.p;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Alignments;
import unnamed.Backgrounds;
import unnamed.BallHost;
import unnamed.BoxAlignment;
import unnamed.Boxes;
import unnamed.BuiltinBrush;
import unnamed.ClipModifiers;
import unnamed.Color2;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.CompositionLocals;
import unnamed.CornerPercent;
import unnamed.DefaultPoolHolder;
import unnamed.DpBox;
import unnamed.FloatRangeSpec;
import unnamed.GraphicsLayerLambda;
import unnamed.LiquidAdaptiveScrollbarRestart;
import unnamed.LocalsMap;
import unnamed.MathUtils;
import unnamed.MeasurePolicy;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.MutableState2;
import unnamed.NodeUpdater;
import unnamed.PointerEventData;
import unnamed.PointerInputDefaults;
import unnamed.PointerInputModifier;
import unnamed.RangeUtils;
import unnamed.RecomposeScope;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.ScrollController;
import unnamed.ScrollDelegate;
import unnamed.ScrollbarMetrics;
import unnamed.ShapeHolder;
import unnamed.SizeModifiers;
import unnamed.StateHolder;
import unnamed.ThumbDragHandler;
import unnamed.ThumbLayout;

public abstract class LiquidAdaptiveScrollbarKt {
    /**
     * startInset and endInset are dp values converted to pixels through the density local. changed
     * carries the caller's change bits, three per parameter, in the order metrics, modifier,
     * startInset, endInset.
     */
    public static final void LiquidAdaptiveScrollbar(ScrollbarMetrics metrics, BallHost modifier, float startInset, float endInset, Composer composer, int changed) {
        metrics.getClass();
        ScrollbarState scrollbarState = metrics.scrollbarState;
        ScrollController scrollController = metrics.scrollController;
        composer.startRestartGroup(-1959685204);
        int flags;
        // When the caller's group is empty the composer compares the argument itself and records
        // 4, 32, 256 or 2048 for changed, or 2, 16, 128 or 1024 for unchanged.
        if ((changed & 6) == 0) {
            flags = (composer.changed(metrics) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedFloat(startInset) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedFloat(endInset) ? 2048 : 1024;
        }
        // (flags & 0x493) equals 1170 only when each group's unchanged bit (2, 16, 128, 1024) is
        // set and bit 0 is clear, which lets the body be skipped; any other combination forces
        // execution.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            ScrollDelegate density = (ScrollDelegate) composer.consume(p.h);
            boolean isDark = (Boolean) composer.consume(CompositionLocals.isDark);
            ShapeHolder shape = ComposeHelpers.rememberShapeHolder(composer);
            float startPx = density.toPx(startInset);
            float endPx = density.toPx(endInset);
            // Example: a 1000px viewport with 40px start and 60px end insets leaves a 900px track;
            // insets larger than the viewport clamp it to 0, which hides the thumb.
            float trackLength = scrollbarState.viewport.floatValue() - startPx - endPx;
            if (trackLength < 0.0F) {
                trackLength = 0.0F;
            }
            float viewportLength = scrollbarState.viewport.floatValue();
            float contentExtent = scrollbarState.viewport.floatValue() + scrollController.maxPosition.floatValue();
            float scrollPosition = scrollController.position.floatValue();
            float scrollRange = scrollController.maxPosition.floatValue();
            float scrollOffset = metrics.scrollOffset();
            ThumbLayout thumb;
            if (trackLength <= 0.0F) {
                thumb = new ThumbLayout(0.0F, 0.0F, false);
            } else {
                float minThumb = density.toPx(18.0F);
                // Capping the minimum at 65% of the track keeps it no larger than maxThumb, so the
                // coerceIn range below stays ordered on short tracks.
                float minThumbExtent = Math.min(density.toPx(36.0F), trackLength * 0.65F);
                float maxThumb = trackLength * 0.65F;
                // The thumb shows when content is more than 1px longer than the viewport, or while
                // overscroll has moved at least 0.5px either way.
                if (contentExtent > viewportLength + 1.0F || !(Math.abs(scrollOffset) < 0.5F)) {
                    // Length follows the visible share: a 900px track showing 1000px of 4000px
                    // content gives 225px, which is then held between the minimum extent and
                    // 585px.
                    float r = RangeUtils.coerceIn(trackLength * (contentExtent > 0.0F ? RangeUtils.coerceIn(viewportLength / contentExtent, 0.0F, 1.0F) : 1.0F), minThumbExtent, maxThumb);
                    // Pulling past either end shrinks the thumb against that end.
                    if (scrollOffset > 0.5F) {
                        // Example: a 225px thumb pulled 100px past the start shrinks to 225 - 38 =
                        // 187px at offset 0, and never below 18dp in pixels.
                        float max = Math.max(minThumb, r - scrollOffset * 0.38F);
                        thumb = new ThumbLayout(0.0F, max, true);
                    } else if (scrollOffset < -0.5F) {
                        float max = Math.max(minThumb, r - Math.abs(scrollOffset) * 0.38F);
                        // Past the far end the same shrink applies, but the thumb is anchored to
                        // the track end by offsetting it by the track length minus its length.
                        thumb = new ThumbLayout(trackLength - max, max, true);
                    } else {
                        // Example: position 1500 of a 3000 range gives fraction 0.5 and offset
                        // (900 - 225) * 0.5 = 337.5; a zero range pins the thumb at the start.
                        float fraction = scrollRange > 0.0F ? RangeUtils.coerceIn(scrollPosition / scrollRange, 0.0F, 1.0F) : 0.0F;
                        thumb = new ThumbLayout((trackLength - r) * fraction, r, true);
                    }
                } else {
                    thumb = new ThumbLayout(0.0F, 0.0F, false);
                }
            }
            Object rememberedExpanded = composer.rememberedValue();
            ComposerMarker emptyMarker = DefaultPoolHolder.DEFAULT_POOL;
            // On the first composition the slot holds the default-pool marker, so the result of
            // g.i(false) is stored here and reused as the expanded state afterwards.
            if (rememberedExpanded == emptyMarker) {
                rememberedExpanded = g.i(Boolean.FALSE);
                composer.updateRememberedValue(rememberedExpanded);
            }
            MutableState2 expandedState = (MutableState2) rememberedExpanded;
            FloatRangeSpec spec = BuiltinBrush.spring(1.0F, 1500.0F, null, 4);
            // The thumb length target goes in with a spring spec of 1500 and the thumbLength
            // label; below, reads of thumbLengthState stand for the drawn length instead of
            // thumb.length.
            StateHolder thumbLengthState = androidx.compose.animation.core.b.b(thumb.length, spec, "thumbLength", composer, 3120, 20);
            Object rememberedAnimatable = composer.rememberedValue();
            // The fade animatable is created once from 0 and 0.01 and is kept across compositions,
            // like the expanded state.
            if (rememberedAnimatable == emptyMarker) {
                rememberedAnimatable = MathUtils.animatable(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedAnimatable);
            }
            androidx.compose.animation.core.a visibilityAnimatable = (androidx.compose.animation.core.a) rememberedAnimatable;
            Boolean isInteracting = scrollController.interactions.isActive() || (Boolean) ((MutableState) scrollbarState.dragging).getValue();
            boolean isIdle = metrics.scrollOffset() == 0.0F;
            // These four values are passed as keys to launchedEffect together with the effect
            // block: interaction, overscroll, expansion and thumb visibility.
            Object[] effectKeys = new Object[4];
            effectKeys[0] = isInteracting;
            effectKeys[1] = !isIdle;
            (effectKeys[2] = (Boolean) expandedState.getValue()).getClass();
            boolean thumbVisible = thumb.visible;
            effectKeys[3] = thumbVisible;
            boolean keyChanged = composer.changed(thumb) | composer.changedInstance(visibilityAnimatable);
            int metricsBits = flags & 0xe;
            // The effect block is rebuilt when the thumb or animatable instance changed, or when
            // metrics was flagged changed (bits equal to 4); otherwise the remembered block is
            // reused.
            boolean restart = keyChanged | metricsBits == 4;
            Object effectBlock = composer.rememberedValue();
            MutableState2 expandedState1;
            androidx.compose.animation.core.a visibilityAnimatable1;
            if (!restart && effectBlock != emptyMarker) {
                visibilityAnimatable1 = visibilityAnimatable;
                expandedState1 = expandedState;
            } else {
                LiquidAdaptiveScrollbarKt$LiquidAdaptiveScrollbar$1$1 newEffect = new LiquidAdaptiveScrollbarKt$LiquidAdaptiveScrollbar$1$1(thumb,
                        visibilityAnimatable1 = visibilityAnimatable, metrics, expandedState1 = expandedState, null);
                composer.updateRememberedValue(newEffect);
                effectBlock = newEffect;
            }
            ComposeHelpers.launchedEffect(effectKeys, (Function2) effectBlock, composer);
            // Thumb width targets 5 while expanded and 3.5 otherwise, read back as a DpBox and
            // reached using tween(150, 6).
            StateHolder thumbWidthState = androidx.compose.animation.core.b.a(((Boolean) expandedState1.getValue()).booleanValue() ? 5.0F : 3.5F,
                    BuiltinBrush.tween(150, 6, null), "thumbWidth", composer, 432);
            long thumbColor;
            if (isDark) {
                thumbColor = Color2.withAlpha(Color2.darkModeBase, 0.42F);
            } else {
                thumbColor = Color2.withAlpha(Color2.lightModeBase, 0.38F);
            }
            // Nothing is emitted while the fade value is 0 or the thumb length is 0. The else
            // branch opens an empty replace group so that the group closed below still matches.
            if (((Number) visibilityAnimatable1.d()).floatValue() > 0.0F && thumb.length > 0.0F) {
                composer.startReplaceGroup(511353432);
                float grabPadding = density.toPx(24.0F);
                float alphaValue = ((Number) visibilityAnimatable1.d()).floatValue();
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                float trackEnd;
                BallHost dragModifier;
                // Dragging is attached only once the fade passes 0.05 on a visible thumb over a
                // non-empty track; otherwise the plain modifier companion carries no pointer
                // input.
                if (alphaValue > 0.05F && thumbVisible && trackLength > 0.0F) {
                    composer.startReplaceGroup(511494606);
                    Float trackLengthBox = trackLength;
                    Float scrollRangeBox = (float) scrollController.maxPosition.floatValue();
                    // The drag handler is rebuilt when the thumb, the 24dp grab padding in pixels,
                    // the track length or the metrics argument changes.
                    boolean dragKeyChanged = composer.changed(thumb) | composer.changedFloat(grabPadding) | composer.changedFloat(trackLength) | metricsBits == 4;
                    Object rememberedHandler = composer.rememberedValue();
                    Object dragHandlerObj;
                    if (!dragKeyChanged && rememberedHandler != emptyMarker) {
                        dragHandlerObj = rememberedHandler;
                        trackEnd = trackLength;
                    } else {
                        dragHandlerObj = new ThumbDragHandler(thumb, grabPadding, trackEnd = trackLength, metrics, expandedState1);
                        composer.updateRememberedValue(dragHandlerObj);
                    }
                    PointerInputEventHandler handler = (PointerInputEventHandler) dragHandlerObj;
                    PointerEventData emptyEvent = PointerInputDefaults.emptyEvent;
                    dragModifier = new PointerInputModifier(trackLengthBox, scrollRangeBox, null, handler, 4);
                    composer.end(false);
                } else {
                    trackEnd = trackLength;
                    composer.startReplaceGroup(513139094);
                    composer.end(false);
                    dragModifier = modifierCompanion;
                }
                // startInset and endInset, already subtracted from trackLength, reappear here as
                // padding on the container that fills its parent.
                BallHost trackModifier = ComposeUtils2.padding(modifier.then(SizeModifiers.fillContainer), 0.0F, startInset, 3.0F, endInset, 1);
                BoxAlignment alignment = Alignments.contentAlignment;
                MeasurePolicy containerPolicy = Boxes.measurePolicy(alignment, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap = composer.currentCompositionLocalMap();
                BallHost containerModifier = androidx.compose.ui.b.c(composer, trackModifier);
                Function0 constructor = d.b;
                // A node is created when inserting, otherwise the existing one is reused. The set
                // calls then push the container's measure policy, local map, key hash and modifier
                // into it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = d.f;
                NodeUpdater.set(composer, containerPolicy, setMeasurePolicy);
                Function2 setLocalMap = d.e;
                NodeUpdater.set(composer, localMap, setLocalMap);
                Integer keyHashBox = keyHash;
                Function2 setKeyHash = d.g;
                NodeUpdater.set(composer, keyHashBox, setKeyHash);
                Function1 applyKeyHash = d.h;
                NodeUpdater.update(composer, applyKeyHash);
                Function2 setModifier = d.d;
                NodeUpdater.set(composer, containerModifier, setModifier);
                // The touch box is 32 wide and fills the height, so the drag modifier catches
                // touches well outside the 3.5 to 5 wide thumb.
                BallHost thumbBoxModifier = SizeModifiers.width(modifierCompanion, 32.0F).then(SizeModifiers.fillHeight).then(dragModifier);
                MeasurePolicy thumbBoxPolicy = Boxes.measurePolicy(alignment, false);
                int thumbBoxKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap thumbBoxLocals = composer.currentCompositionLocalMap();
                BallHost thumbBoxNodeModifier = androidx.compose.ui.b.c(composer, thumbBoxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, thumbBoxPolicy, setMeasurePolicy);
                NodeUpdater.set(composer, thumbBoxLocals, setLocalMap);
                ComposeNodeHelpers.setKeyHash(thumbBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(composer, thumbBoxNodeModifier, setModifier);
                float thumbLengthDp = density.toDp(((Number) thumbLengthState.getValue()).floatValue());
                float thumbOffset;
                // During overscroll past the far end, the offset is taken from the animated length
                // so the thumb's end stays at trackEnd while the length springs.
                if (metrics.scrollOffset() < -0.5F) {
                    thumbOffset = trackEnd - ((Number) thumbLengthState.getValue()).floatValue();
                } else {
                    thumbOffset = thumb.offset;
                }
                boolean offsetChanged = composer.changedFloat(thumbOffset) | composer.changedInstance(visibilityAnimatable1);
                Object rememberedLayer = composer.rememberedValue();
                // The graphics-layer lambda holding the offset and fade animatable is rebuilt only
                // when the offset value or the animatable instance changes.
                if (offsetChanged || rememberedLayer == emptyMarker) {
                    rememberedLayer = new GraphicsLayerLambda(thumbOffset, visibilityAnimatable1, 2);
                    composer.updateRememberedValue(rememberedLayer);
                }
                BallHost thumbModifier = MathUtils.applyShape(SizeModifiers.height(SizeModifiers.width(androidx.compose.ui.graphics.d.a(modifierCompanion, (Function1) rememberedLayer),
                        ((DpBox) thumbWidthState.getValue()).value), thumbLengthDp), shape);
                RoundedShape baseShape = RoundedShapes.defaultShape;
                CornerPercent corner = new CornerPercent(50.0F);
                Boxes.emptyBox(Backgrounds.background(ClipModifiers.clip(thumbModifier, new RoundedShape(corner, corner, corner, corner)), thumbColor, ComposeHelpers.backgroundShape), composer, 0);
                // These two ends close the thumb box node and then the container node, in reverse
                // order of opening.
                composer.end(true);
                composer.end(true);
            } else {
                composer.startReplaceGroup(506686134);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its update block is set to call the function again with the
        // same four arguments and the original changed bits.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LiquidAdaptiveScrollbarRestart(metrics, modifier, startInset, endInset, changed);
        }
    }
}
