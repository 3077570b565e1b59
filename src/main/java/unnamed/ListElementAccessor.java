/*
 * Function1 that reads the argument as a Number, fetches that index from the list and returns
 * null. Both switch branches do the same thing, so kind has no effect on the outcome, and an index
 * out of range throws from List.get.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementAccessor implements Function1 {
    public final int kind;
    public final List list;

    public ListElementAccessor(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.list.get(((Number) obj).intValue());
                return null;
            default:
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
