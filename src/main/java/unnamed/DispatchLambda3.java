/*
 * Single-argument lambda capturing one long, with classId choosing the behavior. Ids 0, 4, 5 and
 * the default draw with that long passed into the draw calls; 1 resumes a pending continuation
 * with a callback's result; 2 sets cursor handle semantics at that position; 3 tests whether an
 * item's key equals it.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda3 implements Function1 {
    public final int classId;
    public final long value;

    public DispatchLambda3(int i, long j) {
        this.classId = i;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        boolean z = false;
        long value = this.value;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                androidx.compose.ui.draw.b cacheScope = (androidx.compose.ui.draw.b) obj;
                // The radius is half the float stored in the upper 32 bits of cacheScope.b.b();
                // for example, the bits for 48.0f give a radius of 24.0.
                float radius = Float.intBitsToFloat((int) (cacheScope.b.b() >> 32)) / 2.0f;
                DrawCache cache = DrawCacheHelpers.prepare(cacheScope, radius);
                ColorDrawLambda colorLambda = new ColorDrawLambda(5, value);
                return cacheScope.e(new CacheDrawLambda(radius, cache, colorLambda, 0));
            case 1:
                PendingCallback pending = (PendingCallback) obj;
                Function1 callback = pending.callback;
                // If either the callback or the continuation is missing, nothing is resumed.
                if (callback != null) {
                    ContinuationHandle continuation = pending.continuation;
                    if (continuation != null) {
                        Object result;
                        // A throwing callback becomes Result.Failure, so the continuation resumes
                        // with the error instead of it escaping this invoke.
                        try {
                            result = callback.invoke(value);
                        } catch (Throwable e) {
                            result = new Result.Failure(e);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return unit;
            case 2:
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                androidx.compose.ui.semantics.g handleInfoKey = SelectionSemantics.HANDLE_INFO_KEY;
                Handle handle = Handle.Cursor;
                SelectionHandleAnchor selectionHandleAnchor = SelectionHandleAnchor.Middle;
                long position = this.value;
                receiver.set(handleInfoKey, new HandleInfo(handle, position, selectionHandleAnchor, true));
                return unit;
            case 3:
                KeyedItem item = (KeyedItem) obj;
                item.getClass();
                // This is plain long equality, boxed into a Boolean because Function1 returns an
                // Object.
                if (item.key == value) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                androidx.compose.ui.graphics.drawscope.a drawScope = (androidx.compose.ui.graphics.drawscope.a) obj;
                drawScope.getClass();
                androidx.compose.ui.graphics.drawscope.a.e0(drawScope, this.value, 0L, 0.0f, null, 0, 126);
                return unit;
            case 5:
                androidx.compose.ui.graphics.drawscope.a pathScope = (androidx.compose.ui.graphics.drawscope.a) obj;
                pathScope.getClass();
                // The upper and lower 32 bits of pathScope.b() hold width and height as float
                // bits; for example, a packed 100.0f by 40.0f gives width 100 and height 40.
                float width = Float.intBitsToFloat((int) (pathScope.b() >> 32));
                float height = Float.intBitsToFloat((int) (pathScope.b() & 4294967295L));
                float fiveDp = pathScope.D0(5.0f);
                float eightDp = pathScope.D0(8.0f);
                float fourDp = pathScope.D0(4.0f);
                float twoDp = pathScope.D0(2.0f);
                PathBuilder pathBuilder = PathFactory.create();
                // The path starts at (width, height) and runs right to width + fiveDp, bending
                // through a twoDp curve at the bottom corner and a fourDp curve at the top. It
                // then returns left at height - eightDp and closes, so the shape sits outside the
                // right edge, eightDp tall and fiveDp wide.
                pathBuilder.moveTo(width, height);
                float edgeX = width + fiveDp;
                pathBuilder.lineTo(edgeX - twoDp, height);
                pathBuilder.path.quadTo(edgeX, height, edgeX, height - twoDp);
                float topY = height - eightDp;
                pathBuilder.lineTo(edgeX, fourDp + topY);
                pathBuilder.path.quadTo(edgeX, topY, edgeX - fourDp, topY);
                pathBuilder.lineTo(width, topY);
                pathBuilder.path.close();
                androidx.compose.ui.graphics.drawscope.a.u0(pathScope, pathBuilder, value, null, 60);
                return unit;
            default:
                androidx.compose.ui.graphics.drawscope.a fillScope = (androidx.compose.ui.graphics.drawscope.a) obj;
                fillScope.getClass();
                androidx.compose.ui.graphics.drawscope.a.e0(fillScope, value, 0L, 0.0f, null, 0, 126);
                return unit;
        }
    }
}
