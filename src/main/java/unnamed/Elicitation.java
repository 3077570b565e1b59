/*
 * Holds an optional create value taken from a deserialization mask: when bit 1 is set, the
 * argument is kept; otherwise create is null. Equality compares create only.
 */
package unnamed;

@Serializable2
public final class Elicitation {
    public final ImageMeta create;
    public static final ElicitationCompanion Companion = new ElicitationCompanion();

    public Elicitation(int mask, ImageMeta create) {
        if ((mask & 1) == 0) {
            this.create = null;
        } else {
            this.create = create;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Elicitation)) {
            return false;
        } else {
            Elicitation elicitation = (Elicitation) other;
            if (!Objects2.areEqual(this.create, elicitation.create)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        ImageMeta create = this.create;
        // The hash is 0 when create is null; otherwise it is the hash of create's content field.
        return create == null ? 0 : create.content.hashCode();
    }

    @Override
    public String toString() {
        return "Elicitation(create=" + this.create + ")";
    }
}
