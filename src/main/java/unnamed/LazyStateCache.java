/*
 * Creates one DeferredAnimationState for its owning TransitionState on first use and keeps it in a
 * snapshot state. Every later call refreshes its spec factory, value mapping and target.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyStateCache {
    public final TransitionState owner;
    public final ValueConverter spec;
    public final MutableState2 state;

    public LazyStateCache(TransitionState owner, ValueConverter spec, String label) {
        this.owner = owner;
        this.spec = spec;
        this.state = androidx.compose.runtime.g.i(null);
    }

    public final DeferredAnimationState getOrCreate(Function1 specFactory, Object payload, AnimationVector vector, Function1 valueForState) {
        MutableState2 state = this.state;
        DeferredAnimationState animation = (DeferredAnimationState) ((SnapshotState) state).getValue();
        TransitionState owner = this.owner;
        // Creation happens only once: the child animation is registered in owner.animations here
        // and never again, so later calls only update the stored state.
        if (animation == null) {
            // Both the initial and the target value come from the owner's current state, so the
            // new child starts with them equal, and the vector built from the target is reset
            // before use.
            Object initialValue = valueForState.invoke(owner.currentState());
            Object targetValue = valueForState.invoke(owner.currentState());
            ValueConverter spec = this.spec;
            AnimationVector initialVector = (AnimationVector) spec.toVector().invoke(targetValue);
            initialVector.reset();
            ChildAnimation child = new ChildAnimation(owner, initialValue, initialVector, spec);
            animation = new DeferredAnimationState(this, child, specFactory, valueForState);
            ((SnapshotState) state).setValue(animation);
            owner.animations.add(child);
        }

        animation.valueForState = valueForState;
        animation.specFactory = specFactory;
        animation.update(owner.segment(), payload, vector);
        return animation;
    }

}
