/*
 * Contract for tracking pointers by id: feed events, register presses, ask whether a pointer is
 * pressed or released, and reset.
 */
package unnamed;

public interface PointerInputHandler {
    boolean handleEvent(long pointerId, AdjustmentMode event, int changes);

    boolean onPointerDown(long pointerId, AdjustmentMode event);

    boolean isPressed(long pointerId);

    boolean isReleased(long pointerId);

    void reset();
}
