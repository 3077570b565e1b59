/*
 * Immutable value that pairs a job with a start entry id and a stop cause, and builds its
 * equality, hash and text form from all three fields.
 */
package unnamed;

import com.elsalix.okia.event.StopCause;

public final class ActiveTurn {

    public final yu0 job;

    public final String startEntryId;

    public final StopCause stopCause;

    public ActiveTurn(yu0 job, String str, StopCause stopCause) {
        this.job = job;
        this.startEntryId = str;
        this.stopCause = stopCause;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveTurn)) {
            return false;
        }
        ActiveTurn activeTurn = (ActiveTurn) obj;
        return this.job.equals(activeTurn.job) && k41.h(this.startEntryId, activeTurn.startEntryId) && this.stopCause == activeTurn.stopCause;
    }

    public final int hashCode() {
        // The three fields are folded with multiplier 31, job first. A null entry id or stop cause
        // adds 0, so job is the only field whose null would throw here.
        int iHashCode = this.job.hashCode() * 31;
        String str = this.startEntryId;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        StopCause stopCause = this.stopCause;
        return iHashCode2 + (stopCause != null ? stopCause.hashCode() : 0);
    }

    public final String toString() {
        return "ActiveTurn(job=" + this.job + ", startEntryId=" + this.startEntryId + ", stopCause=" + this.stopCause + ")";
    }
}
