/*
 * Value holding a pattern's kind, its trimmed text and an optional compiled Regex. All three
 * fields take part in equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class CompiledPattern {
    public final String kind;
    public final String trimmed;
    public final Regex regex;

    public CompiledPattern(String kind, String trimmed, Regex regex) {
        // getClass on each argument throws NullPointerException for a null kind or trimmed text,
        // while regex is allowed to be null.
        kind.getClass();
        trimmed.getClass();
        this.kind = kind;
        this.trimmed = trimmed;
        this.regex = regex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CompiledPattern)) {
            return false;
        }

        CompiledPattern compiledPattern = (CompiledPattern) obj;
        
        if (!Intrinsics.areEqual(this.kind, compiledPattern.kind)) {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.trimmed, compiledPattern.trimmed)) {
            return false;
        }
        
        // Regex equality here falls to the Regex object's own equals.
        if (!Intrinsics.areEqual(this.regex, compiledPattern.regex)) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        // The kind hash is multiplied by 31 before being combined with trimmed through
        // CodeHelpers.hashString.
        int hashString = CodeHelpers.hashString(this.kind.hashCode() * 31, this.trimmed, 31);
        Regex regex = this.regex;
        // A missing regex adds 0, so a null regex and any regex whose hash is 0 fall into the same
        // bucket.
        return hashString + (regex == null ? 0 : regex.hashCode());
    }

    public final String toString() {
        String kind = this.kind;
        String trimmed = this.trimmed;
        Regex regex = this.regex;
        
        StringBuilder sb = new StringBuilder("CompiledPattern(kind=").append(kind).append(", trimmed=").append(trimmed).append(", regex=");
        sb.append(regex);
        sb.append(")");
        return sb.toString();
    }
}
