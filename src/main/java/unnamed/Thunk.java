package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Combines Invocable with a no-argument Kotlin function and adds no members of its own.
 */
public interface Thunk extends Invocable, Function0 {}
