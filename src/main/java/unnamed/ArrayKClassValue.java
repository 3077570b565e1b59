/*
 * Represents a reference to an array class by its element class name and nesting depth. The
 * readable description is built once in the constructor, and toString returns it. Equality and
 * hashing use only the name and the depth.
 */
package unnamed;

public final class ArrayKClassValue extends KClassValueBase {
    public final String className;
    public final int dimensions;
    public final String description;

    public ArrayKClassValue(String str, int i) {
        str.getClass();
        this.className = str;
        this.dimensions = i;
        // Zero or negative depth is rejected. The throw after Errors.fail runs only if fail
        // returns.
        if (i <= 0) {
            Errors.fail("ArrayKClassValue must have at least one dimension. For regular X::class argument, use KClassValue.");
            throw null;
        }
        // For example, "Foo" with depth 2 gives
        // "ArrayKClassValue(kotlin/Array<kotlin/Array<Foo>>)".
        StringBuilder sb = new StringBuilder("ArrayKClassValue(");
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.className);
        int i3 = this.dimensions;
        for (int i4 = 0; i4 < i3; i4++) {
            sb.append(">");
        }
        sb.append(")");
        this.description = sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayKClassValue)) {
            return false;
        }
        ArrayKClassValue other = (ArrayKClassValue) obj;
        // The description is left out because it follows from these two fields.
        return FormatSizeIcons.areEqual(this.className, other.className) && this.dimensions == other.dimensions;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.dimensions) + (this.className.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
