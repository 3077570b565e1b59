/*
 * Value object that bundles a nullability qualifier and a mutability qualifier with three flags:
 * definitelyNotNull and one warning flag for each qualifier. DEFAULT has no qualifiers and every
 * flag false. equals compares all five fields, hashCode folds the same five fields in the same
 * order, and toString lists them by name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class JavaTypeQualifiers {

    /**
     * Shared instance with null nullability, null mutability and every flag false, built through
     * the two-argument constructor.
     */
    public static final JavaTypeQualifiers DEFAULT;

    public final NullabilityQualifier nullability;

    public final MutabilityQualifier mutability;

    public final boolean definitelyNotNull;

    public final boolean isNullabilityQualifierForWarning;

    public final boolean isMutabilityQualifierForWarning;

    static {
        boolean definitelyNotNull = false;
        DEFAULT = new JavaTypeQualifiers(null, definitelyNotNull);
    }

    /**
     * Shorter form: mutability is null and both warning flags are false.
     */
    public JavaTypeQualifiers(NullabilityQualifier nullability, boolean definitelyNotNull) {
        this(nullability, null, definitelyNotNull, false, false);
    }

    public JavaTypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning, boolean isMutabilityQualifierForWarning) {
        super();
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
        this.isMutabilityQualifierForWarning = isMutabilityQualifierForWarning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JavaTypeQualifiers)) {
            return false;
        } else {
            JavaTypeQualifiers that = (JavaTypeQualifiers) other;
            // Qualifiers are compared with !=, that is, by identity, so equal but distinct
            // instances would differ.
            if (this.nullability != that.nullability) {
                return false;
            } else if (this.mutability != that.mutability) {
                return false;
            } else if (this.definitelyNotNull != that.definitelyNotNull) {
                return false;
            } else if (this.isNullabilityQualifierForWarning != that.isNullabilityQualifierForWarning) {
                return false;
            } else {
                return this.isMutabilityQualifierForWarning == that.isMutabilityQualifierForWarning;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash;
        NullabilityQualifier nullability = this.nullability;
        int mutabilityHash = 0;
        // A null qualifier adds 0 to the hash instead of calling hashCode. With both qualifiers
        // null, the running value is still 0 after the two multiplies by 31.
        if (nullability == null) {
            hash = 0;
        } else {
            hash = nullability.hashCode();
        }
        hash *= 31;
        if (this.mutability != null) {
            mutabilityHash = this.mutability.hashCode();
        }
        // Starting from (nullabilityHash * 31 + mutabilityHash) * 31, definitelyNotNull and then
        // isNullabilityQualifierForWarning are folded in through HashHelpers.mixBoolean with 31.
        // The last flag's Boolean.hashCode is added afterwards. Every field that equals compares
        // feeds in, so equal objects get equal hashes.
        hash = HashHelpers.mixBoolean(HashHelpers.mixBoolean((hash + mutabilityHash) * 31, 31, this.definitelyNotNull), 31, this.isNullabilityQualifierForWarning);
        return Boolean.hashCode(this.isMutabilityQualifierForWarning) + hash;
    }

    @Override
    public final String toString() {
        NullabilityQualifier nullability = this.nullability;
        MutabilityQualifier mutability = this.mutability;
        boolean definitelyNotNull = this.definitelyNotNull;
        boolean nullabilityForWarning = this.isNullabilityQualifierForWarning;
        boolean mutabilityForWarning = this.isMutabilityQualifierForWarning;
        String result = "JavaTypeQualifiers(nullability=" + nullability + ", mutability=" + mutability + ", definitelyNotNull=" + definitelyNotNull + ", isNullabilityQualifierForWarning=" + nullabilityForWarning + ", isMutabilityQualifierForWarning=" + mutabilityForWarning + ")";
        return result;
    }
}
