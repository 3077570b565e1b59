/*
 * Collects flags into a caller-supplied set. For each element given to applyChange other than the
 * root, if the node from Y() is an xm2, the function's result for that node is added to the set.
 * applyChange then returns false; for the root or any other node it returns true.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ChatNodeCollector extends MiscUtils {

    public final kf3 root;

    public final Set collected;

    public final Function1 getCollectedDataFlags;

    public ChatNodeCollector(kf3 root, Set set, Function1 function1) {
        this.root = root;
        this.collected = set;
        this.getCollectedDataFlags = function1;
    }

    @Override
    public final Object createNode() {
        // Returns the same g46.a on every call.
        return g46.a;
    }

    @Override
    public final boolean applyChange(Object obj) {
        kf3 element = (kf3) obj;
        if (!(element == this.root)) {
            db3 node = element.Y();
            if (node instanceof xm2) {
                this.collected.addAll((Collection) this.getCollectedDataFlags.invoke(node));
                return false;
            }
        }
        return true;
    }
}
