/*
 * A list popup that shows a menu list view and forwards that view's hover events to an optional
 * callback. The setTouchModal reflection lookup runs once at class load, and its result is shared
 * by all instances.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupBase implements MenuHoverListener {
    public static final Method SET_TOUCH_MODAL;
    public PlatformPaint callback;

    static {
        Method method;
        // On SDK 29 and above no lookup is made; on older versions a missing method only logs, so
        // SET_TOUCH_MODAL may be null and callers must check it.
        if (Build.VERSION.SDK_INT > 28) {
            method = null;
        } else {
            try {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
                method = null;
            }
        }
        SET_TOUCH_MODAL = method;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override // unnamed.ListPopupBase
    public final PopupListView createPopup(Context context, boolean z) {
        MenuListView menuListView = new MenuListView(context, z);
        // Each created list view reports hover changes back to this window, which relays them.
        menuListView.setHoverListener(this);
        return menuListView;
    }

    @Override // unnamed.MenuHoverListener
    public final void onMenuChanged(MenuHost menu, MenuItemModel menuItem) {
        PlatformPaint platformPaint = this.callback;
        // With no callback set, hover events are dropped silently.
        if (platformPaint != null) {
            platformPaint.onMenuChanged(menu, menuItem);
        }
    }

    @Override // unnamed.MenuHoverListener
    public final void onMenuItemSelected(MenuHost menu, MenuItem menuItem) {
        PlatformPaint platformPaint = this.callback;
        if (platformPaint != null) {
            platformPaint.onMenuItemSelected(menu, menuItem);
        }
    }
}
