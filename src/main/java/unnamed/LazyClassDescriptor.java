/*
 * Extends qx0 with a descriptor computed on first use: d() returns the value of lazyDescriptor,
 * built by an x2 wrapping this instance. In PUBLICATION mode, concurrent first calls may each run
 * the initializer, but only one result is kept. O and S_2 make a copy with the same container and
 * M() result under a new outer context.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyClassDescriptor extends qx0 implements se2 {
    public final ul2 lazyDescriptor = kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new x2(11, this));

    public LazyClassDescriptor(kotlin.reflect.jvm.internal.d container, a64 descriptor, md2 outerContext) {
        // Null arguments fail at getClass before the superclass constructor runs.
        container.getClass();
        descriptor.getClass();
        outerContext.getClass();
        super(container, descriptor, outerContext);
    }

    @Override
    public final pw0 O(md2 outerContext) {
        return new LazyClassDescriptor(this.p, M(), outerContext);
    }

    @Override
    public final qx0 S_2(md2 outerContext) {
        return new LazyClassDescriptor(this.p, M(), outerContext);
    }

    @Override
    public final ww0 d() {
        return (ww0) this.lazyDescriptor.getValue();
    }

    public LazyClassDescriptor(kotlin.reflect.jvm.internal.d container, String name, String signature) {
        name.getClass();
        super(container, name, signature);
    }
}
