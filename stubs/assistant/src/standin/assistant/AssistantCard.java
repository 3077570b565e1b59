// Stand-in for a phone maker's voice assistant (a host app these machines lack): the card that the hooks stream
// text into, shaped as the hooks' config names it. XposedHost calls its methods as the assistant would.
package standin.assistant;

import java.util.ArrayList;
import java.util.List;

public class AssistantCard {
    public final List<Instruction> received = new ArrayList<>();

    /** Receives the user's spoken query in a dialog; the assistant's own answer would follow. */
    public void ask(String query, String dialogId) {
    }

    /** Shows an instruction; returns it as handled. */
    public Object dispatch(Instruction instruction) {
        received.add(instruction);
        return instruction;
    }

    /** The float screen showing the card leaves the window. */
    public void onDetachedFromWindow() {
    }

    /** The float screen showing the card comes back. */
    public void onResume() {
    }

    /** Speaks a reply; returns whether it was handled. */
    public boolean playTts(String text) {
        return false;
    }
}
