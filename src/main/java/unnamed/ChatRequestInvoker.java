/*
 * A deferred call that sends one chat request through the conversation's MultiRoleAdapter. On
 * invoke it reads the chat session's current model config, or null when there is no state, and
 * copies requestSettings twice: first carrying that config, then carrying a fresh clock.now()
 * reading. The result goes to invokeSubstitution.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChatRequestInvoker implements Function0 {
    public final ConversationState conversationState;
    public final ChatSession chatSession;
    public final ChatRequest chatRequest;
    public final RequestSettings requestSettings;
    public final ClockSource clock;

    public ChatRequestInvoker(ConversationState conversationState, ChatRequest chatRequest, RequestSettings requestSettings, ChatSession chatSession, ClockSource clockSource) {
        this.conversationState = conversationState;
        this.chatRequest = chatRequest;
        this.requestSettings = requestSettings;
        this.chatSession = chatSession;
        this.clock = clockSource;
    }

    @Override
    public final Object invoke() {
        MultiRoleAdapter adapter = (MultiRoleAdapter) this.conversationState.adapter;
        SessionState state = this.chatSession.getState();
        ModelConfig modelConfig = state != null ? state.getModelConfig() : null;
        // The copies are made at call time rather than at construction, so the model config and
        // the timestamp reflect the moment of invocation.
        return adapter.invokeSubstitution(this.chatRequest,
                RequestSettings.copy(RequestSettings.copy(this.requestSettings, null, false, null, modelConfig, 31), null,
                        this.clock.now(), null, null, 59));
    }
}
