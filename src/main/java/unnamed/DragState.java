package unnamed;

public final class DragState {
    /**
     * The pressed flag is observable state starting at false. The drag fields are plain mutable
     * fields.
     */
    public final MutableState2 pressedState = androidx.compose.runtime.g.i(Boolean.FALSE);
    public boolean isDragging;
    public float dragOffset;
}
