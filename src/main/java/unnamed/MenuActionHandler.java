package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for menu preparation and item selection; selection returns a boolean result.
 */
public interface MenuActionHandler {
    void onMenuPrepared(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);
}
