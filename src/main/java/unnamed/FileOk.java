/*
 * Success result that carries a file handle, with value equality based on that handle.
 */
package unnamed;

public final class FileOk implements FileResult {
    public final FileHandle file;

    public FileOk(FileHandle fileHandle) {
        this.file = fileHandle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FileOk) && this.file.equals(((FileOk) obj).file);
    }

    /**
     * The hash comes from the handle's path string alone.
     */
    public final int hashCode() {
        return this.file.getPath().hashCode();
    }

    public final String toString() {
        return "Ok(file=" + this.file + ")";
    }
}
