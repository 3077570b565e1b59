/*
 * Function object that re-runs one of two composables with the arguments captured when it was
 * built, picking the branch by kind. The first constructor sets kind 1, which calls ZafiroSlider;
 * the second sets kind 0, which calls b on the captured l55 owner. Both branches reuse the same
 * fields with different meanings, so content, colors, onClick and icon are stored under loose
 * types and cast back in invoke. invoke takes a po1 composer and an Integer and returns the same
 * g46.a instance on both branches.
 */
package unnamed;

import com.elsalix.uikit.control.ZafiroSliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableRestartLambda implements Function2 {
    public final int kind;
    public final float elevation;
    public final Object content;
    public final gf3 shape;
    public final boolean enabled;
    public final Object colors;
    public final int tonalLevel;
    public final float strokeWidth;
    public final hn1 onClick;
    public final g55 interaction;
    public final Object icon;

    /**
     * Slider variant, kind 1. The flags argument is accepted but not stored, so invoke passes a
     * fixed m71.L(1) instead of it.
     */
    public ComposableRestartLambda(float elevation, Function1 content, gf3 shape, boolean enabled, r60 colors, int tonalLevel, float strokeWidth, Function1 onClick, g55 interaction, nh3 icon, int flags) {
        this.kind = 1;
        this.elevation = elevation;
        this.content = content;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.tonalLevel = tonalLevel;
        this.strokeWidth = strokeWidth;
        this.onClick = onClick;
        this.interaction = interaction;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g46 unit = g46.a;
        hn1 callback = this.onClick;
        Object colorsValue = this.colors;
        Object contentValue = this.content;
        switch (this.kind) {
            case 0:
                l55 owner = (l55) contentValue;
                androidx.compose.material3.p materialColors = (androidx.compose.material3.p) colorsValue;
                Function2 function2 = (Function2) callback;
                Function3 function3 = (Function3) this.icon;
                po1 composer = (po1) obj;
                ((Integer) obj2).getClass();
                int i = this.tonalLevel;
                // In this branch tonalLevel carries the bits supplied by the caller. OR-ing 1 sets
                // the lowest bit before the result goes to m71.L and on to owner.b.
                int changed = m71.L(i | 1);
                owner.b(materialColors, this.shape, this.enabled, this.interaction, function2, function3, this.elevation, this.strokeWidth, composer, changed);
                break;
            default:
                Function1 function1 = (Function1) contentValue;
                r60 range = (r60) colorsValue;
                Function1 function12 = (Function1) callback;
                nh3 source = (nh3) this.icon;
                po1 composer2 = (po1) obj;
                ((Integer) obj2).getClass();
                ZafiroSliderKt.ZafiroSlider(this.elevation, function1, this.shape, this.enabled, range, this.tonalLevel, this.strokeWidth, function12, this.interaction, source, composer2, m71.L(1));
                break;
        }
        return unit;
    }

    /**
     * Owner variant, kind 0. It stores owner in content, so invoke must cast content back to l55,
     * and tonalLevel holds the bits that invoke ORs with 1.
     */
    public ComposableRestartLambda(l55 owner, androidx.compose.material3.p colors, gf3 shape, boolean enabled, g55 interaction, Function2 onClick, Function3 icon, float elevation, float strokeWidth, int tonalLevel) {
        this.kind = 0;
        this.content = owner;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.interaction = interaction;
        this.onClick = onClick;
        this.icon = icon;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.tonalLevel = tonalLevel;
    }
}
