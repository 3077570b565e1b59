/*
 * Function1 that turns its argument into an ItemStateAction for a fixed store and key, with index
 * choosing the action's variant. Each case casts the argument to DisposableEffectScope and calls
 * getClass on it, so null or another type fails. Indexes 0 to 2 pass through unchanged, and any
 * other index becomes 3.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProviderFactory2 implements Function1 {
    public final int index;
    public final ItemStateStore source;
    public final long key;

    /**
     * Constructor order differs from field order: store, key, then index.
     */
    public ProviderFactory2(ItemStateStore itemStateStore, long j, int i) {
        this.index = i;
        this.source = itemStateStore;
        this.key = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ItemStateStore itemStateStore = this.source;
        long j = this.key;
        switch (this.index) {
            case 0:
                ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
                return new ItemStateAction(itemStateStore, j, 0);
            case 1:
                ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
                return new ItemStateAction(itemStateStore, j, 1);
            case 2:
                ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
                return new ItemStateAction(itemStateStore, j, 2);
            default:
                ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
                return new ItemStateAction(itemStateStore, j, 3);
        }
    }
}
