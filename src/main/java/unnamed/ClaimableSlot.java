/*
 * Single-occupant slot tied to a flow: a() claims it by storing a marker while the reference is
 * empty, and b() empties it again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class ClaimableSlot extends r2 {
    public final AtomicReference slot = new AtomicReference(null);

    @Override // unnamed.r2
    public final boolean a(q2 owner) {
        kotlinx.coroutines.flow.i flow = (kotlinx.coroutines.flow.i) owner;
        AtomicReference atomicReference = this.slot;
        if (atomicReference.get() != null) {
            return false;
        }
        // A later a() on this slot now returns false until b() clears it.
        atomicReference.set(StateFlows.v);
        return true;
    }

    @Override // unnamed.r2
    public final Continuation[] b(q2 owner) {
        kotlinx.coroutines.flow.i flow = (kotlinx.coroutines.flow.i) owner;
        this.slot.set(null);
        // Freeing the slot has nothing to resume, so the shared empty continuation array is
        // returned.
        return UiColorUtils.EMPTY_CONTINUATIONS;
    }
}
