package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.Continuation;

/**
 * Tracks the interactions that are still active in a snapshot list. Start events add themselves,
 * and end events remove the start they name as origin.
 */
public final class ChangeCollector implements ValueCollector {
    public final int kind;
    public final SnapshotStateList list;

    public ChangeCollector(SnapshotStateList snapshotStateList, int i) {
        this.kind = i;
        this.list = snapshotStateList;
    }

    @Override
    public final Object onValue(Object obj, Continuation collectLatest) {
        int i = this.kind;
        SnapshotStateList list = this.list;
        UnitObject unit = UnitObject.INSTANCE;
        switch (i) {
            // Kind 0 handles hover, press and MarkerImpl events but no drags; every other kind
            // handles press, drag and MarkerImpl events but no hover.
            case 0:
                UiInteraction change = (UiInteraction) obj;
                if (change instanceof HoverEnter) {
                    list.add((HoverEnter) change);
                } else if (change instanceof HoverExit) {
                    // Removing an origin that is no longer in the list leaves the list unchanged.
                    list.remove(((HoverExit) change).origin);
                } else if (change instanceof MarkerImpl) {
                    list.add((MarkerImpl) change);
                } else if (change instanceof FocusLost) {
                    list.remove(((FocusLost) change).origin);
                } else if (change instanceof PressStart) {
                    list.add((PressStart) change);
                } else if (change instanceof PressRelease) {
                    list.remove(((PressRelease) change).origin);
                } else if (change instanceof ScopeHandle2) {
                    list.remove(((ScopeHandle2) change).origin);
                }
                // Event types not listed fall through and change nothing.
                return unit;
            default:
                UiInteraction anchor = (UiInteraction) obj;
                if (anchor instanceof MarkerImpl) {
                    list.add((MarkerImpl) anchor);
                } else if (anchor instanceof FocusLost) {
                    list.remove(((FocusLost) anchor).origin);
                } else if (anchor instanceof PressStart) {
                    list.add((PressStart) anchor);
                } else if (anchor instanceof PressRelease) {
                    list.remove(((PressRelease) anchor).origin);
                } else if (anchor instanceof ScopeHandle2) {
                    list.remove(((ScopeHandle2) anchor).origin);
                } else if (anchor instanceof DragStart) {
                    list.add((DragStart) anchor);
                } else if (anchor instanceof DragStop) {
                    list.remove(((DragStop) anchor).origin);
                } else if (anchor instanceof DragCancel) {
                    list.remove(((DragCancel) anchor).origin);
                }
                return unit;
        }
    }
}
