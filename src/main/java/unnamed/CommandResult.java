/*
 * Immutable transcript item for a command: its text, an optional copy text, its output, and error
 * and running flags, with equality over all five fields.
 */
package unnamed;

public final class CommandResult implements TranscriptItem {

    public final String command;

    public final String copyText;

    public final String output;

    public final boolean isError;

    public final boolean isRunning;

    public CommandResult(String str, String str2, String str3, boolean z, boolean z2) {
        // Throws NullPointerException at once if output is null. Command and copy text are not
        // checked here, yet equals and hashCode dereference command.
        str3.getClass();
        this.command = str;
        this.copyText = str2;
        this.output = str3;
        this.isError = z;
        this.isRunning = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandResult)) {
            return false;
        }
        CommandResult commandResult = (CommandResult) obj;
        return this.command.equals(commandResult.command) && k41.h(this.copyText, commandResult.copyText) && k41.h(this.output, commandResult.output) && this.isError == commandResult.isError && this.isRunning == commandResult.isRunning;
    }

    public final int hashCode() {
        int iHashCode = this.command.hashCode() * 31;
        String str = this.copyText;
        // Fields are folded in the same order equals compares them: command, copy text (null adds
        // 0), output and isError go through the helper calls with multiplier 31, then isRunning's
        // hash is added last.
        return Boolean.hashCode(this.isRunning) + BooleanHashCombiner.a(CodeHelpers.hashString((iHashCode + (str == null ? 0 : str.hashCode())) * 31, this.output, 31), 31, this.isError);
    }

    public final String toString() {
        StringBuilder sbT = Strings.t("Command(command=", this.command, ", copyText=", this.copyText, ", output=");
        sbT.append(this.output);
        sbT.append(", isError=");
        sbT.append(this.isError);
        sbT.append(", isRunning=");
        return Strings.q(sbT, this.isRunning, ")");
    }
}
