/*
 * Edit command pairing a token with a text and compared by value: two commands are equal only when
 * both strings match.
 */
package unnamed;

public final class SetTextCommand extends EditCommand {
    public final String token;
    public final String text;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetTextCommand) {
                SetTextCommand command = (SetTextCommand) other;
                return this.token.equals(command.token) && this.text.equals(command.text);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 * token hash + text hash, so swapping token and text usually changes it,
        // which stays consistent with equals.
        int result = this.token.hashCode() * 31;
        return this.text.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringConcat.concat("SetText(token=", this.token, ", text=", this.text, ")");
    }

    public SetTextCommand(String token, String text) {
        this.token = token;
        this.text = text;
    }
}
