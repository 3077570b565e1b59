package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConnectionElement implements ContinuationBase {

    public final androidx.room.coroutines.c connection;
    /**
     * KEY is static, so every instance reports the same key from getKey.
     */
    public static final ComposerMarker KEY = new ComposerMarker(14);

    /**
     * connection must be non-null; getClass() throws NullPointerException on null before the field
     * is set.
     */
    public ConnectionElement(androidx.room.coroutines.c connection) {
        connection.getClass();
        this.connection = connection;
    }

    /**
     * Only this element is visited: function2 runs once with the accumulator and this.
     */
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final ChainedNode plus(ContextKey key) {
        return UiColorUtils.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ChainedNode combine(ChainedNode context) {
        return UiColorUtils.plusContext(this, context);
    }

    @Override
    public final ContinuationBase getElement(ContextKey key) {
        return UiColorUtils.getElementIfKey(this, key);
    }
}
