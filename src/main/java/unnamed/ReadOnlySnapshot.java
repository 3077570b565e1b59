/*
 * Read-only snapshot that lives under a parent snapshot: it offers an optional read observer,
 * reports no write observer and throws on any write. The constructor tells the parent that a
 * nested snapshot is active, and dispose reports back to the parent, so each instance must be
 * disposed once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Snapshot {

    @org.jetbrains.annotations.Nullable
    public final Function1 readObserver;

    @org.jetbrains.annotations.NotNull
    public final Snapshot parentSnapshot;

    public ReadOnlySnapshot(long id, androidx.compose.runtime.snapshots.a invalid, @org.jetbrains.annotations.Nullable Function1 readObserver, @org.jetbrains.annotations.NotNull Snapshot parentSnapshot) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parentSnapshot = parentSnapshot;
        parentSnapshot.onNestedActivated();
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public final Function1 getReadObserver() {
        return readObserver;
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public final Function1 getWriteObserver() {
        return null;
    }

    @java.lang.Override
    public final boolean isReadOnly() {
        return true;
    }

    @java.lang.Override
    public final void setValue(@org.jetbrains.annotations.NotNull StateObject previous) {
        SnapshotRegistry registry = Snapshots.registry;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    // Not supported by a read-only snapshot.
    @java.lang.Override
    public final void onNestedActivated() {
        Failures.unsupported();
        throw null;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Snapshot takeNestedSnapshot(@org.jetbrains.annotations.Nullable Function1 current) {
        // The result reuses this id and invalid set and the same parent, so it is a sibling rather
        // than a child, and its constructor activates the parent again.
        return new ReadOnlySnapshot(id, invalid, Snapshots.mergeReadObservers(current, readObserver, true), parentSnapshot);
    }

    @java.lang.Override
    public final void dispose() {
        Snapshot parent = this.parentSnapshot;
        // The disposed flag turns repeat calls into no-ops, so the parent receives one
        // onNestedDispose per instance.
        if (!disposed) {
            // When the ids match, closeAndReleasePinning is skipped and only the locked release
            // below runs.
            if (id != parent.getId()) {
                closeAndReleasePinning();
            }
            parent.onNestedDispose();
            disposed = true;
            synchronized (Snapshots.lock) {
                releasePinnedSnapshotLocked();
            }
        }
    }

    @java.lang.Override
    public final void applyChanges() {

    }

    // Not supported by a read-only snapshot.
    @java.lang.Override
    public final void onNestedDispose() {
        Failures.unsupported();
        throw null;
    }
}
