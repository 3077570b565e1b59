/*
 * A value pairing text that must not be null with an optional StrippedPayload, with equality and
 * hashing over both parts.
 */
package unnamed;

public final class StrippedText {
    public final String text;
    public final StrippedPayload payload;

    public StrippedText(String text, StrippedPayload payload) {
        if (text == null) {
            // A null text throws a NullPointerException, so text is never null after construction.
            throw null;
        }
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrippedText)) return false;
        StrippedText other = (StrippedText) o;
        if (!FormatSizeIcons.areEqual(this.text, other.text)) return false;
        if (!FormatSizeIcons.areEqual(this.payload, other.payload)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31 before the payload hash is added; a null payload adds
        // 0, leaving just text.hashCode() * 31.
        int hashCode = this.text.hashCode() * 31;
        StrippedPayload strippedPayload = this.payload;
        return hashCode + (strippedPayload == null ? 0 : strippedPayload.hashCode());
    }

    @Override
    public final String toString() {
        // The printed label is Stripped rather than the full class name.
        return "Stripped(text=" + this.text + ", payload=" + this.payload + ")";
    }
}
