/*
 * Supplies a log message built from a template chosen by messageType and one argument; the string
 * is created only when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {
    public final int messageType;
    public final String argument;

    public MessageSupplier(String argument, int messageType) {
        this.messageType = messageType;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int messageType = this.messageType;
        String argument = this.argument;

        // Any messageType outside 0 to 5, including negatives, falls through to the
        // session-removal message.
        switch (messageType) {
            case 0:
                return androidx.compose.runtime.g.i(argument);
            case 1:
                return "Received message for sessionId: ".concat(argument);
            case 2:
                return Strings.concat2("Resource not found: ", argument);
            case 3:
                return Strings.concat2("Closing session ", argument);
            case 4:
                return Strings.concat2("Handling read resource request for: ", argument);
            case 5:
                return Strings.concat3("Client requested unsupported protocol version ", argument, ", falling back to 2025-11-25");
            default:
                return Strings.concat2("Removing session: ", argument);
        }
    }
}
