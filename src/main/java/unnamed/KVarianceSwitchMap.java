/*
 * Builds a table sized to KVariance's constants for switch statements, storing 1, 2 and 3 at
 * positions 0, 1 and 2. Each store ignores NoSuchFieldError, and any further positions stay 0.
 */
package unnamed;

import kotlin.reflect.KVariance;

public abstract class KVarianceSwitchMap {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance;

    static {
        int[] iArr = new int[KVariance.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$kotlin$reflect$KVariance = iArr;
    }
}
