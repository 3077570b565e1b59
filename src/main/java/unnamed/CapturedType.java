/*
 * Models a captured type built from a ProjectionInfo. It is never denotable, has no parameters and
 * no constructor annotations, and takes its declaration descriptor from the projection's type. Its
 * supertypes come from a LazyValue created with PUBLICATION mode and read in getSupertypes. A copy
 * built with an original equals and hashes as that original, so identity follows the root of the
 * chain rather than the projection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class CapturedType implements ValueHolder {
    public final ProjectionInfo projection;
    /**
     * Not final, unlike the other fields, and may be null when the defaults constructor masks it
     * out.
     */
    public Function0 computation;
    public final CapturedType original;
    public final TypeParamInfo typeParameter;
    /**
     * Built from LazyThreadSafetyMode.PUBLICATION around a LazyComputation that holds this
     * instance.
     */
    public final LazyValue supertypes;

    public CapturedType(ProjectionInfo projection, Function0 computation, CapturedType original, TypeParamInfo typeParameter) {
        projection.getClass();
        this.projection = projection;
        this.computation = computation;
        this.original = original;
        this.typeParameter = typeParameter;
        this.supertypes = kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new LazyComputation(5, this));
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final ProjectionInfo getConfig() {
        return this.projection;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final DescriptorRef getDeclarationDescriptor() {
        TypeBase type = this.projection.getType();
        // getClass() fails fast if the projection has no type before it is passed to descriptorOf.
        type.getClass();
        return TypeSupport.descriptorOf(type);
    }

    @Override
    public final boolean equals(Object o) {
        CapturedType self = this;
        if (this == o) {
            return true;
        }
        Class cls = o != null ? o.getClass() : null;
        // Requires the exact runtime class, so a null argument yields false here before the cast.
        if (!CapturedType.class.equals(cls)) {
            return false;
        }
        o.getClass();
        CapturedType other = (CapturedType) o;
        CapturedType original = this.original;
        // Each side is reduced to its original, or to itself when it has none, and the two results
        // are compared by reference. Example: if b was built with original a, then b.equals(a)
        // compares a with a and returns true, while two unrelated roots are equal only if they are
        // the same object.
        CapturedType left = original != null ? original : self;
        CapturedType otherOriginal = other.original;
        return left == (otherOriginal != null ? otherOriginal : o);
    }

    @Override
    public final Collection getSupertypes() {
        List value = (List) this.supertypes.getValue();
        // A null lazy result is reported as an empty list rather than as null.
        return value == null ? EmptyList.INSTANCE : value;
    }

    @Override
    public final int hashCode() {
        CapturedType original = this.original;
        // Mirrors equals: copies take the original's hash, and roots fall back to the identity
        // hash, so equal objects always hash alike.
        if (original != null) {
            return original.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.projection + ")";
    }

    @Override
    public final ConstructorAnnotations getConstructorAnnotations() {
        return null;
    }

    public CapturedType(ProjectionInfo projection, TypeComputation computation, TypeParamInfo typeParameter, int defaults) {
        // The defaults mask clears arguments: bit 2 drops computation and bit 8 drops
        // typeParameter, while original is always null. Example: defaults 10 sets both computation
        // and typeParameter to null.
        this(projection, (defaults & 2) != 0 ? null : computation, null, (defaults & 8) != 0 ? null : typeParameter);
    }
}
