/*
 * Holds one language tag as an immutable value; equality, hashing and the string form all come
 * from that tag alone.
 */
package unnamed;

public final class ApplyApplicationLocales {
    public final String languageTag;

    public ApplyApplicationLocales(String tag) {
        // getClass() throws NullPointerException on a null tag, so a null is rejected here and
        // hashCode can safely dereference languageTag.
        tag.getClass();
        this.languageTag = tag;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyApplicationLocales)) {
            return false;
        }
        final ApplyApplicationLocales other2 = (ApplyApplicationLocales) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.languageTag, other2.languageTag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.languageTag.hashCode();
    }

    public final String toString() {
        return "ApplyApplicationLocales(languageTag=" + this.languageTag + ")";
    }
}
