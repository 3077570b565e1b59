/*
 * Abstract base for type representations that fixes equality and hashing for all subclasses.
 * Equality compares nullability first and then the expanded types through TypeComparisons with the
 * shared TypeSystemContext. The hash combines the constructor, the arguments and nullability, and
 * it is cached in a field. Subclasses supply those parts plus attributes and a substitution step,
 * and annotations are rebuilt from the attributes on each call.
 */
package unnamed;

import java.util.List;

public abstract class TypeBase implements Annotated, TypeMarker {

    /**
     * Zero means the hash has not been computed yet, so a type whose real hash is 0 recomputes it
     * on every call.
     */
    public int hashCache;

    @org.jetbrains.annotations.Nullable
    public abstract MemberScope getDeclarationDescriptor();

    @org.jetbrains.annotations.NotNull
    public abstract List getArguments();

    public abstract boolean isMarkedNullable();

    @org.jetbrains.annotations.NotNull
    public abstract TypeAttributes getAttributes();

    @org.jetbrains.annotations.NotNull
    public abstract TypeConstructor getConstructorDescriptor();

    @org.jetbrains.annotations.NotNull
    public abstract TypeBase substitute(@org.jetbrains.annotations.NotNull TypeRefiner generatedSubSyntheticScript);

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Annotations getAnnotations() {
        return AnnotationsFactory.fromAttributes(getAttributes());
    }

    @org.jetbrains.annotations.NotNull
    public abstract ConfigBuilder getExpandedType();

    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
        if (this != other) {
            if (other instanceof TypeBase) {
                boolean markedNullable = isMarkedNullable();
                TypeBase type = (TypeBase) other;
                // Types whose nullability differs are never equal, even if their expanded forms
                // match; expansion runs only after this check passes.
                if (markedNullable == type.isMarkedNullable()) {
                    ConfigBuilder expanded = getExpandedType();
                    ConfigBuilder otherExpanded = type.getExpandedType();
                    if (TypeComparisons.equalTypes(TypeSystemContext.INSTANCE, expanded, otherExpanded)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public final int hashCode() {
        // Cached after the first call; error types fall back to the identity hash.
        int cached = this.hashCache;
        if (cached != 0) {
            return cached;
        }
        int hashCode;
        if (TypeChecks.isErrorType(this)) {
            hashCode = super.hashCode();
        } else {
            int result = getConstructorDescriptor().hashCode() * 31;
            result = (getArguments().hashCode() + result) * 31;
            // Nullability adds 1, so a type and its nullable form with the same constructor and
            // arguments differ in hash by 1.
            hashCode = (isMarkedNullable() ? 1 : 0) + result;
        }
        this.hashCache = hashCode;
        return hashCode;
    }
}
