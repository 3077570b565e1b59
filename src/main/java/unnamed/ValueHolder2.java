/*
 * Declares a holder that exposes a value and a boolean query a.
 */
package unnamed;

public interface ValueHolder2 {
    boolean a();

    Object getValue();
}
