/*
 * Base class that keeps an initializer, a context and a change callback, and at construction
 * builds a lazy value whose factory receives this instance.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LazyHolder {

    public final Function0 initializer;
    public final ValueHolder2 lazyValue;
    public final HolderContext context;
    public final Function1 onChange;

    public LazyHolder(Function0 initializer, HolderContext context, Function1 onChange) {
        this.initializer = initializer;
        this.context = context;
        this.onChange = onChange;
        // LazyThreadSafetyMode.NONE uses no locking, so this lazy value must be read from one
        // thread only.
        this.lazyValue = kotlin.a.a(LazyThreadSafetyMode.NONE, new vu3(this, 0));
        // A second lazy value is created but not kept.
        kotlin.a.a(LazyThreadSafetyMode.NONE, new vu3(this, 1));
    }
}
