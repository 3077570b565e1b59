/*
 * Contract for objects that hold a MenuItemData that callers can read and replace.
 */
package unnamed;

public interface ItemDataHolder {
    void setItemData(MenuItemData itemData);
    MenuItemData getItemData();
}
