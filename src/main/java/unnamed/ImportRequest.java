/*
 * Immutable request naming the directory to import from; equality and hashing depend on that File
 * alone.
 */
package unnamed;

import java.io.File;

public final class ImportRequest implements LockCompleteRequest {
    public final File sourceDir;

    public ImportRequest(final File sourceDir) {
        this.sourceDir = sourceDir;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportRequest)) {
            return false;
        }
        ImportRequest that = (ImportRequest) other;
        // sourceDir must be non-null here and in hashCode; File.equals compares abstract
        // pathnames, so two spellings of one directory are unequal.
        if (this.sourceDir.equals(that.sourceDir)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.sourceDir.hashCode();
    }

    @Override
    public final String toString() {
        return "Import(sourceDir=" + this.sourceDir + ")";
    }
}
