/*
 * Renders a 40-unit box holding one 18-unit icon, described as "Scroll To Bottom Icon" and tinted
 * with the theme's iconTint. The box modifier is built from the stored shape, density, enabled
 * flag, colors and elevation. It is then made clickable with onClick and layered with the colors'
 * base modifier, plus its effect modifier when FeatureFlags.current.enabled is set. Each lambda
 * passed to withBehavior is reused from the composer unless its keyed value changed. The box then
 * receives its policy, composition values, hash and modifier through rh5 calls before the icon is
 * drawn.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable content of the clickable scroll-to-bottom button.
 */
public final class ComposeRenderFunction implements Function3 {

    /**
     * Passed to withBehavior as the box's shape argument.
     */
    public final ShapeSpec shape;

    /**
     * Keys the cached ValueAction lambda and is applied to the finished behavior modifier through
     * applyStyle.
     */
    public final StyleValue density;

    /**
     * Keys three separate cached lambdas, a BooleanFunction and two BooleanActions, and each is
     * rebuilt after its own change check.
     */
    public final boolean enabled;

    /**
     * Supplies baseModifier and effectModifier to the clickable chain and keys the ObjectFunction
     * passed to withBehavior.
     */
    public final ShaderAnimationState colors;

    /**
     * Captured by the cached LongValueFunction passed to withBehavior.
     */
    public final long elevation;

    /**
     * Handed to clickableWith as the click callback, together with ClickRole(0).
     */
    public final Function0 onClick;

    public ComposeRenderFunction(ShapeSpec shape, StyleValue density, boolean enabled, ShaderAnimationState colors, long elevation, Function0 onClick) {
        this.shape = shape;
        this.density = density;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ContentScope scope = (ContentScope) o;
        po1 composer = (po1) o2;
        ((Integer) o3).getClass();
        scope.getClass();
        BaseModifier base = BaseModifier.INSTANCE;
        // The button is sized at 40 before any behavior, style or click modifiers are chained on.
        gf3 modifier = SizeModifiers.size(base, 40.0F);
        StyleValue density = this.density;
        boolean densityChanged = composer.f(density);
        Object remembered = composer.K();
        SlotMarker empty = SlotMarkers.EMPTY;
        // each lambda is cached in the composition and rebuilt when its captured value changes
        if (densityChanged || remembered == empty) {
            remembered = new ValueAction(density, 1);
            composer.g0(remembered);
        }
        Function0 densityAction = (Function0) remembered;
        boolean enabled = this.enabled;
        boolean enabledChanged = composer.g(enabled);
        Object remembered2 = composer.K();
        if (enabledChanged || remembered2 == empty) {
            remembered2 = new BooleanFunction(10, enabled);
            composer.g0(remembered2);
        }
        Function1 enabledFunction = (Function1) remembered2;
        // The enabled flag is checked again for each lambda that captures it, because each lambda
        // has its own cached slot.
        boolean enabledChanged2 = composer.g(enabled);
        Object remembered3 = composer.K();
        if (enabledChanged2 || remembered3 == empty) {
            remembered3 = new BooleanAction(9, enabled);
            composer.g0(remembered3);
        }
        Function0 function0 = (Function0) remembered3;
        boolean enabledChanged3 = composer.g(enabled);
        Object remembered4 = composer.K();
        if (enabledChanged3 || remembered4 == empty) {
            remembered4 = new BooleanAction(10, enabled);
            composer.g0(remembered4);
        }
        Function0 function3 = (Function0) remembered4;
        ShaderAnimationState colors = this.colors;
        boolean colorsChanged = composer.h(colors);
        Object remembered5 = composer.K();
        if (colorsChanged || remembered5 == empty) {
            remembered5 = new ObjectFunction(colors, 5, false);
            composer.g0(remembered5);
        }
        Function1 function2 = (Function1) remembered5;
        long elevation = this.elevation;
        boolean elevationChanged = composer.e(elevation);
        Object remembered6 = composer.K();
        if (elevationChanged || remembered6 == empty) {
            remembered6 = new LongValueFunction(6, elevation);
            composer.g0(remembered6);
        }
        Function1 elevationFunction = (Function1) remembered6;
        // The behavior modifier wraps the sized modifier and is then styled with density.
        gf3 modifier2 = StyleModifiers.applyStyle(
                BehaviorModifiers.withBehavior(modifier, shape, densityAction, enabledFunction, function0, function3, null, function2, null, elevationFunction, 2976),
                density);
        Object interaction = composer.K();
        // If no interaction holder was stored, one is created from the composer for this call.
        gf3 modifier3 = ClickModifiers.clickableWith(modifier2, (InteractionHolder) (interaction == empty ? InteractionHolders.create(composer) : interaction), null, false, new ClickRole(0), onClick, 12)
                .W(colors.baseModifier)
                .W(FeatureFlags.current.enabled ? colors.effectModifier : base);
        // The layout policy places the icon using Alignments.contentAlignment.
        LayoutPolicy policy = BoxLayouts.policy(Alignments.contentAlignment, false);
        int hashCode = Long.hashCode(composer.T);
        CompositionValues values = composer.l();
        gf3 modifier4 = androidx.compose.ui.b.c(composer, modifier3);
        UiNode.companion.getClass();
        Function0 factory = androidx.compose.ui.node.d.b;
        composer.a0();
        // The node factory d.b is passed to k only when composer.S is true; otherwise j0 is
        // called.
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.j0();
        }
        rh5.h(composer, policy, androidx.compose.ui.node.d.f);
        rh5.h(composer, values, androidx.compose.ui.node.d.e);
        rh5.h(composer, hashCode, androidx.compose.ui.node.d.g);
        rh5.g(composer, androidx.compose.ui.node.d.h);
        rh5.h(composer, modifier4, androidx.compose.ui.node.d.d);
        composer.W(794447765);
        // The icon is sized 18 inside the 40-unit box and tinted with the theme's iconTint.
        k02 imageVector = MathUtils.icon();
        long tint = ((ThemeHolder) composer.j(ThemeLocals.theme)).colors.iconTint;
        a02.a(imageVector, "Scroll To Bottom Icon", SizeModifiers.size(base, 18.0F), tint, composer, 432, 0);
        composer.p(false);
        composer.p(true);
        return g46.a;
    }
}
