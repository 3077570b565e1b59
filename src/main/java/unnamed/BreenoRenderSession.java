/*
 * Holds per-turn state keyed by a turn id, room id and record id, plus a bean and two progress
 * flags that start empty and can be changed after construction. Equality, hashing and the string
 * form cover every field, including the mutable ones.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BreenoRenderSession {
    public final long turnId;
    public final String roomId;
    public final String recordId;
    /**
     * The bean starts null and both flags start false. All three are public and mutable, so any
     * holder may change them.
     */
    public Object bean;
    public boolean isFirstInsertDone;
    public boolean isThinkingAnimInitialized;

    public BreenoRenderSession(long turnId, String roomId, String recordId) {
        // Fails fast with a NullPointerException when roomId is null.
        roomId.getClass();
        this.turnId = turnId;
        this.roomId = roomId;
        this.recordId = recordId;
        this.bean = null;
        this.isFirstInsertDone = false;
        this.isThinkingAnimInitialized = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BreenoRenderSession)) {
                return false;
            }
            BreenoRenderSession breenoRenderSession = (BreenoRenderSession) obj;
            // Because bean and both flags take part in equals and hashCode, changing any of them
            // after an instance is placed in a hash-based collection makes it unfindable there.
            if (this.turnId != breenoRenderSession.turnId || !Intrinsics.areEqual(this.roomId, breenoRenderSession.roomId) || !this.recordId.equals(breenoRenderSession.recordId) || !Intrinsics.areEqual(this.bean, breenoRenderSession.bean) || this.isFirstInsertDone != breenoRenderSession.isFirstInsertDone || this.isThinkingAnimInitialized != breenoRenderSession.isThinkingAnimInitialized) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = CodeHelpers.hashString(CodeHelpers.hashString(Long.hashCode(this.turnId) * 31, this.roomId, 31), this.recordId, 31);
        Object bean = this.bean;
        int combined = BooleanHashCombiner.combine((hash + (bean == null ? 0 : bean.hashCode())) * 31, 31, this.isFirstInsertDone);
        return Boolean.hashCode(this.isThinkingAnimInitialized) + combined;
    }

    @Override
    public final String toString() {
        Object bean = this.bean;
        boolean firstInsertDone = this.isFirstInsertDone;
        boolean thinkingAnimInitialized = this.isThinkingAnimInitialized;
        return "BreenoRenderSession(turnId=" + this.turnId + ", roomId=" + this.roomId + ", recordId=" + this.recordId + ", bean=" + bean
                + ", isFirstInsertDone=" + firstInsertDone + ", isThinkingAnimInitialized=" + thinkingAnimInitialized + ")";
    }
}
