/*
 * Function0 returning source.n() on each call; both switch branches call n(), so mode never
 * changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CountSupplier implements Function0 {
    public final int mode;
    public final ju0 source;

    public CountSupplier(ju0 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ju0 type = this.source;
        switch (mode) {
            case 0:  return type.n();
            default: return type.n();
        }
    }
}
