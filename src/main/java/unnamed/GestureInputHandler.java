/*
 * Runs one of three pointer-input routines, chosen by the kind given at construction, and casts
 * state to the type that routine needs. Kind 0 wraps GestureCallbacks in a GestureCallbackLambda
 * and passes it to a call in the gestures package. Kind 1 passes a SelectionGestureState's
 * text-drag and mouse-selection observers to a selection-package call, and any other kind passes
 * two fields of a selection-package state object to that same call. Each branch returns the
 * coroutine-suspended marker as it is, and Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureInputHandler implements PointerInputEventHandler {

    public final int kind;

    /**
     * Its type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object state;

    public GestureInputHandler(final int kind, final Object state) {
        this.kind= kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final PointerScope $this$pointerInput, final Continuation $completion) {
        Object unit = Unit.INSTANCE;
        switch (this.kind)  {
            case 0: {
                GestureCallbacks handler = (GestureCallbacks)this.state;
                Object result = androidx.compose.foundation.gestures.v.f(
                        $this$pointerInput,
                        null,
                        null,
                        new GestureCallbackLambda(handler, 1),
                        $completion,
                        7
                );
                // Returning the marker hands control back to the coroutine machinery, which
                // resumes this call's caller later.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }
            case 1: {
                SelectionGestureState state = (SelectionGestureState)this.state;

                Object result = androidx.compose.foundation.text.selection.d.c(
                        $this$pointerInput,
                        state.textDragObserver,
                        state.mouseSelectionObserver,
                        $completion
                );
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }
            default: {
                androidx.compose.foundation.text.selection.j state = (androidx.compose.foundation.text.selection.j)this.state;
                Object result = androidx.compose.foundation.text.selection.d.c(
                        $this$pointerInput,
                        state.A,
                        state.z,
                        $completion
                );

                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }
        }
    }
}
