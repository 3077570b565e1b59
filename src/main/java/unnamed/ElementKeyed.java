/*
 * A context element whose only variant-dependent behaviour is its alpha: variant 0 reports 0.0 and
 * every other value reports 1.0. Folding, key lookup, key removal and combining with another
 * context behave the same for all variants, and the last three are handed to UiColorUtils.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ElementKeyed implements ScaleContextElement {
    /**
     * Shared variant-0 instance, so its alpha is 0.0.
     */
    public static final ElementKeyed ZERO = new ElementKeyed(0);
    public final int variant;

    public ElementKeyed(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.variant) {
            case 0:
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final ContextElement get(ContextKey key) {
        switch (this.variant) {
            case 0:
                return UiColorUtils.getElement(this, key);
            default:
                return UiColorUtils.getElement(this, key);
        }
    }

    @Override
    public final float getAlpha() {
        switch (this.variant) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        switch (this.variant) {
            case 0:
                return UiColorUtils.minusKey(this, key);
            default:
                return UiColorUtils.minusKey(this, key);
        }
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        switch (this.variant) {
            case 0:
                return UiColorUtils.plusContext(this, context);
            default:
                return UiColorUtils.plusContext(this, context);
        }
    }
}
