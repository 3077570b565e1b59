/*
 * Pairs a markdown parser constraints object with its parent constraints and a list of items. All
 * three must be non-null at construction. Equality compares all three with
 * FormatSizeIcons.areEqual, and the hash combines them using multiplier 37.
 */
package unnamed;

import java.util.List;

public final class ParserConstraints {

    public final org.intellij.markdown.parser.constraints.a parentConstraints;
    public final org.intellij.markdown.parser.constraints.a constraints;
    public final List items;

    public ParserConstraints(
            org.intellij.markdown.parser.constraints.a parentConstraints,
            org.intellij.markdown.parser.constraints.a constraints,
            List items) {
        parentConstraints.getClass();
        constraints.getClass();
        items.getClass();
        this.parentConstraints = parentConstraints;
        this.constraints = constraints;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj, or an obj of another type, leaves this local null, so equals returns false.
        ParserConstraints parserConstraints = null;
        if (obj instanceof ParserConstraints) {
            parserConstraints = (ParserConstraints) obj;
        }
        if (parserConstraints == null) {
            return false;
        }
        return FormatSizeIcons.areEqual(this.parentConstraints, parserConstraints.parentConstraints) && FormatSizeIcons.areEqual(this.constraints, parserConstraints.constraints) && FormatSizeIcons.areEqual(this.items, parserConstraints.items);
    }

    @Override
    public final int hashCode() {
        // Expands to parent * 37 * 37 + constraints * 37 + items, so every field that equals
        // compares also feeds the hash.
        return this.items.hashCode() + ((this.constraints.hashCode() + (this.parentConstraints.hashCode() * 37)) * 37);
    }
}
