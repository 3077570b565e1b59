package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Chain of context elements: fold walks them with an accumulator, combine merges two chains, and
 * getElement looks one up by key.
 */
public interface ChainedNode {
    Object fold(Object initial, Function2 operation);

    ChainedNode plus(ContextKey key);

    ChainedNode combine(ChainedNode other);

    ContinuationBase getElement(ContextKey key);
}
