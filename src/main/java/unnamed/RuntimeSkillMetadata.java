/*
 * Describes one skill: its id, name, description, relative and absolute paths, directory and
 * enabled flag, with equality, hashing and text form over all seven fields.
 */
package unnamed;

public final class RuntimeSkillMetadata {
    public final String id;
    public final String name;
    public final String description;
    public final String relativePath;
    public final String absolutePath;
    public final String absoluteDir;
    public final boolean enabled;

    public RuntimeSkillMetadata(String id, String name, String description, String relativePath, String absolutePath, String absoluteDir, boolean enabled) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.relativePath = relativePath;
        this.absolutePath = absolutePath;
        this.absoluteDir = absoluteDir;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true; if (!(o instanceof RuntimeSkillMetadata)) return false;
        RuntimeSkillMetadata other = (RuntimeSkillMetadata) o;
        // Every string field is compared by calling equals on this object's value, so all six
        // strings must be non-null; hashCode relies on the same.
        if (!this.id.equals(other.id)) return false;
        if (!this.name.equals(other.name)) return false;
        if (!this.description.equals(other.description)) return false;
        if (!this.relativePath.equals(other.relativePath)) return false;
        if (!this.absolutePath.equals(other.absolutePath)) return false;
        if (!this.absoluteDir.equals(other.absoluteDir)) return false;
        // Two entries with identical paths but different enabled flags are unequal, so toggling a
        // skill yields a distinct value.
        if (this.enabled != other.enabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 * result + hash. For example, if every string hashes to 0 and
        // enabled is false, the result is Boolean.hashCode(false) = 1237.
        int result = this.id.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.description.hashCode();
        result = 31 * result + this.relativePath.hashCode();
        result = 31 * result + this.absolutePath.hashCode();
        result = 31 * result + this.absoluteDir.hashCode();
        result = 31 * result + Boolean.hashCode(this.enabled);
        return result;
    }

    @Override
    public String toString() {
        return "RuntimeSkillMetadata(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", relativePath=" + this.relativePath + ", absolutePath=" + this.absolutePath + ", absoluteDir=" + this.absoluteDir + ", enabled=" + this.enabled + ")";
    }
}
