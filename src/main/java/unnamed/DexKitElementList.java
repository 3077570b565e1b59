/*
 * Keeps a list of DexKit elements next to the bridge held by the base class. toString prints the
 * elements in braces, separated by commas, so an empty list gives "{}".
 */
package unnamed;

import java.util.ArrayList;

import org.luckypray.dexkit.DexKitBridge;

public final class DexKitElementList extends DexKitBase {
    public final ArrayList effects;

    public DexKitElementList(DexKitBridge dexKitBridge, ArrayList arrayList) {
        super(dexKitBridge);
        this.effects = arrayList;
    }

    @Override
    public final String toString() {
        Iterable iterable = this.effects;
        StringBuilder sb = new StringBuilder("{");
        int i = 0;
        for (Object obj : iterable) {
            int i2 = i + 1;
            // The counter turns negative only after int overflow, and in that case the
            // index-overflow error is raised.
            if (i < 0) {
                ColorListUtils.throwIndexOverflow();
                throw null;
            }
            DexKitElement element = (DexKitElement) obj;
            // A separator goes before every element except the first, so two elements a and b
            // print as "{a, b}".
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(element);
            i = i2;
        }
        sb.append("}");
        return sb.toString();
    }
}
