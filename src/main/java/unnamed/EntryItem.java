package unnamed;

/** The entry whose text StatusMessageProvider's message quotes. */
public final class EntryItem {
    public final String text;

    public EntryItem(String text) {
        this.text = text;
    }
}
