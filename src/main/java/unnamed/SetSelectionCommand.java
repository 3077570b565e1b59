/*
 * An edit command that sets a buffer's selection to a range clamped to the text and put in
 * ascending order.
 */
package unnamed;

public final class SetSelectionCommand implements TextEditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        // Both ends are clamped to 0 through the text length, then the smaller goes first. For
        // text of length 5, start 8 and end 2 become 5 and 2, giving setSelection(2, 5).
        int clampedStart = SharedUtils.coerceIn(this.start, 0, buffer.text.length());
        int clampedEnd = SharedUtils.coerceIn(this.end, 0, buffer.text.length());
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetSelectionCommand)) {
            return false;
        } else {
            SetSelectionCommand that = (SetSelectionCommand) other;
            // Equality and hash use the unclamped values as given.
            if (this.start != that.start) {
                return false;
            } else {
                return this.end == that.end;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return CodeHelpers.joinInts(this.start, this.end, "SetSelectionCommand(start=", ", end=", ")");
    }
}
