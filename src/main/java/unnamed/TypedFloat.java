/*
 * Pairs a Float with a replaceable ValueEasing; equals and hashCode use both.
 */
package unnamed;

public final class TypedFloat {
    public final Float value;
    public ValueEasing type;

    public TypedFloat(Float value, ValueEasing type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TypedFloat)) {
            return false;
        }
        TypedFloat other = (TypedFloat) obj;
        // Neither value may be null, since it is dereferenced directly; type is compared through
        // Objects2.areEqual.
        return other.value.equals(value) && Objects2.areEqual(other.type, type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode() + CodeHelpers.hashInt(0, value.hashCode() * 31, 31);
    }
}
