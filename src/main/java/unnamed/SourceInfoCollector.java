/*
 * containsSource searches a Selector tree depth-first for a node and records an entry for each
 * level on the path to it. The visitor's child hooks do nothing, and startChild returns null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects SourceEntry objects and strings in items, then passes the strings to consume on flush.
 */
public abstract class SourceInfoCollector implements SourceInfoVisitor {
    public final ArrayList items;

    /**
     * Both branches create an empty list, so i does not affect the result.
     */
    public SourceInfoCollector(int i) {
        switch (i) {
            case 1:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * A Selector with null children counts as a match and records an entry with i. Otherwise, a
     * NodeRef child identical to obj, or a nested match, adds an entry with 0 for this level after
     * the deeper entries, so entries run innermost first. Any other child type is reported through
     * Errors.unexpected and ends the search with false.
     */
    public boolean containsSource(int i, Selector sourceInfo, Object obj) {
        ArrayList arrayList = sourceInfo.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object obj2 = arrayList.get(i2);
                if (obj2 instanceof NodeRef) {
                    if (obj2 == obj) {
                        addEntry(0, sourceInfo, obj2);
                        return true;
                    }
                } else if (obj2 instanceof Selector) {
                    if (containsSource(i, (Selector) obj2, obj)) {
                        addEntry(0, sourceInfo, obj2);
                        return true;
                    }
                } else {
                    Errors.unexpected("Unexpected child source info ", obj2);
                    return false;
                }
            }
            return false;
        }
        addEntry(i, sourceInfo, null);
        return true;
    }

    public abstract void consume(String[] strArr);

    @Override
    public void flush() {
        // SourceEntry objects are filtered out, so consume sees only the strings from addValue, in
        // insertion order.
        consume((String[]) this.items.stream().filter(String.class::isInstance).toArray(String[]::new));
    }

    public void addEntry(int i, Selector sourceInfo, Object obj) {
        SourceEntry sourceEntry = new SourceEntry(i, null, null);
        this.items.add(sourceEntry);
    }

    @Override
    public ChildVisitor startChild(GroupStart element) {
        return null;
    }

    @Override
    public void onChildStart(GroupStart element, InjectionPlace injectionPlace) {
    }

    @Override
    public void onChildEnd(GroupEnd element) {
    }

    public void handleMatch(int i, Object attachedComponent, Selector sourceInfo, Object attachSource) {
        // An entry is recorded only when attachedComponent equals the DEFAULT_POOL marker.
        if (!FormatSizeIcons.areEqual(attachedComponent, DefaultPoolHolder.DEFAULT_POOL)) {
            return;
        }
        addEntry(i, sourceInfo, null);
    }

    @Override
    public void addValue(Object value) {
        if (value instanceof String) {
            this.items.add((String) value);
        }
    }
}
