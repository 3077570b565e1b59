/*
 * Keeps a fixed initial RichText and a mutable current one that starts equal to it.
 */
package unnamed;

public final class CurrentValueHolder {
    public final RichText initial;
    public RichText current;

    public CurrentValueHolder(RichText initial) {
        this.initial = initial;
        this.current = initial;
    }
}
