/*
 * Wraps one call to g.b as a two-argument composable callback taking a composer and change flags.
 * The constructor that is used fixes the tag: the ten-argument one sets 1 and the nine-argument
 * one sets 0. Tag 0 calls g.b only when the composer's N check passes, and otherwise calls Q. Tag
 * 1 always calls g.b with flags from m71.L(1).
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda5 implements Function2 {
    public final int tag;
    public final fa5 content;
    public final no5 colors;
    public final boolean enabled;
    public final boolean checked;
    public final boolean active;
    public final wx5 shape;
    public final xq5 border;
    public final xq5 elevation;
    public final Function3 trailing;

    /**
     * The trailing int is ignored; this form always sets tag 1.
     */
    public ComposeContentLambda5(fa5 content1, no5 colors1, boolean enabled1, boolean checked1, boolean active1, wx5 shape1, xq5 border1, xq5 elevation1, Function3 trailing1, int unused) {
        this.tag = 1;
        this.content = content1;
        this.colors = colors1;
        this.enabled = enabled1;
        this.checked = checked1;
        this.active = active1;
        this.shape = shape1;
        this.border = border1;
        this.elevation = elevation1;
        this.trailing = trailing1;
    }

    public ComposeContentLambda5(vx5 content1, no5 colors1, boolean enabled1, boolean checked1, boolean active1, wx5 shape1, xq5 border1, xq5 elevation1, Function3 trailing1) {
        this.tag = 0;
        this.content = content1;
        this.colors = colors1;
        this.enabled = enabled1;
        this.checked = checked1;
        this.active = active1;
        this.shape = shape1;
        this.border = border1;
        this.elevation = elevation1;
        this.trailing = trailing1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        po1 composer;
        int iIntValue;
        switch (tag) {
            case 0:
                composer = (po1) obj;
                iIntValue = (Integer) obj2;
                // N receives bit 0 of the flags and whether the low two bits are anything other
                // than 2. For example, flags 2 pass false as the second argument, and Q runs if N
                // returns false.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    androidx.compose.material3.internal.g.b(content, colors, enabled, checked, active, shape, border, elevation, trailing, composer, 0);
                } else {
                    composer.Q();
                }
                return g46.a;
            default:
                composer = (po1) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = m71.L(1);
                androidx.compose.material3.internal.g.b(content, colors, enabled, checked, active, shape, border, elevation, trailing, composer, iUpdateChangedFlags);
                return g46.a;
        }
    }
}
