/*
 * Acts as a single coroutine context element for one ThreadLocal and the value it should hold.
 * Lookups and removal match only its own key, which wraps the ThreadLocal. replaceValue and
 * setValue let a caller install the value and later put the previous one back.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements ContinuationBase {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContinuationBase get(ContextKey key) {
        // Returns this element only for its own key and null for any other, as a one-element
        // context would.
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ChainedNode minusKey(ContextKey key) {
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final ChainedNode plus(ChainedNode context) {
        return UiColorUtils.plusContext(this, context);
    }

    public final void setValue(Object value) {
        this.threadLocal.set(value);
    }

    // Installs this element's value and returns the previous one.
    public final Object replaceValue() {
        // Passing the returned value to setValue restores the thread-local to what it was before
        // this call.
        ThreadLocal threadLocal = this.threadLocal;
        Object previous = threadLocal.get();
        threadLocal.set(this.value);
        return previous;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
