/*
 * Extends LazyDescriptorBase with fixed answers: collectNested only null-checks its name argument
 * and leaves the list untouched, getCompanion always returns null, and createScope builds a
 * ScopeResult from the return type, the list, the type parameters and EmptyList.b.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class AbstractLazyDescriptor extends LazyDescriptorBase {

    public AbstractLazyDescriptor(final LogHolder value, final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a lazyDescriptor) {
        super(value, lazyDescriptor);
    }

    @Override
    public void collectNested(final ClassName packageName, final ArrayList list) {
        packageName.getClass();
    }

    @Override
    public final CompanionRef getCompanion() {
        return null;
    }

    @Override
    public final ScopeResult createScope(final ScopeOwner scopeOwner, final ArrayList kotlinTypeParameters, final TypeBase returnType, final List list) {
        scopeOwner.getClass();
        return new ScopeResult(returnType, list, kotlinTypeParameters, EmptyList.b);
    }
}
