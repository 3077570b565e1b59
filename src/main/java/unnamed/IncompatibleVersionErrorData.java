/*
 * Value object holding five fields that describe a version mismatch for a file path, with
 * field-wise equality, a matching hash and a readable toString.
 */
package unnamed;

public final class IncompatibleVersionErrorData {
    public final Object actualVersion;
    public final Object compilerVersion;
    public final Object languageVersion;
    public final VersionInfo expectedVersion;
    public final String filePath;

    /**
     * actualVersion, expectedVersion and filePath must be non-null because equals and hashCode
     * call methods on them directly; compilerVersion and languageVersion may be null.
     */
    public IncompatibleVersionErrorData(Object actualVersion, Object compilerVersion, VersionInfo languageVersion, VersionInfo expectedVersion, String filePath) {
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IncompatibleVersionErrorData) {
                IncompatibleVersionErrorData data = (IncompatibleVersionErrorData) other;
                // The nullable pair is compared through FormatSizeIcons.h and the other three
                // through their own equals, and all five must match.
                if (this.actualVersion.equals(data.actualVersion) && FormatSizeIcons.h(compilerVersion, data.compilerVersion) && FormatSizeIcons.h(languageVersion, data.languageVersion) && expectedVersion.equals(data.expectedVersion) && filePath.equals(data.filePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields with multiplier 31, counting null as 0: with every non-null hash 1 and
        // both nullable fields null, the steps give 31, 961, 29791, then (1 + 29791) * 31 =
        // 923552, and adding 1 yields 923553.
        int i = actualVersion.hashCode() * 31;
        Object compilerVersion = this.compilerVersion;
        int i1 = (i + (compilerVersion == null ? 0 : compilerVersion.hashCode())) * 31;
        Object languageVersion = this.languageVersion;
        int i2 = (i1 + (languageVersion != null ? languageVersion.hashCode() : 0)) * 31;
        int i3 = (expectedVersion.hashCode() + i2) * 31;
        return filePath.hashCode() + i3;
    }

    @Override
    public final String toString() {
        return CodeHelpers.s(new StringBuilder("IncompatibleVersionErrorData(actualVersion=").append(actualVersion).append(", compilerVersion=").append(compilerVersion).append(", languageVersion=").append(languageVersion).append(", expectedVersion=").append(expectedVersion).append(", filePath="), filePath, ')');
    }
}
