/*
 * Holds one process-wide lazy value built by Initializers.lazyFactory in publication mode, so
 * concurrent first reads agree on one value.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyHolder2 {
    public static final LazyHolder2 INSTANCE = new LazyHolder2();
    public static final ValueHolder2 lazyValue = kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, Initializers.lazyFactory);
}
