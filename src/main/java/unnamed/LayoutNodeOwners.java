package unnamed;

/**
 * Holds a layout context created once at class load and shared by all callers, plus a helper that
 * returns a layout node's owner.
 */
public abstract class LayoutNodeOwners {
    public static final LayoutContext SHARED_CONTEXT = DarkModeIcons.create();

    /**
     * Reads the node's owner field and throws the built error instead of returning null, so
     * callers never receive a null owner from a detached node.
     */
    public static final NodeOwner requireOwner(androidx.compose.ui.node.i node) {
        NodeOwner owner = node.w;
        if (owner != null) {
            return owner;
        }
        throw IllegalStateExceptions.illegalState("LayoutNode should be attached to an owner");
    }
}
