/*
 * Wraps a type reference and forwards its arguments, classifier, annotations, nullability and hash
 * code to it, while adding its own equality check.
 */
package unnamed;

import java.util.List;

public final class KTypeWrapper implements TypeRef {

    public final TypeRef kotlinType;

    public KTypeWrapper(TypeRef typeRef) {
        // A null type fails here with a NullPointerException.
        typeRef.getClass();
        this.kotlinType = typeRef;
    }

    @Override
    public final List getArguments() {
        return this.kotlinType.getArguments();
    }

    @Override
    public final TypeClassifier getClassifier() {
        return this.kotlinType.getClassifier();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An object that is not a wrapper yields a null inner type here.
        KTypeWrapper kTypeWrapper = obj instanceof KTypeWrapper ? (KTypeWrapper) obj : null;
        TypeRef typeRef = kTypeWrapper != null ? kTypeWrapper.kotlinType : null;
        TypeRef typeRef2 = this.kotlinType;
        if (!Objects2.areEqual(typeRef2, typeRef)) {
            return false;
        }
        TypeClassifier classifier = typeRef2.getClassifier();
        // Besides equal inner types, both classifiers must be class types with the same Java
        // class; any other kind of classifier makes equals return false.
        if (classifier instanceof ClassType) {
            TypeRef otherType = obj instanceof TypeRef ? (TypeRef) obj : null;
            TypeClassifier otherClassifier = otherType != null ? otherType.getClassifier() : null;
            if (otherClassifier != null && otherClassifier instanceof ClassType) {
                return RuntimeHelpers.javaClass((ClassType) classifier).equals(RuntimeHelpers.javaClass((ClassType) otherClassifier));
            }
        }
        return false;
    }

    @Override
    public final List getAnnotations() {
        return this.kotlinType.getAnnotations();
    }

    @Override
    public final int hashCode() {
        // Uses only the inner type's hash, which wrappers with equal inner types share.
        return this.kotlinType.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.kotlinType;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.kotlinType.isMarkedNullable();
    }
}
