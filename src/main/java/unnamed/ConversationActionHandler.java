/*
 * Two-argument callback bound to a ConversationHistoryViewModel. p0 is the conversation id, and
 * kind chooses the intent: 0 sends an UpdatePromptIntent with p1 as the new prompt, any other
 * value a ToggleEnabledIntent with p1 as the flag. It always returns CompletionMarker.INSTANCE.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent;

import kotlin.Unit;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel;

import kotlin.jvm.functions.Function2;

public final class ConversationActionHandler implements Function2 {
    public final int kind;
    public final ConversationHistoryViewModel handler;

    public ConversationActionHandler(ConversationHistoryViewModel conversationHistoryViewModel, int kind) {
        this.kind = kind;
        this.handler = conversationHistoryViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit done = Unit.INSTANCE;
        ComposeMviViewModel handler = this.handler;
        String id = (String) p0;
        // p1 must be a String for kind 0 and a Boolean otherwise, or the cast throws
        // ClassCastException. A null id or prompt throws NullPointerException before any intent is
        // sent.
        switch (kind) {
            case 0: {
                String newPrompt = (String) p1;
                id.getClass();
                newPrompt.getClass();
                handler.sendIntent(new ConversationHistoryIntent.Rename(id, newPrompt));
                return done;
            }
            default: {
                boolean enabled = (Boolean) p1;
                id.getClass();
                handler.sendIntent(new ConversationHistoryIntent.SetPinned(id, enabled));
                return done;
            }
        }
    }
}
