/*
 * Immutable conversation event carrying the id of a deleted active conversation, with value
 * equality on that id, so two instances with the same id are equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveConversationDeleted implements ConversationEvent {
    public final String conversationId;

    public ActiveConversationDeleted(String conversationId) {
        // A null id fails here with NullPointerException, so equals and hashCode can use the field
        // without null checks.
        conversationId.getClass();
        this.conversationId = conversationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveConversationDeleted)) {
            return false;
        }
        ActiveConversationDeleted activeConversationDeleted = (ActiveConversationDeleted) other;
        return Intrinsics.areEqual(this.conversationId, activeConversationDeleted.conversationId);
    }

    @Override
    public int hashCode() {
        return this.conversationId.hashCode();
    }

    @Override
    public String toString() {
        return "ActiveConversationDeleted(id=" + this.conversationId + ")";
    }
}
