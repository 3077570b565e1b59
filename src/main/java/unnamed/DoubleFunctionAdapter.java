/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator: each input is boxed to a Double,
 * passed to the function, and the result is read back as a Number's double value.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;

    public DoubleFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        int kind = this.kind;
        Function1 function = this.function;
        // Both branches run the same conversion, so any kind value gives the same result; a
        // function result that is not a Number fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                return ((Number) function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
