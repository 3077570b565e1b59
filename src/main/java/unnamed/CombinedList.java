/*
 * Read-only list view over one of two sources chosen by the constructor: the groups of a regex
 * match (kind 0) or a plain list (kind 1). In the group view, size2 is groupCount()+1 so index 0
 * is the whole match, unmatched groups read as the empty string, and searches reject non-String
 * elements at once. In the list view, get sends the index through CollectionsKt.wrapIndex and
 * iterators are ListViewIterator over this view. Other operations fall back to IterableView.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CombinedList extends IterableView {
    /**
     * 0 selects the MatcherHolder source, and any other value selects the List source.
     */
    public final int kind;
    public final Object source;

    public CombinedList(MatcherHolder holder) {
        super(0);
        this.kind = 0;
        this.source = holder;
    }

    public CombinedList(List list) {
        super(0);
        this.kind = 1;
        // Throws NullPointerException on a null list.
        list.getClass();
        this.source = list;
    }

    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // A non-String can never equal a group, so the answer is false without scanning.
                return !(element instanceof String) ? false : super.contains((String) element);
            default:
                return super.contains(element);
        }
    }

    public final Object get(int index) {
        switch (this.kind) {
            case 0:
                String group = ((MatcherHolder) this.source).matcher.group(index);
                // An optional group that did not take part in the match reads as "" rather than
                // null.
                return group == null ? "" : group;
            default:
                return ((List) this.source).get(CollectionsKt.wrapIndex(index, this));
        }
    }

    public int indexOf(Object element) {
        switch (this.kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.indexOf((String) element);
            default:
                return super.indexOf(element);
        }
    }

    public Iterator iterator() {

        // Only kind 1 gets its own iterator; kind 0 uses the inherited one.
        switch (this.kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.iterator();

        }
    }

    public int lastIndexOf(Object element) {

        switch (this.kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.lastIndexOf((String) element);
            default:
                return super.lastIndexOf(element);
        }
    }

    public ListIterator listIterator() {

        switch (this.kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.listIterator();

        }

    }

    public ListIterator listIterator(int index) {

        switch (this.kind) {
            case 1:
                return new ListViewIterator(this, index);
            default:
                return super.listIterator(index);

        }
    }

    public final int size2() {
        switch (this.kind) {
            case 0:
                // The +1 counts group 0; for example, the pattern (a)(b) gives 3.
                return ((MatcherHolder) this.source).matcher.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }
}
