/*
 * Reads the name from a NameSource once at construction and returns that stored string from
 * asString.
 */
package unnamed;

public final class NameProvider extends MemberSignature {
    public final String name;
    public final NameSource source;

    public NameProvider(NameSource source) {
        this.source = source;
        this.name = source.getName();
    }

    @Override
    public final String asString() {
        return this.name;
    }
}
