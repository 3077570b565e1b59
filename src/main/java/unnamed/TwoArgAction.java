/*
 * Marker interface that joins CallableRef with Kotlin's two-argument function type.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgAction extends CallableRef, Function2 {
}
