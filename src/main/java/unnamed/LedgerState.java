/*
 * Holds one immutable ledger snapshot: a version, the last active time, three lists, a custom
 * envelope map, a dropped-days count and the send configuration. copy builds a new snapshot by
 * mixing fields from an existing one with the given arguments. equals and hashCode cover every
 * field in the same order.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public final class LedgerState {
    public final int droppedDays;
    public final Map<String, CustomValue> envelopeCustom;
    public final ActiveTime lastActive;
    public final List<LedgerPage> pages;
    public final List<String> seenEvents;
    public final List<LocalDate> deletedDays;
    public final SendConfig send;
    public final int version;

    public LedgerState(int version, ActiveTime lastActive, List<LedgerPage> pages, List<LocalDate> deletedDays, List<String> seenEvents,
                       Map<String, CustomValue> envelopeCustom, int droppedDays, SendConfig send) {
        // The three lists must not be null, and getClass throws if they are. lastActive may be
        // null, while envelopeCustom and send are dereferenced by equals and hashCode.
        pages.getClass();
        deletedDays.getClass();
        seenEvents.getClass();
        this.version = version;
        this.lastActive = lastActive;
        this.pages = pages;
        this.deletedDays = deletedDays;
        this.seenEvents = seenEvents;
        this.envelopeCustom = envelopeCustom;
        this.droppedDays = droppedDays;
        this.send = send;
    }

    // Copies state, taking each field whose bit is set in mask from state instead of the argument.
    public static LedgerState copy(LedgerState state, ActiveTime lastActive1, List pages1, List deletedDays1, List seenEvents1, Map envelopeCustom1, int droppedDays1, SendConfig send1, int mask) {
        int version2;
        ActiveTime lastActive2;
        List pages2;
        List deletedDays2;
        List seenEvents2;
        Map envelopeCustom2;
        int droppedDays2;
        SendConfig send2;
        // version is always taken from state, because no mask bit controls it. The bits are: 2 for
        // lastActive, 4 for pages, 8 for deletedDays, 16 for seenEvents, 32 for envelopeCustom, 64
        // for droppedDays and 128 for send. For example, mask 6 keeps lastActive and pages from
        // state and takes the rest from the arguments.
        version2 = state.version;
        if ((mask & 2) != 0) {
            lastActive2 = state.lastActive;
        } else {
            lastActive2 = lastActive1;
        }
        if ((mask & 4) != 0) {
            pages2 = state.pages;
        } else {
            pages2 = pages1;
        }
        if ((mask & 8) != 0) {
            deletedDays2 = state.deletedDays;
        } else {
            deletedDays2 = deletedDays1;
        }
        if ((mask & 16) != 0) {
            seenEvents2 = state.seenEvents;
        } else {
            seenEvents2 = seenEvents1;
        }
        if ((mask & 32) != 0) {
            envelopeCustom2 = state.envelopeCustom;
        } else {
            envelopeCustom2 = envelopeCustom1;
        }
        if ((mask & 64) != 0) {
            droppedDays2 = state.droppedDays;
        } else {
            droppedDays2 = droppedDays1;
        }
        if ((mask & 128) != 0) {
            send2 = state.send;
        } else {
            send2 = send1;
        }
        // The constructor's null checks still apply, so a null list argument whose bit is clear
        // throws here.
        return new LedgerState(version2, lastActive2, pages2, deletedDays2, seenEvents2, envelopeCustom2, droppedDays2, send2);
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LedgerState)) {
            return false;
        }
        LedgerState ledgerState = (LedgerState) other;
        if (this.version != ledgerState.version) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastActive, ledgerState.lastActive)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pages, ledgerState.pages)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedDays, ledgerState.deletedDays)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.seenEvents, ledgerState.seenEvents)) {
            return false;
        }
        if (!this.envelopeCustom.equals(ledgerState.envelopeCustom)) {
            return false;
        }
        if (this.droppedDays != ledgerState.droppedDays) {
            return false;
        }
        if (!this.send.equals(ledgerState.send)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Combines the fields with the multiplier 31 in the same order that equals compares them.
        // A null lastActive contributes 0.
        int iHashInt = Integer.hashCode(this.version) * 31;
        ActiveTime lastActive = this.lastActive;
        int hashCode = (iHashInt + (lastActive == null ? 0 : lastActive.hashCode())) * 31;
        List list = this.pages;
        int iB = (list.hashCode() + hashCode) * 31;
        List list2 = this.deletedDays;
        int iB2 = (list2.hashCode() + iB) * 31;
        List list3 = this.seenEvents;
        int iB3 = (list3.hashCode() + iB2) * 31;
        Map map = this.envelopeCustom;
        return this.send.hashCode() + (this.droppedDays + (iB3 + map.hashCode()) * 31) * 31;
    }

    @Override public String toString() {
        return "LedgerState(v=" + version + ", lastActive=" + lastActive + ", pages=" + pages + ", deletedDays="
                + deletedDays + ", seenEvents=" + seenEvents + ", envelopeCustom=" + envelopeCustom
                + ", droppedDays=" + droppedDays + ", send=" + send + ")";
    }
}
