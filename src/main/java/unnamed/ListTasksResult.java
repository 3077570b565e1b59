/*
 * A deserialized result holding a task list, an optional next cursor and optional meta, with value
 * equality over all three fields.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableModel
public final class ListTasksResult implements SerializableMarker {
    public final List tasks;
    public final String nextCursor;
    public final McpRequest meta;
    /**
     * Only the tasks slot has a child serializer, created lazily in PUBLICATION mode; the cursor
     * and meta slots hold null.
     */
    public static final LazyValue[] childSerializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new ConstantValueProvider(28)), null, null};
    public static final ListTasksResultCompanion Companion = new ListTasksResultCompanion();

    /**
     * seenFields marks which fields were read: bit 1 for tasks, 2 for nextCursor and 4 for meta.
     * With seenFields = 5, tasks and meta are kept and nextCursor becomes null. Any value with bit
     * 1 clear fails through missingFieldError.
     */
    public ListTasksResult(int seenFields, List tasks, String nextCursor, McpRequest meta) {
        if (1 != (seenFields & 1)) {
            CommonHelpersKt.missingFieldError(seenFields, 1, ListTasksResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tasks = tasks;
        if ((seenFields & 2) == 0) {
            this.nextCursor = null;
        } else {
            this.nextCursor = nextCursor;
        }
        if ((seenFields & 4) == 0) {
            this.meta = null;
            return;
        }
        this.meta = meta;
    }

    @Override
    public final String toString() {
        return "ListTasksResult(tasks=" + this.tasks + ", nextCursor=" + this.nextCursor + ", meta=" + this.meta + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is (tasks * 31 + cursor) * 31 + meta, with 0 for a null cursor or meta; meta
        // contributes the hash of its values field.
        int tasksHash = this.tasks.hashCode() * 31;
        String nextCursor = this.nextCursor;
        int combined = (tasksHash + (nextCursor == null ? 0 : nextCursor.hashCode())) * 31;
        McpRequest meta = this.meta;
        return combined + (meta != null ? meta.values.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListTasksResult)) {
            return false;
        }
        ListTasksResult that = (ListTasksResult) other;
        if (!FormatSizeIcons.areEqual(this.tasks, that.tasks)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(this.meta, that.meta)) {
            return false;
        }
        return true;
    }
}
