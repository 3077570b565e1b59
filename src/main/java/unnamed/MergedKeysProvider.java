/*
 * On each invoke, takes the key set of one map in NamedMaps and combines it through
 * SetHelpers.plus with the matching names from NameSource. Kind 0 uses the primary ones and any
 * other kind uses the secondary ones.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MergedKeysProvider implements Function0 {
    public final int kind;

    public final NamedMaps left;
    public final NameSource right;

    public MergedKeysProvider(NamedMaps maps, NameSource names, int i) {
        this.kind = i;
        this.left = maps;
        this.right = names;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NameSource names = this.right;
        NamedMaps maps = this.left;
        switch (i) {
            case 0:
                return SetHelpers.plus(maps.primary.keySet(), (Iterable) names.primaryNames());
            default:
                return SetHelpers.plus(maps.secondary.keySet(), (Iterable) names.secondaryNames());
        }
    }
}
