/*
 * A popup for an overflow menu that has two roles, chosen by the constructor used. Mode 1 is built
 * for a MenuHost with END gravity. Mode 0 is built for a MenuModel and, unless a flag bit says
 * otherwise, anchors to the host's overflow button. Both modes take the host's presenter callback.
 * On dismiss, each mode clears its own host field.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.elsalix.zafiro.R;

public final class OverflowMenuPopup extends PopupBase {

    public final int mode;

    public final OverflowHost host;

    public OverflowMenuPopup(OverflowHost host, Context context, MenuHost hostMenu, View anchorView) {
        super(context, hostMenu, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.host = host;
        this.gravity = Gravity.END;
        PresenterCallback callback = host.presenterCallback;
        this.presenterCallback = callback;
        MenuPopup popup = this.popup;
        // The callback is kept in the field and is also passed to the popup when one already
        // exists.
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.mode) {
            // Mode 0 clears popupRef. Mode 1 closes the host's menu if there is one and clears
            // activePopup. Both run before the base dismiss.
            case 0:
                this.host.popupRef = null;
                super.dismiss();
                return;
            default: {
                MenuHost menuHost = this.host.menuHost;
                if (menuHost != null) {
                    menuHost.close(true);
                }
                this.host.activePopup = null;
                super.dismiss();
                return;
            }
        }
    }

    public OverflowMenuPopup(OverflowHost host, Context context, MenuModel menu, View anchorView) {
        super(context, menu, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.host = host;

        // Unless bit 32 of the menu flags is set, the anchor is replaced by the host's overflow
        // button, or by the host's anchorView when there is no button.
        if ((menu.config.flags & 32) != 32) {
            View overflowBtn = host.overflowBtn;
            this.anchorView = overflowBtn == null ? (View) host.anchorView : overflowBtn;
        }

        PresenterCallback callback = host.presenterCallback;
        this.presenterCallback = callback;
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }
}
