package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The counter NonZeroIdSupplier hands ids out from. */
public final class IdSource {
    public final AtomicLong counter = new AtomicLong();
}
