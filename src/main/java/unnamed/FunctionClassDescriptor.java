/*
 * Reflection descriptor for a synthesized function-type interface of a given arity and function
 * kind, named through the kind's nameForIndex. The constructor builds the type parameters once: P1
 * through Pn with in-variance, then a final R with out-variance. It also fixes the type
 * constructor and member scope. The overriding methods describe the class as an abstract,
 * non-data, non-inline interface with no constructors, companion object or annotations, and
 * withoutName hands back the containing package fragment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class FunctionClassDescriptor extends AbstractClassDescriptor {
    public final StorageManager storageManager;
    public final DeclarationContainer staticScope;
    public final ClassReference reference;
    public final int arity;
    public final FunctionTypeConstructor typeConstructor;
    public final FunctionMemberScope memberScope;
    public final List typeParameters;
    /**
     * Shared class ids: Function under the kotlin package constant and KFunction under the reflect
     * package constant.
     */
    public static final ClassIdentifier FUNCTION_CLASS_ID = new ClassIdentifier(StandardPackages.kotlinPackage, ClassName.identifier("Function"));
    public static final ClassIdentifier K_FUNCTION_CLASS_ID = new ClassIdentifier(StandardPackages.reflectPackage, ClassName.identifier("KFunction"));

    public FunctionClassDescriptor(StorageManager storageManager, PackageFragment containingDeclaration, ClassReference functionKind, int arity) {
        // The class name comes from the kind and the arity together, so each pair of them gets its
        // own name.
        super(storageManager, functionKind.nameForIndex(arity));
        this.storageManager = storageManager;
        // The containing fragment is kept in staticScope and returned by withoutName, not by
        // getStaticScope.
        this.staticScope = containingDeclaration;
        this.reference = functionKind;
        this.arity = arity;
        this.typeConstructor = new FunctionTypeConstructor(this);
        this.memberScope = new FunctionMemberScope(storageManager, this, 0);
        ArrayList parameters = new ArrayList();
        // The range 1..arity drives the loop below; with arity 0 the progression is empty, so only
        // R is added. Example: arity 2 gives P1 at index 0, P2 at index 1 and R at index 2,
        // because each index is the list size at the moment of adding.
        IntRange range = new IntProgression(1, arity, 1);
        ArrayList collectionSizeOrDefault = new ArrayList(CollectionMapper.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();

        // one contravariant parameter P1..Pn per argument
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            if (!rangeIterator.hasNext) {
                break;
            }
            int index = rangeIterator.nextInt();
            parameters.add(TypeParameterFactory.create(this, Variance.IN_VARIANCE, ClassName.identifier("P" + index), parameters.size(), this.storageManager));
            collectionSizeOrDefault.add(Unit.INSTANCE);
        }
        parameters.add(TypeParameterFactory.create(this, Variance.OUT_VARIANCE, ClassName.identifier("R"), parameters.size(), this.storageManager));
        // getDeclaredTypeParameters returns this list, with R always last.
        this.typeParameters = CollectionsKt.toList(parameters);
        FunctionClassKind.b.getClass();
        final ClassReference kind = this.reference;
        if (!kind.equals(RegularFunctionKind.INSTANCE) && !kind.equals(SuspendFunctionKind.SuspendFunction) && !kind.equals(ReflectFunctionKind.INSTANCE)) {
            kind.equals(ReflectSuspendFunctionKind.INSTANCE);
        }
    }

    @Override
    public final String toString() {
        // The text form is just the class name string.
        return this.getName().asString();
    }

    @Override
    public final Visibility getVisibility() {
        return Visibilities.defaultVisibility;
    }

    @Override
    public final NamedStep withoutName() {
        return this.staticScope;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.INTERFACE;
    }

    @Override
    public final Modality getModality() {
        return Modality.ABSTRACT;
    }

    @Override
    public final Annotations getAnnotations() {
        return StaticValues.emptyAnnotations;
    }

    @Override
    public final SourceElement getSource() {
        return SourceElement.EMPTY;
    }

    @Override
    public final MemberScope getMemberScope(ObjectCaster kotlinTypeRefiner) {
        // The refiner is ignored, and every caller gets the member scope built in the constructor.
        return this.memberScope;
    }

    @Override
    public final MemberScope getStaticScope() {
        // There are no static members: the static scope is always empty.
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final ClassDescriptor getCompanionObject() {
        return null;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final InlineClassRepresentation getInlineRepresentation() {
        return null;
    }

    @Override
    public final boolean isInner() {
        return false;
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final Collection getConstructors() {
        // An interface has no constructors, so an empty list is returned.
        return EmptyList.b;
    }
}
