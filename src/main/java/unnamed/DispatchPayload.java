package unnamed;

/** What DispatchCallback passes on: its text to the success callback, itself or its text on failure. */
public final class DispatchPayload {
    public final String text;

    public DispatchPayload(String text) {
        this.text = text;
    }
}
