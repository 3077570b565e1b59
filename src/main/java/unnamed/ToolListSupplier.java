/*
 * Produces item lists for a profile, chosen by a mode number. Mode 0 gives unflagged items, mode 1
 * gives flagged items, and any other mode gives the local unflagged list plus the local flagged
 * list. When the state reports separate lists, modes 0 and 1 join the local and extra lists;
 * otherwise they filter the combined items with ItemFilter.matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class ToolListSupplier implements Function0 {
    public final int mode;
    public final ProfileState state;

    public ToolListSupplier(ProfileState profileState, int i) {
        this.mode = i;
        this.state = profileState;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = null;
        switch (this.mode) {
            case 0: {
                boolean separate = this.state.hasSeparateLists();
                if (separate) {
                    Object first = this.state.localUnflagged.invoke();
                    // Each list supplier must return a non-null value, or this line throws a
                    // NullPointerException.
                    first.getClass();
                    Object second = this.state.extraUnflagged.invoke();
                    second.getClass();
                    return CollectionUtils.plus((Collection) first, (Collection) second);
                }
                if (!separate) {
                    Iterable a = (Iterable) this.state.getItems();
                    arrayList = new ArrayList();
                    // Keeps the items that ItemFilter rejects, in getItems order. For example,
                    // items A (matches), B and C (matches) give [B] here and [A, C] in mode 1.
                    for (Object obj : a) {
                        if (!ItemFilter.matches((Item) obj)) {
                            arrayList.add(obj);
                        }
                    }
                } else {
                    ErrorUtils.noWhenBranchMatched();
                }
                return arrayList;
            }
            case 1: {
                boolean separate = this.state.hasSeparateLists();
                if (separate) {
                    Object first = this.state.localFlagged.invoke();
                    first.getClass();
                    Object second = this.state.extraFlagged.invoke();
                    second.getClass();
                    return CollectionUtils.plus((Collection) first, (Collection) second);
                }
                if (!separate) {
                    Iterable a2 = (Iterable) this.state.getItems();
                    arrayList = new ArrayList();
                    // Mirrors mode 0: only matching items are kept, and each call builds a new
                    // list.
                    for (Object obj2 : a2) {
                        if (ItemFilter.matches((Item) obj2)) {
                            arrayList.add(obj2);
                        }
                    }
                } else {
                    ErrorUtils.noWhenBranchMatched();
                }
                return arrayList;
            }
            default: {
                // The default mode skips hasSeparateLists and the extra lists, and always reads
                // the two local suppliers.
                Object first = this.state.localUnflagged.invoke();
                first.getClass();
                Object second = this.state.localFlagged.invoke();
                second.getClass();
                return CollectionUtils.plus((Collection) first, (Collection) second);
            }
        }
    }
}
