/*
 * A LinkedEntry that carries a StateMap together with count and flags values.
 */
package unnamed;

public final class SnapshotRecord extends LinkedEntry {
    public int count;
    public int flags;
    public StateMap state;

    public SnapshotRecord(long key, StateMap state) {
        super(key);
        this.state = state;
    }

    @Override
    public final LinkedEntry findByKey(long key) {
        // Builds a fresh record for the given key that shares this record's state, with count and
        // flags starting at 0.
        return new SnapshotRecord(key, this.state);
    }

    @Override
    public final void setNext(LinkedEntry linkedEntry) {
        // Copies all three fields under Closeables.LOCK. The argument must be a SnapshotRecord, or
        // the cast throws.
        synchronized (Closeables.LOCK) {
            this.state = ((SnapshotRecord) linkedEntry).state;
            this.count = ((SnapshotRecord) linkedEntry).count;
            this.flags = ((SnapshotRecord) linkedEntry).flags;
        }
    }
}
