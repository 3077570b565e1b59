package unnamed;

import kotlin.jvm.functions.Function2;

/** Holds a two-argument function (Function2Adapter extends it). */
public abstract class FunctionHolder {
    public final Function2 function;

    protected FunctionHolder(Function2 function) {
        this.function = function;
    }
}
