/*
 * Drag gesture state: a snapshot-observable pressed flag starting false, plus a dragging flag and
 * offset that snapshots do not observe.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class DragState {
    public final MutableState pressedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public boolean isDragging;
    public float dragOffset;
}
