/*
 * Pairs a version string with an index, with equality over both fields and a hash of the version
 * hash times 31 plus the index.
 */
package unnamed;

public final class SemanticToken {
    public final String version;
    public final int index;

    public SemanticToken(String str, int i) {
        this.version = str;
        this.index = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SemanticToken)) {
            return false;
        }
        SemanticToken semanticToken = (SemanticToken) obj;
        // The version's own equals is called, so version must be non-null for equals and hashCode.
        return this.version.equals(semanticToken.version) && this.index == semanticToken.index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.index) + (this.version.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SemanticToken(version=" + this.version + ", index=" + this.index + ")";
    }
}
