/*
 * Bridges ActionProvider visibility callbacks to a menu: once a listener is attached, each change
 * marks the owning menu's visible-item list stale and tells the menu its items changed.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider delegate;
    public MultiRoleHelper listener;

    public ActionProviderVisibilityListener(MenuItemWrapper item, ActionProvider delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.ActionProvider.VisibilityListener
    public final void onActionProviderVisibilityChanged(boolean visible) {
        MultiRoleHelper multiRoleHelper = this.listener;
        // Until listener is assigned, visibility changes are dropped.
        if (multiRoleHelper != null) {
            MenuItemEntry view = (MenuItemEntry) multiRoleHelper.target;
            MenuHost menuHost = view.menu;
            menuHost.visibleItemsStale = true;
            menuHost.onItemsChanged(true);
        }
    }
}
