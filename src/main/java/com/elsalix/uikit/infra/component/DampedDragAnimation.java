/*
 * Holds the value, velocity, press and scale animations behind a draggable thumb and switches its
 * reported value between a live drag value and an animated one. While isDragging is true,
 * currentValue and targetValue return dragValue; otherwise they read valueAnimation, so readers
 * see one continuous number across press and release. The pointer modifier built in the
 * constructor sends each gesture through DampedDragGestureHandler, which calls the press, drag
 * step and release actions that write back into this object. Value and velocity jobs run in scope
 * and are kept in valueJob and velocityJob, and the earlier job of each kind is cancelled before a
 * new one is stored.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DampedDragAnimation {
    /**
     * Every job launched in this class runs in this scope, so they end when the scope is
     * cancelled.
     */
    public final CoroutineScope scope;
    /**
     * Used by progress and updateVelocity to normalise by the range width; an empty range gives 0
     * in both.
     */
    public final ClosedFloatingPointRange<Float> valueRange;
    public final Function1 onDragStarted;
    public final Function1 onDragStopped;
    public final Function2 onDrag;
    /**
     * Its visibility threshold is f2, the same threshold valueAnimation is created with.
     */
    public final SpringSpec<Float> valueSpring;
    public final SpringSpec<Float> pressSpring;
    public final SpringSpec<Float> releaseSpring;
    public final SpringSpec<Float> settleSpring;
    public final SpringSpec<Float> resetSpring;
    public final Animatable<Float, AnimationVector1D> valueAnimation;
    public final Animatable<Float, AnimationVector1D> velocityAnimation;
    public final Animatable<Float, AnimationVector1D> pressAnimation;
    public final Animatable<Float, AnimationVector1D> scaleXAnimation;
    public final Animatable<Float, AnimationVector1D> scaleYAnimation;
    public final MutatorMutex mutex;
    public final VelocityTracker velocityTracker;
    public Job valueJob;
    public Job velocityJob;
    public final MutableState isDragging;
    public final MutableFloatState dragValue;
    public final Modifier modifier;

    public DampedDragAnimation(CoroutineScope coroutineScope, float f, ClosedFloatingPointRange<Float> s60Var, float f2, Function1 zafiroContentLambda, Function1 switchLambda, Function2 sliderDragLambda) {
        coroutineScope.getClass();
        this.scope = coroutineScope;
        this.valueRange = s60Var;
        this.onDragStarted = zafiroContentLambda;
        this.onDragStopped = switchLambda;
        this.onDrag = sliderDragLambda;
        Float f3 = f2;
        this.valueSpring = new SpringSpec(1.0f, 1000.0f, f3);
        // The press spring's threshold scales with f2: with f2 = 0.01 it stops at 0.1.
        this.pressSpring = new SpringSpec(0.5f, 300.0f, Float.valueOf(10.0f * f2));
        Float f4 = 0.001f;
        // Release, settle and reset springs use a fixed 0.001 threshold that does not depend on
        // f2.
        this.releaseSpring = new SpringSpec(1.0f, 1000.0f, f4);
        this.settleSpring = new SpringSpec(0.6f, 250.0f, f4);
        this.resetSpring = new SpringSpec(0.7f, 250.0f, f4);
        // Starts at the initial value f, with f2 as its visibility threshold.
        this.valueAnimation = AnimatableKt.Animatable(f, f2);
        // Velocity starts at rest, with a coarse threshold of 5.
        this.velocityAnimation = AnimatableKt.Animatable(0.0f, 5.0f);
        this.pressAnimation = AnimatableKt.Animatable(0.0f, 0.001f);
        // Both scale animations start at 1, meaning no scaling.
        this.scaleXAnimation = AnimatableKt.Animatable(1.0f, 0.001f);
        this.scaleYAnimation = AnimatableKt.Animatable(1.0f, 0.001f);
        this.mutex = new MutatorMutex();
        this.velocityTracker = new VelocityTracker();
        // Snapshot state, so composables that read it recompose when a drag starts or ends.
        this.isDragging = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // Seeded with f; at each drag start it is overwritten with valueAnimation's current value.
        this.dragValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
        // Keyed on Unit, so the gesture loop is installed once and is not restarted; the handler
        // reaches all state through this object.
        this.modifier = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, Unit.INSTANCE, new DampedDragGestureHandler(this));
    }

    /**
     * Maps currentValue to a fraction of the range: for range 0..200 and value 50 it returns 0.25.
     * A zero-width range returns 0 instead of dividing by zero, and values outside the range are
     * not clamped, so 250 gives 1.25.
     */
    public final float progress() {
        ClosedFloatingPointRange s60Var = this.valueRange;
        float floatValue = ((Number) s60Var.getEndInclusive()).floatValue() - ((Number) s60Var.getStart()).floatValue();
        if (floatValue == 0.0f) {
            return 0.0f;
        }
        return (currentValue() - ((Number) s60Var.getStart()).floatValue()) / floatValue;
    }

    /**
     * Differs from currentValue only when not dragging: it reads the animation's target instead of
     * its current value.
     */
    public final float targetValue() {
        if (((Boolean) this.isDragging.getValue()).booleanValue()) {
            return this.dragValue.getFloatValue();
        }
        return ((Number) this.valueAnimation.getTargetValue()).floatValue();
    }

    public final float currentValue() {
        if (((Boolean) this.isDragging.getValue()).booleanValue()) {
            return this.dragValue.getFloatValue();
        }
        return ((Number) this.valueAnimation.getValue()).floatValue();
    }

    /**
     * Only acts while dragging: it cancels the pending value job and launches the stopDrag job
     * with the last drag value, storing it so a later press can cancel it.
     */
    public final void stopDrag() {
        if (((Boolean) this.isDragging.getValue()).booleanValue()) {
            float value = this.dragValue.getFloatValue();
            Job cVar = this.valueJob;
            if (cVar != null) {
                cVar.cancel(null);
            }
            Function2 dampedDragAnimation$stopDrag$1 = DampedDragAnimationJobs.stopDrag(this, value);
            CoroutineScope coroutineScope = this.scope;
            this.valueJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dampedDragAnimation$stopDrag$1);
        }
    }

    /**
     * Samples the current value against wall-clock milliseconds, then divides the tracker's
     * horizontal velocity by the range width: with range 0..10 and a tracked velocity of 20, the
     * animated velocity target is 2.
     */
    public final void updateVelocity() {
        long currentTimeMillis = System.currentTimeMillis();
        float value = currentValue();
        // position packed as (value, 0) for the velocity tracker
        VelocityTracker x76Var = this.velocityTracker;
        DampedDragAnimationJobs.addValueSample(x76Var, currentTimeMillis, value);
        ClosedFloatingPointRange s60Var = this.valueRange;
        float floatValue = ((Number) s60Var.getEndInclusive()).floatValue() - ((Number) s60Var.getStart()).floatValue();
        float velocity = floatValue != 0.0f ? DampedDragAnimationJobs.horizontalVelocity(x76Var) / floatValue : 0.0f;
        // Only the newest velocity job is kept; the previous one is cancelled before its
        // replacement starts.
        Job cVar = this.velocityJob;
        if (cVar != null) {
            cVar.cancel(null);
        }
        Function2 dampedDragAnimation$updateVelocity$1 = DampedDragAnimationJobs.updateVelocity(this, velocity);
        CoroutineScope coroutineScope = this.scope;
        this.velocityJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dampedDragAnimation$updateVelocity$1);
    }
}
