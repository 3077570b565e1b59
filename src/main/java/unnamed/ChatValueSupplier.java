/*
 * Supplies a value from a ChatEngine on demand, with label choosing which one: 0 returns the
 * config produced by the engine's configSupplier, and any other label returns the current state
 * value of the engine's session.
 */
package unnamed;

import com.elsalix.zafiro.chat.ChatEngine;
import kotlin.jvm.functions.Function0;

public final class ChatValueSupplier implements Function0 {

    public final int label;

    public final ChatEngine chat;

    public ChatValueSupplier(ChatEngine chat, int label) {
        this.label = label;
        this.chat = chat;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                final ChatEngine engine = this.chat;
                ConfigSupplier supplier = engine.configSupplier;
                // An engine with no supplier, or no session in the other branch, yields null.
                if (supplier != null) {
                    return (ChatConfig) supplier.invoke();
                }
                return null;
            default:
                ChatEngine wrapper = this.chat;
                ChatSession session = wrapper.session;
                if (session != null) {
                    return session.state.value;
                }
                return null;
        }
    }
}
