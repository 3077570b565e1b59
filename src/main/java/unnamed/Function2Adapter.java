/*
 * Passes a Kotlin Function2 straight to the FunctionHolder constructor and adds no behavior of its
 * own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Adapter extends FunctionHolder {
    public Function2Adapter(Function2 function2) {
        super(function2);
    }
}
