/*
 * Describes a class that could not be resolved. It is always a final, plain CLASS with no nested
 * classes, annotations, primary constructor or inline representation, and it has empty scopes. The
 * constructor generates invariant type parameters named by index. It then builds the member scope
 * from the collected members and from a supertype list holding the module environment's base type.
 * toString marks the class as not found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class ErrorClassDescriptor extends ClassDescriptorBase {
    public final boolean isReified;
    public final ArrayList typeParameters;
    public final ClassTypeConstructor memberScope;

    public ErrorClassDescriptor(StorageProvider storageManager, DeclarationContainer container, ClassName name, boolean isReified, int typeParameterCount) {
        // Null-checks the container before the superclass receives it.
        container.getClass();
        // ConstantsHolder.NONE is passed as the fourth superclass argument.
        super(storageManager, container, name, ConstantsHolder.NONE);
        this.isReified = isReified;
        // The range runs from 0 up to, but not including, typeParameterCount. For a count of 3 the
        // loop adds parameters named T0, T1 and T2 with indexes 0, 1 and 2.
        IntProgressionResult range = RangeHelper.until(0, typeParameterCount);
        // Only sets the initial capacity of the list. The loop below decides its contents.
        int size = CollectionMapper.sizeOrDefault(range, 10);
        ArrayList parameters = new ArrayList<>(size);
        Iterator iterator = range.iterator();
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            // The loop reads the iterator's hasRemaining field directly and stops once the range
            // is used up.
            if (!rangeIterator.hasRemaining) {
                break;
            }
            int index = rangeIterator.nextInt();
            // Each parameter is owned by this descriptor, is INVARIANT, and is created with the
            // same storage manager as the class.
            parameters.add(TypeParamBuilder.create(this, Variance.INVARIANT, ClassName.of("T" + index), index, storageManager));
        }
        // Assigned before this is passed to collectMembers, so getDeclaredTypeParameters already
        // returns the filled list at that point.
        this.typeParameters = parameters;
        List members = VectorDrawableUtils.collectMembers(this);
        int resolveFlag = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.a;
        ModuleRef module = DescriptorHelper.moduleOf(this);
        // getClass() throws if the descriptor has no module, before the environment is read.
        module.getClass();
        // The supertype list has exactly one entry, the base type of the module environment.
        Collection collection = (Collection) ListHelper.listOf(module.getEnvironment().getBaseType());
        this.memberScope = new ClassTypeConstructor(this, members, collection, storageManager);
    }

    @Override
    public final Collection getNestedClasses() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final ScopeBase getSource() {
        return EmptyScope.INSTANCE;
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return LifecycleOwnerDefault.EMPTY;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final MemberScopeRef getUnsubstitutedMemberScope() {
        return this.memberScope;
    }

    @Override
    public final StaticScopeRef getStaticScope() {
        StaticScopeRef staticScope = StaticScopes.DEFAULT;
        // Fails fast if StaticScopes.DEFAULT is null rather than returning null to callers.
        staticScope.getClass();
        return staticScope;
    }

    @Override
    public final boolean getIsReified() {
        return this.isReified;
    }

    @Override
    public final ScopeBase getSubstitutedDescriptor(ObjectCaster caster) {
        return EmptyScope.INSTANCE;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final PrimaryConstructorRef getPrimaryConstructor() {
        return null;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    /**
     * Example: a class named Foo prints as "class Foo (not found)".
     */
    @Override
    public final String toString() {
        return "class " + getName() + " (not found)";
    }

    @Override
    public final InlineRepresentation getInlineClassRepresentation() {
        return null;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    @Override
    public final boolean isDataClass() {
        return false;
    }

    @Override
    public final boolean isFunInterface() {
        return false;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean isHeaderClass() {
        return false;
    }
}
