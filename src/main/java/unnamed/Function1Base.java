/*
 * Abstract base that subclasses extend to implement Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class Function1Base implements Function1 {}
