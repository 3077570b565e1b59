/*
 * Mutable width and height pair with value-style equality, hash and toString.
 */
package unnamed;

public final class SvgSize {

    /**
     * Both fields are public and mutable, so changing one after the object is placed in a
     * hash-based collection makes it unreachable there.
     */
    public float width;
    public float height;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SvgSize)) {
            return false;
        } else {
            SvgSize other = (SvgSize) o;
            // Float.compare makes NaN equal to NaN and 0.0f different from -0.0f, which matches
            // Float.hashCode.
            if (Float.compare(this.width, other.width) != 0) {
                return false;
            } else {
                return Float.compare(this.height, other.height) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.height) + Float.hashCode(this.width) * 31;
    }

    @Override
    public final String toString() {
        return "SvgSize(width=" + this.width + ", height=" + this.height + ')';
    }
}
