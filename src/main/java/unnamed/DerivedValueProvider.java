/*
 * Passes a Function0 to its superclass, and in a(obj) wraps the given object in a new
 * DerivedValueState, passing obj == null as one of its flags.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DerivedValueProvider extends androidx.compose.runtime.h {
    public DerivedValueProvider(Function0 function0) {
        super(function0);
    }

    @Override
    public final DerivedValueState a(Object obj) {
        return new DerivedValueState(this, obj, obj == null, null, null, false);
    }
}
