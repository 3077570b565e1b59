/*
 * Composable body of a slider inside a BoxWithConstraints: a drawn track and a draggable thumb
 * that read one shared DampedDragAnimation. When it runs, it remembers a coroutine scope, a
 * pressed flag and the current value, builds the animation keyed on scope, width, layout direction
 * and range, and starts a LaunchedEffect keyed on that animation. The track gets a tap handler
 * when enabled and a Canvas drawn from the animation; the thumb gets a graphics layer and backdrop
 * effects that read the same animation, plus the animation's drag modifier when enabled. Each
 * lambda is cached in a remembered slot and rebuilt only when its own keys change.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

import kotlinx.coroutines.CoroutineScope;

import unnamed.PointerGestureHandler;

public final class LiquidSliderContent implements Function3 {
    public final ClosedFloatingPointRange valueRange;
    public final long activeColor;
    public final Object shape;
    /**
     * Read when valueState is first created and again whenever the animation is rebuilt; it is
     * also a key of the tracking effect.
     */
    public final Function0 valueProvider;
    public final boolean enabled;
    public final State onValueChangeState;
    public final long thumbColor;
    public final long inactiveColor;
    public final HapticFeedback hapticFeedback;
    public final State onValueChangeFinishedState;
    public final Object backdrop;
    /**
     * Passed to DampedDragAnimation as its value threshold and to the tracking effect.
     */
    public final float visibilityThreshold;
    /**
     * Only the thumb highlight and thumb shadow lambdas depend on it.
     */
    public final boolean reversed;

    public LiquidSliderContent(Function0 function0, float f, Object nk2Var, boolean z, ClosedFloatingPointRange r60Var, HapticFeedback bs1Var, State ji3Var, State ji3Var2, long j, long j2, Object uoVar, boolean z2, long j3) {
        this.valueProvider = function0;
        this.visibilityThreshold = f;
        this.shape = nk2Var;
        this.enabled = z;
        this.valueRange = r60Var;
        this.hapticFeedback = bs1Var;
        this.onValueChangeState = ji3Var;
        this.onValueChangeFinishedState = ji3Var2;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.backdrop = uoVar;
        this.reversed = z2;
        this.thumbColor = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        constraintsScope.getClass();
        // Change-tracking bits: if the caller supplied no info for the scope (low bits 0), the
        // scope is compared now and 4 (changed) or 2 (same) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18, meaning the scope is unchanged; in that
        // case the composer may skip to the group end.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            float width = LiquidSliderKt.maxWidthPx(constraintsScope);
            // Width is floored at 1 px; position-to-value maps such as LiquidSliderDragHandler's
            // offset divided by width would otherwise divide by zero on a zero-width layout.
            if (width < 1.0f) {
                width = 1.0f;
            }
            // A key for the animation, tap handler, track drawing and thumb layer, so a direction
            // change rebuilds each of them.
            boolean isLtr = composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Ltr;
            // Remembered slots are returned by position, so the rememberedValue calls below must
            // stay in the same order on every run; reordering or adding one shifts which value
            // each read gets.
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                // The scope is tied to the composition and cancelled when it leaves, so jobs the
                // animation launches stop with the slider.
                scopeSlot = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
            Object pressedSlot = composer.rememberedValue();
            if (pressedSlot == empty) {
                pressedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pressedSlot);
            }
            MutableState isPressed = (MutableState) pressedSlot;
            Object valueSlot = composer.rememberedValue();
            Function0 function0 = this.valueProvider;
            // valueState is seeded from the provider only on first composition; this slot never
            // reads the provider again.
            if (valueSlot == empty) {
                valueSlot = PrimitiveSnapshotStateKt.mutableFloatStateOf(((Number) function0.invoke()).floatValue());
                composer.updateRememberedValue(valueSlot);
            }
            MutableFloatState valueState = (MutableFloatState) valueSlot;
            // Joined with | rather than || so every changed call runs and records its key;
            // short-circuiting would leave later keys unrecorded.
            boolean scopeChanged = composer.changed(coroutineScope) | composer.changed(width) | composer.changed(isLtr) | composer.changed(this.valueRange);
            Object animationSlot = composer.rememberedValue();
            float visibilityThreshold = this.visibilityThreshold;
            ClosedFloatingPointRange valueRange = this.valueRange;
            HapticFeedback hapticFeedback = this.hapticFeedback;
            State onValueChangeState = this.onValueChangeState;
            State onValueChangeFinishedState = this.onValueChangeFinishedState;
            // The animation is recreated when the coroutine scope changes, since every job it
            // starts uses that scope. A new width, direction or range also recreates it, so
            // onDrag always uses the current values.
            if (scopeChanged || animationSlot == empty) {
                // A rebuilt animation starts from the provider's current value, not from the old
                // animation's position.
                float initialValue = ((Number) function0.invoke()).floatValue();
                Function1 onDragStarted = LiquidSliderKt.onDragStarted(hapticFeedback, isPressed, valueState);
                Function1 onDragStopped = LiquidSliderKt.onDragStopped(isPressed, onValueChangeState, valueState, onValueChangeFinishedState);
                Function2 onDrag = LiquidSliderKt.onDrag(valueRange, width, isLtr, valueState, onValueChangeState);
                animationSlot = new DampedDragAnimation(coroutineScope, initialValue, valueRange, visibilityThreshold, onDragStarted, onDragStopped, onDrag);
                composer.updateRememberedValue(animationSlot);
            }
            DampedDragAnimation dampedDragAnimation = (DampedDragAnimation) animationSlot;
            // changedInstance compares the animation by identity, so every rebuilt animation also
            // rebuilds the effect lambda.
            boolean effectKeysChanged = composer.changed(function0) | composer.changedInstance(dampedDragAnimation) | composer.changed(visibilityThreshold);
            Object effectSlot = composer.rememberedValue();
            if (effectKeysChanged || effectSlot == empty) {
                effectSlot = LiquidSliderKt.trackingEffect(function0, dampedDragAnimation, visibilityThreshold, isPressed, valueState);
                composer.updateRememberedValue(effectSlot);
            }
            // Keyed on the animation alone: a new effect lambda by itself does not restart a
            // running effect, but a new animation does.
            EffectsKt.LaunchedEffect(dampedDragAnimation, (Function2) effectSlot, composer, 0);
            Modifier ze1Var = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Object shape = this.shape;
            // The track fills the width, is shaped through the backdrop layer, gets a height of 6
            // from heightModifier and is aligned centre-start in the box.
            Modifier trackModifier = LiquidSliderKt.heightModifier(LiquidSliderKt.layerBackdropModifier(ze1Var, shape), 6.0f);
            Alignment trackAlignment = Alignment.Companion.getCenterStart();
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier alignedTrack = boxScope.align(trackModifier, trackAlignment);
            boolean enabled = this.enabled;
            Modifier modifierCompanion = Modifier.Companion;
            Modifier tapModifier;
            if (enabled) {
                // Separate group keys for the two branches keep the enabled branch's remembered
                // slot apart from the disabled branch, so toggling enabled cannot misread slots.
                composer.startReplaceGroup(-1511853552);
                boolean tapKeysChanged = composer.changed(valueRange) | composer.changed(width) | composer.changed(isLtr) | composer.changedInstance(hapticFeedback) | composer.changedInstance(dampedDragAnimation) | composer.changed(onValueChangeState) | composer.changed(onValueChangeFinishedState);
                Object tapSlot = composer.rememberedValue();
                if (tapKeysChanged || tapSlot == empty) {
                    tapSlot = new PointerGestureHandler(valueRange, width, isLtr, hapticFeedback, dampedDragAnimation, valueState, onValueChangeState, onValueChangeFinishedState);
                    composer.updateRememberedValue(tapSlot);
                }
                tapModifier = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, coroutineScope, (PointerInputEventHandler) tapSlot);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1510941563);
                composer.endReplaceGroup();
                // When disabled the track takes no tap input, and the thumb below gets no drag
                // modifier either.
                tapModifier = modifierCompanion;
            }
            Modifier trackWithInput = alignedTrack.then(tapModifier);
            long activeColor = this.activeColor;
            boolean drawKeysChanged = composer.changed(activeColor) | composer.changedInstance(dampedDragAnimation) | composer.changed(isLtr);
            long inactiveColor = this.inactiveColor;
            // Drawing depends on both colours, the direction and the animation, so any of them
            // rebuilds the draw lambda.
            boolean trackKeysChanged = drawKeysChanged | composer.changed(inactiveColor);
            Object drawSlot = composer.rememberedValue();
            if (trackKeysChanged || drawSlot == empty) {
                Function1 trackDraw = LiquidSliderKt.trackDraw(activeColor, dampedDragAnimation, isLtr, inactiveColor);
                composer.updateRememberedValue(trackDraw);
                drawSlot = trackDraw;
            }
            CanvasKt.Canvas(trackWithInput, (Function1) drawSlot, composer, 0);
            // A rounded shape with radius 12 is made on each run; changed(thumbShape) below
            // decides whether its cached provider lambda is replaced.
            Shape thumbShape = LiquidSliderKt.roundedShape(12.0f);
            Modifier alignedThumb = boxScope.align(modifierCompanion, Alignment.Companion.getCenter());
            boolean layerKeysChanged = composer.changed(width) | composer.changedInstance(dampedDragAnimation) | composer.changed(isLtr);
            Object layerSlot = composer.rememberedValue();
            if (layerKeysChanged || layerSlot == empty) {
                layerSlot = LiquidSliderKt.thumbLayer(width, dampedDragAnimation, isLtr);
                composer.updateRememberedValue(layerSlot);
            }
            // The drag modifier follows graphicsLayer, so it hit-tests the thumb where the layer
            // draws it rather than at its untransformed position.
            Modifier thumbModifier = GraphicsLayerModifierKt.graphicsLayer(alignedThumb, (Function1) layerSlot).then(enabled ? dampedDragAnimation.modifier : modifierCompanion);
            Object thumbBackdrop = LiquidSliderKt.rememberCombinedBackdrop(this.backdrop, shape, composer, 0);
            boolean shapeChanged = composer.changed(thumbShape);
            Object shapeSlot = composer.rememberedValue();
            if (shapeChanged || shapeSlot == empty) {
                shapeSlot = (Function0) () -> thumbShape;
                composer.updateRememberedValue(shapeSlot);
            }
            Function0 function02 = (Function0) shapeSlot;
            // The thumb effect lambdas below all key on the animation's identity, adding reversed
            // or thumbColor only where they use it; thumbShadow depends on reversed alone.
            boolean h4 = composer.changedInstance(dampedDragAnimation);
            Object K4 = composer.rememberedValue();
            if (h4 || K4 == empty) {
                K4 = LiquidSliderKt.thumbEffects(dampedDragAnimation);
                composer.updateRememberedValue(K4);
            }
            Function1 function1 = (Function1) K4;
            boolean h5 = composer.changedInstance(dampedDragAnimation);
            boolean reversed = this.reversed;
            boolean c2 = h5 | composer.changed(reversed);
            Object K5 = composer.rememberedValue();
            if (c2 || K5 == empty) {
                K5 = LiquidSliderKt.thumbHighlight(dampedDragAnimation, reversed);
                composer.updateRememberedValue(K5);
            }
            Function0 function03 = (Function0) K5;
            boolean g2 = composer.changed(reversed);
            Object K6 = composer.rememberedValue();
            if (g2 || K6 == empty) {
                K6 = LiquidSliderKt.thumbShadow(reversed);
                composer.updateRememberedValue(K6);
            }
            Function0 function04 = (Function0) K6;
            boolean h6 = composer.changedInstance(dampedDragAnimation);
            Object K7 = composer.rememberedValue();
            if (h6 || K7 == empty) {
                K7 = LiquidSliderKt.thumbInnerShadow(dampedDragAnimation);
                composer.updateRememberedValue(K7);
            }
            Function0 function05 = (Function0) K7;
            boolean h7 = composer.changedInstance(dampedDragAnimation);
            Object K8 = composer.rememberedValue();
            if (h7 || K8 == empty) {
                K8 = LiquidSliderKt.thumbScale(dampedDragAnimation);
                composer.updateRememberedValue(K8);
            }
            Function1 function12 = (Function1) K8;
            boolean h8 = composer.changedInstance(dampedDragAnimation);
            long thumbColor = this.thumbColor;
            boolean c3 = composer.changed(thumbColor) | h8;
            Object K9 = composer.rememberedValue();
            if (c3 || K9 == empty) {
                K9 = LiquidSliderKt.thumbSurface(dampedDragAnimation, thumbColor);
                composer.updateRememberedValue(K9);
            }
            // The thumb box is sized by sizeModifier with 40 and 24 and drawn through
            // drawBackdropModifier with the shape provider, effects, highlight, both shadows,
            // scale and surface lambdas.
            BoxKt.Box(LiquidSliderKt.sizeModifier(LiquidSliderKt.drawBackdropModifier(thumbModifier, thumbBackdrop, function02, function1, function03, function04, function05, function12, (Function1) K9), 40.0f, 24.0f), composer, 0);
        } else {
            // When skipped, the previous output is kept and no remembered slot is read or written.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
