/*
 * Holds one constant value. Equality, hashing and toString all read it through getValue, so a
 * subclass that overrides getValue changes all three together. Each subclass resolves the
 * constant's type from a class descriptor.
 */
package unnamed;

public abstract class ConstantValue {
    public final Object value;

    public ConstantValue(Object obj) {
        this.value = obj;
    }

    public abstract TypeBase getTypeFor(ClassDescriptor classDescriptor);

    public Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Object value = getValue();
        // Any object that is not a ConstantValue is compared as if its value were null.
        ConstantValue constantValue = obj instanceof ConstantValue ? (ConstantValue) obj : null;
        return FormatSizeIcons.areEqual(value, constantValue != null ? constantValue.getValue() : null);
    }

    @Override
    public final int hashCode() {
        Object value = getValue();
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
