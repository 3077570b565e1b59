/*
 * Signature value whose instances all equal one another. hashCode returns the fixed hash of 0.1f,
 * which keeps it consistent with that equality.
 */
package unnamed;

public final class ZeroFloatValue extends MemberSignature {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZeroFloatValue) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f);
    }
}
