/*
 * Immutable wrapper around one int autofill type; equals, hashCode and toString all derive from
 * that int alone, so two instances holding the same number compare equal and hash alike, which
 * lets them serve as map or set keys.
 */
package unnamed;

public final class AndroidContentDataType {
    public final int androidAutofillType;

    public AndroidContentDataType(int androidAutofillType) {
        this.androidAutofillType = androidAutofillType;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AndroidContentDataType) && this.androidAutofillType == ((AndroidContentDataType) obj).androidAutofillType;
    }

    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    public final String toString() {
        return CodeHelpers.concatIntStr(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
