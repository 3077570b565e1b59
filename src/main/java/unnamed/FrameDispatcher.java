/*
 * Serves as both a Choreographer frame callback and a Runnable for the dispatcher it wraps. On a
 * frame it swaps the dispatcher's two callback lists while holding the monitor in field m, then
 * runs the swapped-out list outside it. The Runnable path unregisters the frame callback when
 * field o is empty.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {
    public final androidx.compose.ui.platform.i androidView;

    public FrameDispatcher(androidx.compose.ui.platform.i dispatcher) {
        this.androidView = dispatcher;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        androidx.compose.ui.platform.i dispatcher = this.androidView;
        dispatcher.l.removeCallbacks(this);
        androidx.compose.ui.platform.i.r(dispatcher);
        androidx.compose.ui.platform.i lockedDispatcher = this.androidView;
        ArrayList arrayList;
        // Swap the pending and spare callback lists under the lock, then run them outside it
        synchronized (lockedDispatcher.m) {
            // With r already cleared, the lists are left untouched and no callback runs this
            // frame.
            if (!lockedDispatcher.r) {
                return;
            }
            lockedDispatcher.r = false;
            arrayList = lockedDispatcher.o;
            lockedDispatcher.o = lockedDispatcher.p;
            lockedDispatcher.p = arrayList;
        }
        // The swapped-out list no longer sits in field o, so anything added to o while these
        // callbacks run does not change this loop.
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ((Choreographer.FrameCallback) arrayList.get(index)).doFrame(frameTimeNanos);
        }
        // Cleared so it can serve as the empty spare list on the next swap.
        arrayList.clear();
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.compose.ui.platform.i dispatcher = this.androidView;
        androidx.compose.ui.platform.i.r(dispatcher);
        androidx.compose.ui.platform.i lockedDispatcher = this.androidView;
        synchronized (lockedDispatcher.m) {
            // The frame callback is removed and r reset only when o is empty; otherwise frame
            // delivery stays registered.
            if (lockedDispatcher.o.isEmpty()) {
                lockedDispatcher.k.removeFrameCallback(this);
                lockedDispatcher.r = false;
            }
        }
    }
}
