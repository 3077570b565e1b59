/*
 * Immutable record of a skill loaded at runtime: id, name, description, relative and absolute file
 * paths, directory, full content text and enabled flag. Equality, hashing and the string form all
 * cover every field.
 */
package unnamed;

public final class RuntimeLoadedSkill {
    public final String id;
    public final String name;
    public final String description;
    public final String relativePath;
    public final String absolutePath;
    public final String absoluteDir;
    public final String content;
    public final boolean enabled;

    /**
     * Values are stored as given. equals calls equals on every String field and hashCode calls
     * hashCode on id, so those fields must not be null.
     */
    public RuntimeLoadedSkill(String id, String name, String description, String relativePath, String absolutePath, String absoluteDir, String content, boolean enabled) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.relativePath = relativePath;
        this.absolutePath = absolutePath;
        this.absoluteDir = absoluteDir;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // The string form includes the whole content text, so its length grows with the skill.
        StringBuilder builder = StringBuilders.builderOf("RuntimeLoadedSkill(id=", this.id, ", name=", this.name, ", description=");
        StringBuilders.appendPairs(builder, this.description, ", relativePath=", this.relativePath, ", absolutePath=");
        StringBuilders.appendPairs(builder, this.absolutePath, ", absoluteDir=", this.absoluteDir, ", content=");
        return builder.append(this.content).append(", enabled=").append(this.enabled).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Nested combine calls fold in each later String field with 31, seeded with id's hash
        // times 31. The enabled flag's hash is added last.
        int hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                this.id.hashCode() * 31, this.name, 31), this.description, 31), this.relativePath, 31), this.absolutePath, 31),
                this.absoluteDir, 31), this.content, 31);
        return Boolean.hashCode(this.enabled) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RuntimeLoadedSkill) {
                RuntimeLoadedSkill runtimeLoadedSkill = (RuntimeLoadedSkill) obj;
                // Fields are compared in declaration order, and the check stops at the first
                // mismatch.
                if (this.id.equals(runtimeLoadedSkill.id) && this.name.equals(runtimeLoadedSkill.name) && this.description.equals(runtimeLoadedSkill.description) && this.relativePath.equals(runtimeLoadedSkill.relativePath) && this.absolutePath.equals(runtimeLoadedSkill.absolutePath) && this.absoluteDir.equals(runtimeLoadedSkill.absoluteDir) && this.content.equals(runtimeLoadedSkill.content) && this.enabled == runtimeLoadedSkill.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
