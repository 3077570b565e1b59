/*
 * Interface for editing a node tree through a current node with down, up and index-based edits.
 * invokeWithCurrent passes current() and the arguments to a function, and onEndChanges does
 * nothing unless overridden.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface NodeApplier {

    Object current();

    void down(Object node);

    default void invokeWithCurrent(Object arguments, Function2 function) {
        function.invoke(current(), arguments);
    }

    void up();

    void insertTopDown(int index, Object instance);

    void insertBottomUp(int index, Object instance);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void clear();

    default void onEndChanges() {
    }
}
