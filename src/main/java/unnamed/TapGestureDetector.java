package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class TapGestureDetector extends androidx.compose.foundation.a {
    public w04 pendingDown;
    public q12 pendingPointer;

    @Override
    public final void Z(r04 event, PointerEventPass pass, long boundsSize) {
        super.Z(event, pass, boundsSize);
        // With a press pending, the tap completes only if k41.l holds for every change. The first
        // change that fails it starts the cancel scan instead.
        if (pass == PointerEventPass.Main) {
            if (this.pendingDown != null) {
                List changes = event.a;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    if (!k41.l((w04) changes.get(i))) {
                        long touchPadding = B1(boundsSize);
                        int size1 = changes.size();
                        for (int i1 = 0; i1 < size1; i1++) {
                            w04 change = (w04) changes.get(i1);
                            // Any change with c() set, or caught by k41.G against the bounds and
                            // the B1 padding, cancels the press. Otherwise the press keeps
                            // waiting.
                            if (change.c() || k41.G(change, boundsSize, touchPadding)) {
                                resetGesture(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((w04) changes.get(0)).a();
                if (this.D) {
                    I = "recognized";
                    w04 down = this.pendingDown;
                    down.getClass();
                    D1(down.c, false);
                    K1();
                }
                this.pendingDown = null;
                return;
            }
            if (androidx.compose.foundation.gestures.v.g(event, true, false)) {
                w04 down = (w04) event.a.get(0);
                down.a();
                this.pendingDown = down;
                if (this.D) {
                    I = "waiting";
                    F1(down);
                    return;
                }
            }
        } else if (pass == PointerEventPass.Final) {
            if (this.pendingDown != null) {
                List changes = event.a;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    w04 change = (w04) changes.get(i);
                    // The pending change may carry c() itself; only a different change with it set
                    // cancels.
                    if (change.c() && change != this.pendingDown) {
                        resetGesture(false);
                        break;
                    }
                }
            }
            // Within an event Final runs after Main, so a recognized status set there is seen here
            // and put back to idle.
            if (k41.h(I, "recognized")) {
                I = "idle";
            }
        }
    }

    @Override
    public final void I0() {
        resetGesture(true);
    }

    @Override
    public final boolean I1(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void J1(KeyEvent keyEvent) {
        // Every key event runs K1, and I1 never claims one.
        K1();
    }

    @Override
    public final void y0(cb pointerInput, PointerEventPass pointerEventPass) {
        ArrayList changes = (ArrayList) pointerInput.c;
        G1();
        // The pp1 node is created and attached through v1 only once, on the first input while D is
        // set, and then kept in H.
        if (this.D && H == null) {
            pp1 node = new pp1(this);
            v1(node);
            H = node;
        }
        int i = 0;
        if (pointerEventPass == PointerEventPass.Main) {
            if (this.pendingPointer == null) {
                int size = changes.size();
                for (int i1 = 0; i1 < size; i1++) {
                    // A gesture starts when any change passes r41.h, but the first change is
                    // always the one flagged and recorded.
                    if (r41.h((q12) changes.get(i1))) {
                        q12 first = (q12) changes.get(0);
                        first.i = true;
                        this.pendingPointer = first;
                        if (this.D) {
                            I = "waiting";
                            E1(first);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            int size = changes.size();
            int i1 = 0;
            while (i1 < size) {
                q12 change = (q12) changes.get(i1);
                // Changes with i unset, h set and d unset are skipped. If every change is skipped,
                // the tap completes below.
                if (!change.i && change.h && !change.d) {
                    i1++;
                    continue;
                }
                float slop = ((k96) x00.r(this, androidx.compose.ui.platform.p.t)).f();
                int size1 = changes.size();
                for (int i2 = 0; i2 < size1; i2++) {
                    q12 other = (q12) changes.get(i2);
                    long position = other.c;
                    q12 pending = this.pendingPointer;
                    pending.getClass();
                    // Each change's distance from the pending press is compared with the slop from
                    // k96.f(). For example, a distance of 10 against a slop of 8 resets the
                    // gesture.
                    boolean outOfSlop = Math.abs(hm3.d(hm3.e(position, pending.c))) > slop;
                    if (other.i || outOfSlop) {
                        resetGesture(true);
                        return;
                    }
                }
                return;
            }
            ((q12) changes.get(0)).i = true;
            if (this.D) {
                I = "recognized";
                q12 pending = this.pendingPointer;
                pending.getClass();
                D1(pending.c, true);
                K1();
            }
            this.pendingPointer = null;
            return;
        }
        if (pointerEventPass == PointerEventPass.Final) {
            if (this.pendingPointer != null) {
                int size = changes.size();
                for (; i < size; i++) {
                    q12 change = (q12) changes.get(i);
                    if (change.i && change != this.pendingPointer) {
                        resetGesture(true);
                        break;
                    }
                }
            }
            if (k41.h(I, "recognized")) {
                I = "idle";
            }
        }
    }

    @Override
    public final void g0() {
        // If both source y and L exist, an ax1 wrapping L is sent to the source. L is then cleared
        // and the Z path is reset.
        nh3 source = this.y;
        if (source != null) {
            zw1 press = L;
            if (press != null) {
                source.b(new ax1(press));
            }
        }
        L = null;
        resetGesture(false);
    }

    public final void resetGesture(boolean z) {
        if (z) {
            this.pendingPointer = null;
        } else {
            this.pendingDown = null;
        }
        C1(z);
        I = "idle";
    }

    public TapGestureDetector(nh3 source, o12 indication, boolean z, boolean z2, String str, pi4 role, Function0 function0) {
        super(source, indication, z, z2, str, role, function0);
    }
}
