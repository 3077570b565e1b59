/*
 * List adapter over the menu host's items that hides the expanded item, if there is one.
 * expandedIndex stores that item's position, or -1. getCount drops one entry and getItem shifts
 * later positions past the hidden item, so syncExpandedIndex must run before the list is read. The
 * constructor and notifyDataSetChanged both call it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsalix.zafiro.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final ListMenuController menu;

    public MenuAdapter(ListMenuController menu) {
        super();
        this.menu = menu;
        this.expandedIndex = -1;
        syncExpandedIndex();
    }

    public int expandedIndex;

    public final void syncExpandedIndex() {
        MenuHost menuHost = menu.menuHost;
        MenuItemData expandedItem = menuHost.expandedItem;
        if (expandedItem != null) {
            // Refreshes the host's item list before scanning, so the index is found in the current
            // list.
            menuHost.refreshItems();
            ArrayList list = menuHost.items;
            int size = list.size();
            for (int index = 0; index < size; ++index) {
                // Compared by reference, so only the exact expanded object matches.
                if ((MenuItemData) list.get(index) == expandedItem) {
                    this.expandedIndex = index;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override
    public MenuItemData getItem(int index) {
        MenuHost menuHost = menu.menuHost;
        menuHost.refreshItems();
        ArrayList<MenuItemData> arr = menuHost.items;
        menu.getClass();
        // Skip the expanded item, which is not shown in this list
        if (expandedIndex >= 0 && index >= expandedIndex) {
            // Example: with items A, B and C and B expanded at index 1, positions 0 and 1 map to A
            // and C.
            ++index;
        }
        return arr.get(index);
    }

    @Override
    public int getCount() {
        MenuHost menuHost = menu.menuHost;
        menuHost.refreshItems();
        int menuSize = menuHost.items.size();
        menu.getClass();
        if (expandedIndex < 0) {
            return menuSize;
        }
        return menuSize - 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no view is recycled; the layout's root must implement
            // ItemDataHolder for the cast below.
            convertView = menu.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ItemDataHolder itemView = (ItemDataHolder) convertView;
        itemView.setItemData(getItem(position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        syncExpandedIndex();
        super.notifyDataSetChanged();
    }

}
