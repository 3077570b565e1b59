/*
 * Compose content lambda that captures an enabled flag, a Disposable, a model and callbacks. Each
 * time it is invoked with a composer and an int of change bits, it either renders through
 * StringTools.INSTANCE.content or calls Q on the composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    public final boolean enabled;
    public final Disposable state;
    public final ContentModel model;
    public final ContentCallbacks callbacks;

    public ComposeContentLambda2(boolean enabled, Disposable state, ContentModel model, ContentCallbacks callbacks) {
        this.enabled = enabled;
        this.state = state;
        this.model = model;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        po1 composable = (po1) obj;
        int i = ((Integer) obj2).intValue();
        // N receives bit 0 of the int and whether its low two bits differ from 2, and its answer
        // decides between rendering and calling Q.
        if (composable.N(i & 1, (i & 3) != 2)) {
            StringTools.INSTANCE.content(this.enabled, this.state, this.model, this.callbacks, composable, 114822144);
        } else {
            composable.Q();
        }
        return g46.a;
    }
}
