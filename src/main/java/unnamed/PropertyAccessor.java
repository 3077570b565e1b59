/*
 * Wraps a MutableHandler property to read a required field from a target object and to set it only
 * once, reporting a conflicting value instead of overwriting it.
 */
package unnamed;

public final class PropertyAccessor implements FieldAccess {
    public final MutableHandler property;

    public PropertyAccessor(MutableHandler property) {
        this.property = property;
    }

    public final Object readField(Object target) {
        // A null value counts as unset; for a property named "x" this throws IllegalStateException
        // with "Field x is not set".
        Object value = this.property.get(target);
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Field " + this.property.getName() + " is not set");
    }

    // Sets the field if unset; returns the conflicting existing value, or null
    public final Object initField(Object target, Object value) {
        Object existing = this.property.get(target);
        if (existing == null) {
            this.property.acceptPair(target, value);
            return null;
        }
        // If "a" is stored, initField(target, "a") returns null and initField(target, "b") returns
        // "a", leaving the stored value untouched.
        if (existing.equals(value)) {
            return null;
        }
        return existing;
    }
}
