package unnamed;

/** A text action as the selection menu's sheet lists it: its label (the action's name) and the action. */
public final class TextActionItem {
    public final String label;
    public final TextAction action;

    public TextActionItem(String label, TextAction action) {
        this.label = label;
        this.action = action;
    }
}
