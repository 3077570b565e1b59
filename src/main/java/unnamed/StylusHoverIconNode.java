/*
 * A pointer hover-icon node that reacts only to stylus pointer types. It identifies itself by a
 * fixed string and applies an icon by storing it in the current view delegate, which is looked up
 * from the composition locals.
 */
package unnamed;

public final class StylusHoverIconNode extends androidx.compose.ui.input.pointer.b {
    @Override
    public final Object K() {
        // This fixed string is the value K returns for every instance.
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final void w1(HoverIcon icon) {
        ComposeViewDelegate composeViewDelegate = (ComposeViewDelegate) StateFlows.currentValueOf(this, androidx.compose.ui.platform.p.w);
        // Without a delegate in the current context, the icon is ignored.
        if (composeViewDelegate != null) {
            ((HoverIconTarget) composeViewDelegate).delegate = icon;
        }
    }

    // Pointer types 3 and 4 are the stylus kinds this node reacts to.
    @Override
    public final boolean y1(int i) {
        return i == 3 || i == 4;
    }

    public StylusHoverIconNode(IconSource iconSource, IconOwner iconOwner) {
        super(iconSource, iconOwner);
    }
}
