/*
 * Creates SizedResult values from a width, a height, a map and a callback. Implementations supply
 * createImpl, which create and createDefault reach through create.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SizedFactory extends DensityScope2 {

    static SizedResult createDefault(SizedFactory sizedFactory, int i, int i2, Function1 function1) {
        // Passes the result of kotlin.collections.a.F() as the map argument.
        return sizedFactory.create(i, i2, kotlin.collections.a.F(), function1);
    }

    default SizedResult create(int i, int i2, Map map, Function1 function1) {
        return createImpl(i, i2, map, function1);
    }

    default SizedResult createSized(int i, int i2, Function1 function1, Function2 function2, Map map, Function1 function12) {
        // The mask keeps only the top eight bits, so any size above 16777215 or below zero reaches
        // Check.require. For example 16777216 or -1 does, while 16777215 does not.
        if ((i & (-16777216)) != 0 || (i2 & (-16777216)) != 0) {
            Check.require("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new MeasureResultImpl(i, i2, map, function1, function2, this, function12);
    }

    SizedResult createImpl(int i, int i2, Map map, Function1 function1);
}
