/*
 * Links one recompose scope to its owning CompositionImpl, with flags holding bit flags. A scope
 * is valid only while it has an owner and a validator that reports valid. After release, isValid
 * returns false and invalidate returns IGNORED.
 */
package unnamed;

import androidx.compose.runtime.InvalidationResult;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    public int flags;
    public NodeRef validator;
    public Function2 composition;
    public int index;
    public AlignmentLinesMap parent;
    public SlotTable slots;
    public CompositionImpl owner;

    public RecomposeScope(CompositionImpl compositionImpl) {
        this.owner = compositionImpl;
    }

    public final boolean isValid() {
        if (this.owner != null) {
            NodeRef nodeRef = this.validator;
            if (nodeRef != null ? nodeRef.isValid() : false) {
                return true;
            }
        }
        return false;
    }

    public final InvalidationResult invalidate(Object obj) {
        InvalidationResult invalidationResult;
        CompositionImpl compositionImpl = this.owner;
        if (compositionImpl != null && (invalidationResult = compositionImpl.invalidate(this, obj)) != null) {
            return invalidationResult;
        }
        // Both a missing owner and a null result from the owner fall back to IGNORED.
        return InvalidationResult.IGNORED;
    }

    public final void release() {
        CompositionImpl compositionImpl = this.owner;
        if (compositionImpl != null) {
            // The owner is notified before the reference is cleared, since afterwards nothing
            // points back to it.
            compositionImpl.pendingInvalidScopes = true;
            compositionImpl.scopeObserver.onScopeReleased();
        }
        this.owner = null;
        this.parent = null;
        this.slots = null;
        this.composition = null;
    }

    public final void setRequiresRecompose(boolean z) {
        int i = this.flags;
        // Only bit 32 is set or cleared, since -33 has every bit but 32: flags 5 with true becomes
        // 37, and false turns 37 back into 5.
        this.flags = z ? i | 32 : i & (-33);
    }
}
