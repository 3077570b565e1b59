/*
 * Zero-argument function that acts on a stored ProxyOwner, with a result that depends on kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProxyFunction implements Function0 {
    public final int kind;
    public final ProxyOwner owner;

    public ProxyFunction(final ProxyOwner owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any kind other than 0 looks up a property accessor for owner, passing false.
                return UiColorUtils.findPropertyAccessor(this.owner, false);
            }
            case 0: {
                // Kind 0 reuses the host metadata's cached descriptor and builds a new one, from
                // the same metadata and EMPTY, only when none is cached.
                final CachedDescriptor cachedValue = this.owner.getHost().getMetadata().getCachedValue();
                if (cachedValue != null) {
                    return cachedValue;
                }
                return ColorListUtils.createSetterDescriptor(this.owner.getHost().getMetadata(), LifecycleOwnerDefault.EMPTY);
            }
        }
    }
}
