/*
 * A property reference that also acts as a no-argument function, exposing builder() and get().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier extends PropertyRef, Function0 {
    Thunk builder();

    Object get();
}
