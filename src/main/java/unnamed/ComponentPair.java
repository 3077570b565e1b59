/*
 * Pair-like interface whose two parts are read with getFirst and getSecond.
 */
package unnamed;

public interface ComponentPair {
    FirstComponent getFirst();

    SecondComponent getSecond();
}
