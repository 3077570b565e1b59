/*
 * Pairs a string key with a state holder value; the constructor throws NullPointerException on a
 * null key.
 */
package unnamed;

public final class KeyedValue {
    public final String key;
    public final StateHolder2 value;

    public KeyedValue(String str, StateHolder2 stateHolder2) {
        str.getClass();
        this.key = str;
        this.value = stateHolder2;
    }
}
