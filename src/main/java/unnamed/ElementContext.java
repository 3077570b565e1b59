/*
 * Context element keyed by the shared Key, ThemeStyles(18), holding an owner and an AtomicInteger
 * count that starts at 0. fold hands the accumulator and this element to the function. get, plus
 * and minusKey each delegate to a UiColorUtils helper, passing this element.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

public final class ElementContext implements ContinuationBase {
    public static final ThemeStyles Key;
    public final ContinuationSink owner;
    public final AtomicInteger refCount;

    public ElementContext(final ContinuationSink owner) {
        this.owner = owner;
        this.refCount = new AtomicInteger(0);
    }

    @Override
    public final Object fold(final Object o, final Function2 function2) {
        // A single-element fold: the function runs once, with o and this.
        return function2.invoke(o, this);
    }

    @Override
    public final ChainedNode get(final ContextKey key) {
        return UiColorUtils.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return ElementContext.Key;
    }

    @Override
    public final ChainedNode plus(final ChainedNode context) {
        return UiColorUtils.plusContext(this, context);
    }

    @Override
    public final ContinuationBase minusKey(final ContextKey key) {
        return UiColorUtils.getElementIfKey(this, key);
    }

    static {
        Key = new ThemeStyles(18);
    }
}
