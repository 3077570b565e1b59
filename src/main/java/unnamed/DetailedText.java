/*
 * Immutable text value carrying error and copy-button flags, with value equality and hashing over
 * all three fields.
 */
package unnamed;

public final class DetailedText implements TextContent {
    public final String text;
    public final boolean isError;
    public final boolean showCopyButton;

    /**
     * The booleans come first and the text last, the reverse of the field order.
     */
    public DetailedText(boolean isError, boolean showCopyButton, String text) {
        // Throws NullPointerException on null text.
        text.getClass();
        this.text = text;
        this.isError = isError;
        this.showCopyButton = showCopyButton;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DetailedText)) {
            return false;
        } else {
            DetailedText that = (DetailedText) other;
            if (!FormatSizeIcons.areEqual(this.text, that.text)) {
                return false;
            } else if (this.isError != that.isError) {
                return false;
            } else {
                return this.showCopyButton == that.showCopyButton;
            }
        }
    }

    public int hashCode() {
        // The text hash times 31 is combined with isError, then showCopyButton's hash is added, so
        // equal objects hash equally.
        int result = BooleanHashCombiner.combine(this.text.hashCode() * 31, 31, this.isError);
        return Boolean.hashCode(this.showCopyButton) + result;
    }

    public String toString() {
        return "Detailed(text=" + this.text + ", isError=" + this.isError + ", showCopyButton=" + this.showCopyButton + ")";
    }
}
