package com.elsalix.uikit.infra.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.p;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.DragAnimationCallback;
import unnamed.DragAnimationColorLambda;
import unnamed.DragAnimationFlagLambda;
import unnamed.DragAnimationProvider;
import unnamed.FlagProviderLambda;
import unnamed.ShapeProviderLambda;
import unnamed.SliderDragLambda;
import unnamed.SliderTapGestureHandler;
import unnamed.SliderThumbLayerLambda;
import unnamed.SliderTrackDrawLambda;
import unnamed.SwitchLambda;
import unnamed.ZafiroContentLambda;
import unnamed.bs1;
import unnamed.bt;
import unnamed.df3;
import unnamed.fb4;
import unnamed.fg5;
import unnamed.g46;
import unnamed.gf3;
import unnamed.h51;
import unnamed.hr;
import unnamed.ij4;
import unnamed.j80;
import unnamed.ji3;
import unnamed.k73;
import unnamed.k8;
import unnamed.kj4;
import unnamed.n6;
import unnamed.nk2;
import unnamed.og0;
import unnamed.pn0;
import unnamed.po1;
import unnamed.pt;
import unnamed.r60;
import unnamed.rb0;
import unnamed.s35;
import unnamed.tt;
import unnamed.u10;
import unnamed.uo;
import unnamed.vt;
import unnamed.w65;
import unnamed.ze1;

/**
 * Content of the liquid slider inside a constraints scope. Builds the DampedDragAnimation, the
 * track with tap input and drawing, and the thumb with its layer, backdrop and callbacks.
 */
public final class LiquidSliderContent implements Function3 {
    public final r60 valueRange;
    public final long activeColor;
    public final nk2 shape;
    public final Function0 valueProvider;
    public final boolean enabled;
    public final ji3 onValueChangeState;
    public final long thumbColor;
    public final long inactiveColor;
    public final bs1 hapticFeedback;
    public final ji3 onValueChangeFinishedState;
    public final uo backdrop;
    public final float visibilityThreshold;
    public final boolean reversed;

