/*
 * Per-turn rendering record keyed by a turn id and a dialog id. It tracks the text rendered so far
 * and whether the first chunk and the finalization have been reported.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class XiaoaiRenderSession {

    public final long turnId;

    public final String dialogId;

    /**
     * The text and both flags are mutable and take part in equals and hashCode, so changing them
     * changes the hash. Do not mutate an instance while it serves as a key in a hash-based set or
     * map.
     */
    public String renderedText;
    public boolean firstChunkReported;
    public boolean finalizedReported;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XiaoaiRenderSession)) {
            return false;
        }
        XiaoaiRenderSession xiaoaiRenderSession = (XiaoaiRenderSession) obj;
        // renderedText must stay non-null, because equals and hashCode call methods on it
        // directly.
        return this.turnId == xiaoaiRenderSession.turnId && Intrinsics.areEqual(this.dialogId, xiaoaiRenderSession.dialogId) && this.renderedText.equals(xiaoaiRenderSession.renderedText) && this.firstChunkReported == xiaoaiRenderSession.firstChunkReported && this.finalizedReported == xiaoaiRenderSession.finalizedReported;
    }

    @Override
    public final int hashCode() {
        int d = ((Long.hashCode(this.turnId) * 31 + this.dialogId.hashCode()) * 31 + this.renderedText.hashCode()) * 31;
        int a = (d + Boolean.hashCode(this.firstChunkReported)) * 31;
        return Boolean.hashCode(this.finalizedReported) + a;
    }

    @Override
    public final String toString() {
        long j = this.turnId;
        String str = this.dialogId;
        String str2 = this.renderedText;
        boolean z = this.firstChunkReported;
        boolean z2 = this.finalizedReported;
        return "XiaoaiRenderSession(turnId=" + j + ", dialogId=" + str + ", renderedText=" + str2 + ", firstChunkReported="
                + z + ", finalizedReported=" + z2 + ")";
    }

    public XiaoaiRenderSession(long j, String str) {
        // A null dialog id fails here; every session starts with empty text and both flags false.
        str.getClass();
        this.turnId = j;
        this.dialogId = str;
        this.renderedText = "";
        this.firstChunkReported = false;
        this.finalizedReported = false;
    }
}
