/*
 * Forwards every scope query to an inner DeclarationScope, which a factory produces on demand or
 * the caller supplies directly; mode records which. Name sets and classifier lookups always pass
 * straight through getDelegate. In mode 1, contributed functions, variables and callable
 * descriptors are narrowed by AssertNotCallableHelpers.selectMostSpecific before they are
 * returned. In mode 0 the delegate's results come back unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public final class LazyScopeDelegate implements DeclarationScope {
    /**
     * Holds a LazyValue in mode 0 and the DeclarationScope itself in mode 1. getDelegate casts
     * according to mode, so the two fields must always agree.
     */
    public final Object source;
    // 0: source is a lazily computed scope; 1: source is the wrapped scope and callables are narrowed
    public final int mode;

    /**
     * The factory is wrapped in a FunctionAdapter and a LazyValue over storage but is not called
     * here. getDelegate obtains the scope through LazyValue.invoke.
     */
    public LazyScopeDelegate(LockedStorage storage, Function0 factory) {
        this.mode = 0;

        FunctionAdapter rawFactory = new FunctionAdapter(1, factory);
        this.source = new LazyValue(storage, rawFactory);
    }

    /**
     * Mode 0 asks the LazyValue for the scope on every call; any other mode casts source directly.
     */
    public final DeclarationScope getDelegate() {
        switch (this.mode) {
            case 0:
                return (DeclarationScope) ((LazyValue) source).invoke();
            default:
                return (DeclarationScope) source;
        }
    }
    @Override
    public final Set getFunctionNames() {
        return getDelegate().getFunctionNames();
    }
    @Override
    public final Set getVariableNames() {
        return getDelegate().getVariableNames();
    }
    @Override
    public final Classifier getContributedClassifier(ClassName name, NoLookupLocation location) {
        return getDelegate().getContributedClassifier(name, location);
    }
    @Override
    public final Set getClassifierNames() {
        return getDelegate().getClassifierNames();
    }

    /**
     * Follows a chain of nested LazyScopeDelegate instances until it reaches a scope of another
     * type. For example, A wrapping B wrapping scope S returns S.
     */
    public final DeclarationScope unwrapDelegate() {
        return getDelegate() instanceof LazyScopeDelegate ? ((LazyScopeDelegate) getDelegate()).unwrapDelegate() : getDelegate();
    }

    public LazyScopeDelegate(DeclarationScope scope) {
        this.mode = 1;
        this.source = scope;
    }

    @Override
    public Collection getContributedDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        switch (this.mode) {
            case 1: {
                // Only CallableMember elements go through selectMostSpecific with
                // SignatureCheck.DESCRIPTORS. The narrowed callables come first and the other
                // descriptors follow, so the order can differ from the delegate's: [f1, ClassX,
                // f2] becomes selectMostSpecific([f1, f2]) followed by [ClassX].
                Iterable descriptors = delegateContributedDescriptors(kindFilter, nameFilter);
                ArrayList disallowedDescriptors = new ArrayList();
                ArrayList allowedDescriptors = new ArrayList();

                for (Object element : descriptors) {
                    if (element instanceof CallableMember) {
                        disallowedDescriptors.add(element);
                        continue;
                    }
                    allowedDescriptors.add(element);
                }

                return CollectionsKt.plus(AssertNotCallableHelpers.selectMostSpecific(disallowedDescriptors, SignatureCheck.DESCRIPTORS), allowedDescriptors);
            }
            default:
                return delegateContributedDescriptors(kindFilter, nameFilter);
        }

    }
    @Override
    public Collection getContributedFunctions(ClassName name, NoLookupLocation location) {
        switch (this.mode) {
            case 1: {
                // Functions are narrowed with SignatureCheck.FUNCTIONS; variables below use
                // SignatureCheck.VARIABLES.
                return AssertNotCallableHelpers.selectMostSpecific(delegateContributedFunctions(name, location), SignatureCheck.FUNCTIONS);
            }
            default:
                return delegateContributedFunctions(name, location);
        }
    }

    @Override
    public Collection getContributedVariables(ClassName name, NoLookupLocation location) {
        switch (this.mode) {
            case 1: {
                return AssertNotCallableHelpers.selectMostSpecific(delegateContributedVariables(name, location), SignatureCheck.VARIABLES);
            }
            default:
                return delegateContributedVariables(name, location);
        }
    }
    /**
     * These forward unfiltered to getDelegate; the overrides above add the mode 1 narrowing on top
     * of them.
     */
    public final Collection delegateContributedDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        return getDelegate().getContributedDescriptors(kindFilter, nameFilter);
    }
    public final Collection delegateContributedFunctions(ClassName name, NoLookupLocation location) {
        return getDelegate().getContributedFunctions(name, location);
    }
    public final Collection delegateContributedVariables(ClassName name, NoLookupLocation location) {
        return getDelegate().getContributedVariables(name, location);
    }
}
