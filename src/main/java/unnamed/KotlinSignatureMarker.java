/*
 * A stateless singleton MemberSignature. Any two instances compare equal, share a fixed hash, and
 * print as "KotlinSignature".
 */
package unnamed;

public final class KotlinSignatureMarker extends MemberSignature {
    public static final KotlinSignatureMarker INSTANCE = new KotlinSignatureMarker();

    private KotlinSignatureMarker() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class holds no state, so the type check alone decides equality.
        return !(other instanceof KotlinSignatureMarker) ? false : true;
    }

    @Override
    public int hashCode() {
        return -773436692;
    }

    @Override
    public String toString() {
        return "KotlinSignature";
    }
}
