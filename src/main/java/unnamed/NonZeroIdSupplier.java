/*
 * Function0 that hands out ids from the AtomicLong held by an IdSource, drawing again whenever the
 * counter yields 0. Both mode branches run the same steps, so mode does not change the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

public final class NonZeroIdSupplier implements Function0 {
    public final int mode;
    public final IdSource source;

    public NonZeroIdSupplier(IdSource idSource, int mode) {
        this.mode = mode;
        this.source = idSource;
    }

    // Hands out the next id, skipping 0
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                AtomicLong counter = this.source.counter;
                long id = counter.getAndIncrement();
                // getAndIncrement gives concurrent callers distinct values, and this loop also
                // steps past 0 if the counter wraps round after overflow.
                while (id == 0) {
                    id = counter.getAndIncrement();
                }
                return Long.valueOf(id);
            }
            default: {
                AtomicLong counter = this.source.counter;
                long id = counter.getAndIncrement();
                while (id == 0) {
                    id = counter.getAndIncrement();
                }
                return Long.valueOf(id);
            }
        }
    }
}
