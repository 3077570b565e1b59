/*
 * Value object holding a conversation's id, an optional leaf id, the history list and an optional
 * live state. Equality and hashing cover all four fields. id and history are dereferenced directly
 * in equals and hashCode, so they must be non-null there.
 */
package unnamed;

import com.elsalix.okia.conversation.LiveState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Conversation {
    public final String id;
    public final String leafId;
    public final ArrayList history;
    public final LiveState live;

    public Conversation(String str, String str2, ArrayList arrayList, LiveState liveState) {
        this.id = str;
        this.leafId = str2;
        this.history = arrayList;
        this.live = liveState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Conversation)) {
            return false;
        }
        Conversation conversation = (Conversation) obj;
        // Intrinsics.areEqual handles the nullable leafId and live. history is compared element by
        // element through ArrayList.equals.
        return this.id.equals(conversation.id) && Intrinsics.areEqual(this.leafId, conversation.leafId) && this.history.equals(conversation.history) && Intrinsics.areEqual(this.live, conversation.live);
    }

    public final int hashCode() {
        // Uses a 31-multiplier chain: ((id*31 + leaf)*31 + history)*31 + live. A null leafId or
        // live contributes 0.
        int idHash = this.id.hashCode() * 31;
        String str = this.leafId;
        int iHashCode = (idHash + (str == null ? 0 : str.hashCode())) * 31;
        ArrayList arrayList = this.history;
        int iHashCode2 = (iHashCode + arrayList.hashCode()) * 31;
        LiveState liveState = this.live;
        return iHashCode2 + (liveState != null ? liveState.hashCode() : 0);
    }

    public final String toString() {
        return "Conversation(id=" + this.id + ", leafId=" + this.leafId + ", history=" + this.history + ", live=" + this.live + ")";
    }
}
