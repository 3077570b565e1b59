/*
 * Wraps a two-argument block, stored for its kotlinx.coroutines.flow superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionFlow extends kotlinx.coroutines.flow.a {
    public final Function2 block;

    public FunctionFlow(Function2 block) {
        this.block = block;
    }
}
