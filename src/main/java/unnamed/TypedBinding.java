/*
 * Holds a MenuPopupWindow source, a MenuHost target and an int flags value together, with no logic
 * of its own.
 */
package unnamed;

public final class TypedBinding {

    public final MenuPopupWindow source;

    public final MenuHost target;

    public final int flags;

    public TypedBinding(
            MenuPopupWindow source,
            MenuHost target,
            int flags
    ) {
        this.source = source;
        this.target = target;
        this.flags = flags;
    }
}
