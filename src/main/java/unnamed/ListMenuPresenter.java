/*
 * Shows a menu's items in a list and, when a sub menu is chosen, opens it in a dialog backed by a
 * new child presenter. initForMenu must run before any item is clicked, because onItemClick uses
 * the menu it stores along with the adapter. The adapter is refreshed whenever the menu changes.
 * Close and sub menu events are passed on to callback when one is set.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

/**
 * Presents a menu as a list and opens its sub menus in a dialog.
 */
public final class ListMenuPresenter implements MenuPresenterContract, AdapterView.OnItemClickListener {
    public MenuHost menu;
    public ExpandedMenuView menuView;
    /**
     * Receives sub menu open and menu close events. When it is null, those events go nowhere.
     */
    public MenuCallback callback;
    public MenuAdapter adapter;
    public Context context;
    public LayoutInflater inflater;

    public ListMenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void setCallback(MenuCallback cb) {
        throw null;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuHost subMenu) {
        // A sub menu with no visible items opens no dialog and returns false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }

        SubMenuDialogHelper subMenuHelper = new SubMenuDialogHelper();
        subMenuHelper.subMenu = subMenu;
        ParamsBuilder builder = new ParamsBuilder(subMenu.context);

        // The child presenter is built on the dialog builder's context and reports back to the
        // helper. The helper also serves as the dialog's click, title and dismiss listener.
        ListMenuPresenter presenter = new ListMenuPresenter(((AlertDialogParams) builder.params).context);
        subMenuHelper.presenter = presenter;
        presenter.callback = subMenuHelper;
        subMenu.addMenuPresenter(presenter, subMenu.context);
        ListMenuPresenter presenter1 = subMenuHelper.presenter;
        // The adapter is created on first need so the dialog list has something to show; an
        // existing adapter is reused.
        if (presenter1.adapter == null) {
            presenter1.adapter = new MenuAdapter(presenter1);
        }

        AlertDialogParams p = (AlertDialogParams) builder.params;
        p.adapter = presenter1.adapter;
        p.onClickListener = subMenuHelper;

        // Set the title
        View headerView = subMenu.headerView;
        // A custom header view replaces the icon and title, which are set only when there is no
        // header view.
        if (headerView != null) {
            // Use the custom header
            p.customView = headerView;
        } else {
            p.icon = subMenu.headerIcon;
            p.title = subMenu.headerTitle;
        }
        // Set the title view listener
        p.titleView = subMenuHelper;

        // Create the dialog and listen for its dismissal
        (subMenuHelper.dialog = builder.create()).setOnDismissListener(subMenuHelper);

        // Attach the dialog window and let it float above the input method
        WindowManager.LayoutParams lp = subMenuHelper.dialog.getWindow().getAttributes();
        // These window attributes are changed after create() has made the window and before
        // show(), so they take effect when the dialog first appears.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        subMenuHelper.dialog.show();

        // The callback is told only after the dialog is visible.
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final void initForMenu(Context context, MenuHost menu) {
        if (this.context != null) {
            this.context = context;
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        // An existing adapter is refreshed so its list reflects the newly set menu.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateMenuView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(MenuHost menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean flagActionItems() {
        // Returns false here and in the two action view methods below: this presenter never
        // handles action items and never expands or collapses action views.
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuEntry item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuEntry item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Maps the clicked list position to its menu item through the adapter and performs that
        // item with flags 0. Both menu and adapter must be set before any click.
        menu.performItemAction(adapter.getItem(position), this, 0);
    }
}
