/*
 * Concrete ItemGroupBase that passes params and an ItemSpec array straight to the base.
 */
package unnamed;

public final class ItemGroup extends ItemGroupBase {
    public ItemGroup(final ItemGroupParams params, final ItemSpec[] items) {
        super(params, items);
    }
}