    public LiquidSliderContent(Function0 function0, float f, nk2 nk2Var, boolean z, r60 r60Var, bs1 bs1Var, ji3 ji3Var, ji3 ji3Var2, long j, long j2, uo uoVar, boolean z2, long j3) {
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
        vt constraintsScope = (vt) obj;
        po1 composer = (po1) obj2;
        int intValue = (Integer) obj3;
        constraintsScope.getClass();
        // When the caller left the bits for constraintsScope open, they are filled from the
        // composer's comparison: 4 if it changed, 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(constraintsScope) ? 4 : 2;
        }
        // The body runs unless the mask reports nothing changed, that is (mask & 19) == 18, and
        // the composer agrees to skip. When skipped, only composer.Q() is called.
        if (composer.N(intValue & 1, (intValue & 19) != 18)) {
            // Width is floored at 1, so a zero-width layout never hands the drag and tap handlers
            // a zero width.
            float width = og0.h(constraintsScope.b);
            if (width < 1.0f) {
                width = 1.0f;
            }
            boolean isLtr = composer.j(p.n) == LayoutDirection.Ltr;
            Object scopeSlot = composer.K();
            k8 empty = rb0.a;
            // Every cached slot below follows one rule. It is rebuilt only while it still holds
            // the empty marker rb0.a or when one of its keys changed; otherwise the stored object
            // is reused.
            if (scopeSlot == empty) {
                scopeSlot = u10.H(composer);
                composer.g0(scopeSlot);
            }
            pn0 coroutineScope = (pn0) scopeSlot;
            Object pressedSlot = composer.K();
            if (pressedSlot == empty) {
                pressedSlot = androidx.compose.runtime.g.i(Boolean.FALSE);
                composer.g0(pressedSlot);
            }
            ji3 isPressed = (ji3) pressedSlot;
            Object valueSlot = composer.K();
            Function0 function0 = this.valueProvider;
            // valueState takes the provider's value only when first created. Later provider values
            // do not reset it here.
            if (valueSlot == empty) {
                valueSlot = androidx.compose.runtime.g.e(((Number) function0.invoke()).floatValue());
                composer.g0(valueSlot);
            }
            w65 valueState = (w65) valueSlot;
            boolean scopeChanged = composer.f(coroutineScope);
            Object animationSlot = composer.K();
            float visibilityThreshold = this.visibilityThreshold;
            r60 valueRange = this.valueRange;
            bs1 hapticFeedback = this.hapticFeedback;
            ji3 onValueChangeState = this.onValueChangeState;
            ji3 onValueChangeFinishedState = this.onValueChangeFinishedState;
            // The animation is recreated only when the coroutine scope changes, since every job it
            // starts uses that scope. A new width, direction or range does not recreate it, so
            // onDrag keeps the values from creation.
            if (scopeChanged || animationSlot == empty) {
                float initialValue = ((Number) function0.invoke()).floatValue();
                ZafiroContentLambda onDragStarted = new ZafiroContentLambda(hapticFeedback, isPressed, valueState, 14);
                SwitchLambda onDragStopped = new SwitchLambda(isPressed, onValueChangeState, valueState, onValueChangeFinishedState, 10);
                SliderDragLambda onDrag = new SliderDragLambda(valueRange, width, isLtr, isPressed, valueState, onValueChangeState);
                animationSlot = new DampedDragAnimation(coroutineScope, initialValue, valueRange, visibilityThreshold, onDragStarted, onDragStopped, onDrag);
                composer.g0(animationSlot);
            }
            DampedDragAnimation dampedDragAnimation = (DampedDragAnimation) animationSlot;
            // Changing the provider, the animation or the threshold rebuilds the effect block
            // handed to u10.m.
            boolean effectKeysChanged = composer.f(function0) | composer.h(dampedDragAnimation) | composer.c(visibilityThreshold);
            Object effectSlot = composer.K();
            if (effectKeysChanged || effectSlot == empty) {
                effectSlot = new LiquidSliderKt$LiquidSlider$2$1$1(function0, dampedDragAnimation, visibilityThreshold, isPressed, valueState, null);
                composer.g0(effectSlot);
            }
            u10.m(composer, dampedDragAnimation, (Function2) effectSlot);
            ze1 ze1Var = s35.a;
            nk2 shape = this.shape;
            gf3 trackModifier = s35.b(k73.v0(ze1Var, shape), 6.0f);
            hr trackAlignment = h51.o;
            tt boxScope = tt.a;
            gf3 alignedTrack = boxScope.a(trackModifier, trackAlignment);
            boolean enabled = this.enabled;
            gf3 modifierCompanion = df3.b;
            gf3 tapModifier;
            // A disabled slider gets df3.b as its tap modifier. The thumb below also leaves out
            // the drag modifier in that case.
            if (enabled) {
                composer.W(-1511853552);
                // The tap handler captures every keyed value, so a change in any of them rebuilds
                // it.
                boolean tapKeysChanged = composer.f(valueRange) | composer.c(width) | composer.g(isLtr) | composer.h(hapticFeedback) | composer.h(dampedDragAnimation) | composer.f(onValueChangeState) | composer.f(onValueChangeFinishedState);
                Object tapSlot = composer.K();
                if (tapKeysChanged || tapSlot == empty) {
                    tapSlot = new SliderTapGestureHandler(valueRange, width, isLtr, hapticFeedback, dampedDragAnimation, valueState, onValueChangeState, onValueChangeFinishedState);
                    composer.g0(tapSlot);
                }
                tapModifier = fg5.a(modifierCompanion, coroutineScope, (PointerInputEventHandler) tapSlot);
                composer.p(false);
            } else {
                composer.W(-1510941563);
                composer.p(false);
                tapModifier = modifierCompanion;
            }
            gf3 trackWithInput = alignedTrack.W(tapModifier);
            long activeColor = this.activeColor;
            // Track drawing is keyed on both colors, the animation and the direction; the two key
            // checks are combined before the slot is read.
            boolean drawKeysChanged = composer.e(activeColor) | composer.h(dampedDragAnimation) | composer.g(isLtr);
            long inactiveColor = this.inactiveColor;
            boolean trackKeysChanged = drawKeysChanged | composer.e(inactiveColor);
            Object drawSlot = composer.K();
            if (trackKeysChanged || drawSlot == empty) {
                SliderTrackDrawLambda trackDraw = new SliderTrackDrawLambda(activeColor, dampedDragAnimation, isLtr, inactiveColor);
                composer.g0(trackDraw);
                drawSlot = trackDraw;
            }
            fb4.a(trackWithInput, (Function1) drawSlot, composer, 0);
            ij4 thumbShape = kj4.a(12.0f);
            gf3 alignedThumb = boxScope.a(modifierCompanion, h51.n);
            // The thumb layer reads width and direction, so both are keys along with the
            // animation.
            boolean layerKeysChanged = composer.c(width) | composer.h(dampedDragAnimation) | composer.g(isLtr);
            Object layerSlot = composer.K();
            if (layerKeysChanged || layerSlot == empty) {
                layerSlot = new SliderThumbLayerLambda(width, dampedDragAnimation, isLtr);
                composer.g0(layerSlot);
            }
            // The graphics layer comes first, then the drag modifier, which is attached only when
            // enabled.
            gf3 thumbModifier = androidx.compose.ui.graphics.d.a(alignedThumb, (Function1) layerSlot).W(enabled ? dampedDragAnimation.modifier : modifierCompanion);
            j80 thumbBackdrop = n6.N(this.backdrop, shape, composer);
            boolean shapeChanged = composer.f(thumbShape);
            Object shapeSlot = composer.K();
            if (shapeChanged || shapeSlot == empty) {
                shapeSlot = new ShapeProviderLambda(thumbShape, 0);
                composer.g0(shapeSlot);
            }
            Function0 function02 = (Function0) shapeSlot;
            // Each callback below is keyed on the animation it reads. The ones that capture
            // reversed or thumbColor are also keyed on that value.
            boolean h4 = composer.h(dampedDragAnimation);
            Object K4 = composer.K();
            if (h4 || K4 == empty) {
                K4 = new DragAnimationCallback(dampedDragAnimation, 1);
                composer.g0(K4);
            }
            Function1 function1 = (Function1) K4;
            boolean h5 = composer.h(dampedDragAnimation);
            boolean reversed = this.reversed;
            boolean c2 = h5 | composer.g(reversed);
            Object K5 = composer.K();
            if (c2 || K5 == empty) {
                K5 = new DragAnimationFlagLambda(2, dampedDragAnimation, reversed);
                composer.g0(K5);
            }
            Function0 function03 = (Function0) K5;
            boolean g2 = composer.g(reversed);
            Object K6 = composer.K();
            if (g2 || K6 == empty) {
                K6 = new FlagProviderLambda(6, reversed);
                composer.g0(K6);
            }
            Function0 function04 = (Function0) K6;
            boolean h6 = composer.h(dampedDragAnimation);
            Object K7 = composer.K();
            if (h6 || K7 == empty) {
                K7 = new DragAnimationProvider(dampedDragAnimation, 1);
                composer.g0(K7);
            }
            Function0 function05 = (Function0) K7;
            boolean h7 = composer.h(dampedDragAnimation);
            Object K8 = composer.K();
            if (h7 || K8 == empty) {
                K8 = new DragAnimationCallback(dampedDragAnimation, 2);
                composer.g0(K8);
            }
            Function1 function12 = (Function1) K8;
            boolean h8 = composer.h(dampedDragAnimation);
            long thumbColor = this.thumbColor;
            boolean c3 = composer.e(thumbColor) | h8;
            Object K9 = composer.K();
            if (c3 || K9 == empty) {
                K9 = new DragAnimationColorLambda(dampedDragAnimation, thumbColor, 2);
                composer.g0(K9);
            }
            pt.a(s35.i(bt.u(thumbModifier, thumbBackdrop, function02, function1, function03, function04, function05, function12, null, (Function1) K9, 2944), 40.0f, 24.0f), composer, 0);
        } else {
            composer.Q();
        }
        return g46.a;
    }
}
