/*
 * InputConnectionWrapper subclass adding the handwriting-gesture calls, each forwarded to the
 * wrapped connection. The field is read once per call into a local; when it is null,
 * performHandwritingGesture does nothing and previewHandwritingGesture returns false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.jvm.functions.Function1;

public final class HandwritingInputConnection extends InputConnectionWrapper {

    
    public HandwritingInputConnection(InputConnection baseConnection, Function1 onExpires) {
        super(baseConnection, onExpires);
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
        // One read keeps the null check and the call on the same reference.
        InputConnection conn = this.connection;
        if (conn != null) {
            conn.performHandwritingGesture(gesture, executor, consumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal signal) {
        InputConnection conn = this.connection;
        if (conn != null) {
            return conn.previewHandwritingGesture(gesture, signal);
        }
        return false;
    }
}
