/*
 * Function0 that returns the same stored float, boxed, on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final float value;

    public FloatSupplier(float f) {
        this.value = f;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(value);
    }
}
