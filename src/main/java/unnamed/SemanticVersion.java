/*
 * An ordered version made of three components, each limited to 0–255. The components are packed
 * into one int as (major << 16) + (minor << 8) + patch. Ordering, equality and hashing all use
 * that packed value, and toString prints the components joined by dots.
 */
package unnamed;

public final class SemanticVersion implements Comparable {
    public final int major;
    public final int minor;
    public final int patch;
    public final int packedValue;

    static {
        // Constructing 2.3.21 here runs the range check once during class initialisation.
        new SemanticVersion(2, 3, 21);
    }

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // The fields are assigned before this check, but an exception stops construction. Example:
        // 1.256.0 throws "Version components are out of range: 1.256.0".
        if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message.toString());
        }
        // Example: 2.3.21 packs to 131072 + 768 + 21 = 131861.
        this.packedValue = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public final int compareTo(Object o) {
        SemanticVersion other = (SemanticVersion) o;
        other.getClass();
        // Packed values lie between 0 and 16777215, so this subtraction cannot overflow and its
        // sign gives the order.
        return this.packedValue - other.packedValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        SemanticVersion other;
        if (o instanceof SemanticVersion) {
            other = (SemanticVersion) o;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return this.packedValue == other.packedValue;
    }

    @Override
    public final int hashCode() {
        return this.packedValue;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
