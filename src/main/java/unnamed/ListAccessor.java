/*
 * A ListSource that returns the ListSnapshot it was built with.
 */
package unnamed;

public final class ListAccessor extends ListSource {
    public final ListSnapshot list;

    public ListAccessor(ListSnapshot list) {
        this.list = list;
    }

    @Override
    public final ListSnapshot list() {
        return this.list;
    }
}
