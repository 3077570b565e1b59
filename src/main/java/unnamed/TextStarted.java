/*
 * A stream event marking the start of a text block at a given index with its initial partial
 * content. Equality and hashing use both fields.
 */
package unnamed;

public final class TextStarted implements StreamEvent {
    public final int index;
    public final PartialContent partial;

    public TextStarted(int index, PartialContent partial) {
        this.index = index;
        this.partial = partial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextStarted) {
                TextStarted other = (TextStarted) obj;
                if (index == other.index && partial.equals(other.partial)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index plus the partial's hash; for example, index 2 contributes
        // 62.
        int result = Integer.hashCode(index) * 31;
        return partial.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TextStarted(index=" + index + ", partial=" + partial + ")";
    }
}
