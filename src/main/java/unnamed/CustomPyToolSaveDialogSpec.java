/*
 * Immutable description of a save dialog: title, body, action label, whether the action is
 * primary, a checking flag and an optional message. The constructor derives the checking flag, and
 * whether to keep the message, from a bit mask. equals, hashCode and toString cover all six
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CustomPyToolSaveDialogSpec {
    public final String action;
    public final boolean actionPrimary;
    public final String body;
    public final boolean checking;
    public final String message;
    public final String title;

    // Bit 0x10 of mask clears checking, bit 0x20 drops the message
    public CustomPyToolSaveDialogSpec(String title, String body, String action, boolean actionPrimary, String message, int mask) {
        // title, body and action must be non-null and are checked before any field is set; message
        // may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(action, "action");
        // checking has no argument of its own: it is true unless bit 0x10 is set, so mask 0 gives
        // true and mask 16 gives false.
        boolean checking = (mask & 16) == 0;
        // Example: mask 48 (0x10 | 0x20) clears checking and stores null for message even when a
        // message was passed.
        String messageValue = (mask & 32) != 0 ? null : message;
        this.title = title;
        this.body = body;
        this.action = action;
        this.actionPrimary = actionPrimary;
        this.checking = checking;
        this.message = messageValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CustomPyToolSaveDialogSpec) {
            CustomPyToolSaveDialogSpec customPyToolSaveDialogSpec = (CustomPyToolSaveDialogSpec) other;
            return Intrinsics.areEqual(this.title, customPyToolSaveDialogSpec.title) && Intrinsics.areEqual(this.body, customPyToolSaveDialogSpec.body) && Intrinsics.areEqual(this.action, customPyToolSaveDialogSpec.action) && this.actionPrimary == customPyToolSaveDialogSpec.actionPrimary && this.checking == customPyToolSaveDialogSpec.checking && Intrinsics.areEqual(this.message, customPyToolSaveDialogSpec.message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order, and a null message adds 0, in
        // line with equals treating two null messages as equal.
        int hash = ((((this.title.hashCode() * 31 + this.body.hashCode()) * 31 + this.action.hashCode()) * 31 + Boolean.hashCode(this.actionPrimary)) * 31 + Boolean.hashCode(this.checking)) * 31;
        String str = this.message;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomPyToolSaveDialogSpec(title=").append(this.title).append(", body=").append(this.body).append(", action=");
        sb.append(this.action);
        sb.append(", actionPrimary=");
        sb.append(this.actionPrimary);
        sb.append(", checking=");
        sb.append(this.checking);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
