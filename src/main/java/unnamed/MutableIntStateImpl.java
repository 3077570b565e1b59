/*
 * Snapshot-aware integer state: the value lives in a chain of IntStateRecord objects starting at
 * head, and reads and writes go through SnapshotKernel so each snapshot sees its own record. The
 * boxed getValue and setValue delegate to the int accessors. The structural policy and
 * mergeRecords decide how writes from different snapshots are reconciled.
 */
package unnamed;

public abstract class MutableIntStateImpl extends SnapshotStateObject implements SnapshotPolicyHolder, StateHolder, MutableState2 {
    public IntStateRecord head;

    @Override
    public final StatePolicy getPolicy() {
        return Policies.structural;
    }

    public final int intValue3() {
        // SnapshotKernel.readable picks the record visible to the current snapshot.
        return ((IntStateRecord) SnapshotKernel.readable(this.head, this)).value;
    }

    @Override
    public final LinkedEntry mergeRecords(LinkedEntry previous, LinkedEntry current, LinkedEntry applied) {
        IntStateRecord currentRecord = (IntStateRecord) current;
        IntStateRecord appliedRecord = (IntStateRecord) applied;
        // Two snapshots that wrote the same value merge to the current record; differing values
        // return null, leaving no merged record.
        if (currentRecord.value == appliedRecord.value) {
            return current;
        }
        return null;
    }

    public final void setIntValue(int value) {
        SnapshotHandle snapshot;
        IntStateRecord currentRecord = (IntStateRecord) SnapshotKernel.current(this.head);
        // Writing the value already visible is a no-op: setIntValue(5) when the value is 5 takes
        // no lock and sends no write notification.
        if (currentRecord.value != value) {
            IntStateRecord record = this.head;
            Object lock = SnapshotKernel.lock;
            // Obtaining the writable record and assigning the value happen together under
            // SnapshotKernel.lock; notifyWrite runs only after the lock is released.
            synchronized (lock) {
                snapshot = SnapshotKernel.currentSnapshot();
                IntStateRecord writable = (IntStateRecord) SnapshotKernel.writableRecord(record, this, snapshot, currentRecord);
                writable.value = value;
            }
            SnapshotKernel.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final LinkedEntry getFirstStateRecord() {
        return this.head;
    }

    @Override
    public final void assign(LinkedEntry value) {
        this.head = (IntStateRecord) value;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(intValue3());
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        // Uses SnapshotKernel.current rather than intValue3, so it shows the current record's
        // value.
        return "MutableIntState(value=" + ((IntStateRecord) SnapshotKernel.current(this.head)).value + ")@" + hashCode();
    }
}
