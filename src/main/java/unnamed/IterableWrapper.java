/*
 * Adapts one of several kinds of source into an Iterable. The kind field decides how each iterator
 * call treats source.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final int kind;
    public final Object source;

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final Iterator iterator() {
        int i = kind;
        Object obj = source;
        switch (i) {
            case 0:
                return UiColorUtils.wrapArray((Object[]) obj);
            case 1:
                return new DelegatingIterator((Iterator) ((Function0) obj).invoke());
            case 2:
                return ((MimeEntry) obj).iterator();
            // Any kind other than 0, 1 or 2, including negative values, treats source as an
            // ElementSource. If the source has another type, the cast fails.
            default:
                return new ElementSourceIterator((ElementSource) obj);
        }
    }
}
