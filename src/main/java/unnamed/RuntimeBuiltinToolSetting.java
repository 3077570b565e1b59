/*
 * Immutable record of a built-in tool setting: a name, a description and an enabled flag. Two
 * settings are equal only when all three values match.
 */
package unnamed;

public final class RuntimeBuiltinToolSetting {
    public final String name;
    public final String description;
    public final boolean enabled;

    public RuntimeBuiltinToolSetting(String name, String description, boolean enabled) {
        // Both strings are null-checked here, so equals and hashCode can rely on them being
        // present.
        name.getClass();
        description.getClass();
        this.name = name;
        this.description = description;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RuntimeBuiltinToolSetting)) {
            return false;
        }
        RuntimeBuiltinToolSetting other = (RuntimeBuiltinToolSetting) o;
        if (!java.util.Objects.equals(name, other.name)) {
            return false;
        }
        if (!java.util.Objects.equals(description, other.description)) {
            return false;
        }
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31: ((name × 31) + description) × 31 + the
        // flag's hash.
        int hash = name.hashCode() * 31;
        int result = (hash + this.description.hashCode()) * 31;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so settings that differ only
        // in the flag hash differently.
        hash = Boolean.hashCode(this.enabled);
        return hash + result;
    }

    @Override
    public final String toString() {
        return "RuntimeBuiltinToolSetting(name=" + name + ", description=" + description + ", enabled=" + enabled + ")";
    }
}
