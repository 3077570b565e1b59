/*
 * Supplies a status line about an entry and a target, with a verb chosen by kind. Kind 0 produces
 * the in-progress wording, and any other kind produces the finished wording.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StatusMessageProvider implements Function0 {
    public final int kind;
    public final EntryTarget state;
    public final EntryItem entry;

    public StatusMessageProvider(EntryTarget state, EntryItem entry, int kind) {
        this.kind = kind;
        this.state = state;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String name;
        String text;
        String prefix;
        // Only the prefix differs between the cases; both read the same name and text.
        switch (this.kind) {
            case 0:
                name = this.state.name;
                text = this.entry.text;
                prefix = "Adding ";
                break;
            default:
                name = this.state.name;
                text = this.entry.text;
                prefix = "Added ";
                break;
        }
        // With name Notes and text hi, kind 0 gives Adding Notes: "hi" and kind 1 gives Added
        // Notes: "hi".
        return CodeHelpers.concat(prefix, name, ": \"", text, "\"");
    }
}
