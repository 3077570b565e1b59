/*
 * Typed attribute key whose identity is the pair of name and type; construction fails when the
 * name is blank.
 */
package unnamed;

public final class AttributeKey {
    public final String name;
    public final AttributeType type;

    public AttributeKey(String name, AttributeType type) {
        this.name = name;
        this.type = type;
        // The fields are assigned before this check, and the throw after fail means a blank name
        // never produces a usable key.
        if (StringUtils.isBlank(name)) {
            ErrorUtils.fail("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this == other
                || other instanceof AttributeKey
                && name.equals(((AttributeKey) other).name)
                && type.equals(((AttributeKey) other).type);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AttributeKey: ".concat(name);
    }
}
