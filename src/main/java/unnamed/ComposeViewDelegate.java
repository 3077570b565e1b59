/*
 * Holds a Compose platform view together with a mutable DelegateState that the constructor leaves
 * unset.
 */
package unnamed;

public final class ComposeViewDelegate implements ViewDelegate {
    public final androidx.compose.ui.platform.c view;
    public DelegateState delegate;

    public ComposeViewDelegate(androidx.compose.ui.platform.c view) {
        this.view = view;
        DelegateState.CREATED.getClass();
    }
}
