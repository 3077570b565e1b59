package unnamed;

import androidx.activity.result.ActivityResultCallback;
import com.jcraft.jsch.JSchException;
import com.elsalix.okia.mcp.McpProtocolException;
import com.elsalix.zafiro.business.application.ApplicationServiceImpl;
import com.elsalix.zafiro.business.application.RuntimeDialogResult;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Shared throw helpers, plus callbacks that deliver a permission result to the
 * installed application service.
 */
public final class ThrowingPermissionHandler implements ActivityResultCallback<Boolean>, DoubleTransform {

    /**
     * Every helper below builds its message by appending its arguments to the prefix and always
     * throws; none returns normally.
     */
    public static void throwIllegalState(String s, Object o) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(s1);
    }

    public static void illegalState(String s, Object o) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(s1);
    }

    /**
     * A closing quote is appended, so a prefix "Unknown '" with "x" gives "Unknown 'x'".
     */
    public static void throwIllegalStateQuoted(String s, Object o) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append('\'').toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * i is appended as a character, so 41 appends ')'.
     */
    public static void throwIllegalArgumentWithChar(int i, Object o, String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append((char) i).toString());
    }

    public static void throwAssertionError(Object o, Object o1, String s) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new AssertionError(s1);
    }

    public static void throwUnsupported(String s) {
        throw new UnsupportedOperationException(s);
    }

    public static void throwIllegalArgument(String s, Object o) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void throwIllegalArgumentOfThreeWithChar(String s, Object o, Object o1, Object o2, int i) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).append(o2).append((char) i)
                .toString());
    }

    public static void throwIllegalArgumentOfFour(String s, Object o, Object o1, Object o2, Object o3) {
        String s1 = new StringBuilder(s).append(o).append(o1).append(o2).append(o3).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void throwRuntime(String s, Throwable e) {
        throw new RuntimeException(s, e);
    }

    public static void throwIllegalStateWithNumber(StringBuilder builder, int i) {
        builder.append(i);
        String s = builder.toString();
        throw new IllegalStateException(s);
    }

    public static void throwIllegalStateWithItem(StringBuilder builder, Object o) {
        // Appends ", " and then the item after whatever the builder already holds.
        builder.append(", ");
        builder.append(o);
        String s = builder.toString();
        throw new IllegalStateException(s);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentOf(Object o, Object o1, String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).toString());
    }

    public static void throwIo(String s) {
        try {
            // The checked exception escapes undeclared through sneakyThrow, so callers need no
            // throws clause.
            throw new IOException(s);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwReflectionError(String s, Object o) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new KotlinReflectionInternalError(s1);
    }

    public static void throwIndexOutOfBounds(StringBuilder builder, int i) {
        builder.append(i);
        String s = builder.toString();
        throw new IndexOutOfBoundsException(s);
    }

    public static void illegalArgumentOf(Object o, Object o1, String s) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void throwJSch(String s) {
        try {
            throw new JSchException(s);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void reflectionError(String s, Object o) {
        throw new KotlinReflectionInternalError(new StringBuilder(s).append(o).toString());
    }

    public static void argumentErrorOf(Object o, Object o1, String s) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void stateError(String s, Object o) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(s1);
    }

    public static void throwIllegalStateOf(Object o, Object o1, String s) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalStateException(s1);
    }

    public static void throwMcpProtocol(String s, Object o) {
        try {
            throw new McpProtocolException(new StringBuilder(s).append(o).toString(), null, null, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void illegalArgument(String s, Object o) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).toString());
    }

    // Completes the pending runtime dialog with a granted or denied result
    @Override
    public void onActivityResult(Boolean isGranted) {
        // A non-Boolean argument fails this cast; a null one fails when it is unboxed below.
        Boolean bool = isGranted;
        // The service is looked up by its KClass in the shared registry; a missing entry or one of
        // another type counts as not installed.
        Map map = ServiceRegistry.getServices();
        Object service = map.get(Reflection.getOrCreateKotlinClass(ApplicationServiceImpl.class));
        if (!(service instanceof ApplicationServiceImpl)) {
            service = null;
        }
         if (service == null) {
             throw new IllegalStateException("Service " + Reflection.getOrCreateKotlinClass(ApplicationServiceImpl.class).getSimpleName() + " is not installed");
         } else {
             boolean isGranted_ = bool;
             ApplicationServiceImpl impl = (ApplicationServiceImpl) service;

             CancellableContinuation<? super RuntimeDialogResult> target;
            // Taking and clearing the pending dialog under the lock means only one result delivery
            // sees it; a second call finds null.
            synchronized (impl.lock) {
               target = impl.pendingDialog;
               impl.pendingDialog = null;
            }

             RuntimeDialogResult result = isGranted_ ? RuntimeDialogResult.GRANTED : RuntimeDialogResult.DENIED;
            // A dialog that is no longer active is dropped, not completed.
            if (target != null && target.isActive()) {
               target.resume(result, (Function1) null);
            }
         }
    }

    /** Always false. */
    public boolean shouldShowRationale() {
        return false;
    }

    /** Throws if the value is null. */
    public void requireNotNull(Object var) {
        // getClass() throws NullPointerException on null and has no other effect.
        var.getClass();
    }

    /** Returns the value unchanged. */
    @Override
    public double transform(double var) {
        return var;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
