package unnamed;

/** The text a ValueUpdateAction reads from its state in stage 0 and reports in stage 1. */
public final class ValueBox {
    public final String text;

    public ValueBox(String text) {
        this.text = text;
    }
}
