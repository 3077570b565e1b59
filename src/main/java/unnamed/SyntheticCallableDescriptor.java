/*
 * x25 descriptor whose copy-style overrides S0, T0 and W check their required arguments for null,
 * then return this instance unchanged, so requests for a new modality, visibility or kind have no
 * effect. g() always reports false, u() yields null for any key, l0 accepts a collection without
 * storing it, and o0 wraps this in a MultiRoleHelper with selector 4.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public final class SyntheticCallableDescriptor extends x25 {
    public SyntheticCallableDescriptor(NamedStep namedStep, x25 original, uf metadata, ClassName className, CallableMemberDescriptor$Kind kind, ConstantsHolder constantsHolder) {
        super(namedStep, original, metadata, className, kind, constantsHolder);
    }

    @Override
    public final x25 S0(NamedStep namedStep, Modality modality, ly0 visibility) {
        // Each getClass() call throws NullPointerException on a null argument; modality is not
        // checked.
        namedStep.getClass();
        visibility.getClass();
        return this;
    }

    @Override
    public final pn1 T0(uf metadata, NamedStep namedStep, nn1 source, ClassName className, ConstantsHolder constantsHolder, CallableMemberDescriptor$Kind kind) {
        namedStep.getClass();
        kind.getClass();
        metadata.getClass();
        return this;
    }

    @Override
    public final Candidate W(kf3 owner, Modality modality, ly0 visibility) {
        // Called only for its argument checks; its result is discarded because it is this object
        // anyway.
        S0(owner, modality, visibility);
        return this;
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final void l0(Collection collection) {
        collection.getClass();
    }

    @Override
    public final mn1 o0() {
        return new MultiRoleHelper(4, this);
    }

    @Override
    public final Object u(zy0 key) {
        return null;
    }
}
