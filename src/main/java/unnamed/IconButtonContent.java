/*
 * Composable body for a box-constraints scope that draws a full-size clickable layer and, over it,
 * a sized clickable Surface holding the icon, label, content and overlay slots. Height and width
 * limits come from the scope's maximum size less 48. The height is capped at 360, with a floor of
 * 200 when there is room. Remembered objects are created when their slot is empty, and the keyed
 * ones are rebuilt when enabled, onClick or interactionSource change. When shouldExecute returns
 * false, the whole body is skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IconButtonContent implements Function3 {
    /**
     * Colour given to the full-size clickable layer behind the surface.
     */
    public final long containerColor;
    public final boolean enabled;
    /**
     * Paired with enabled in the click adapter of the full-size layer.
     */
    public final Function0 onClick;
    public final StateHolder interactionSource;
    public final ButtonShape shape;
    /**
     * Read only for its primary colour, which becomes the Surface colour.
     */
    public final ColorScheme elevation;
    public final Function2 icon;
    public final Function2 label;
    public final Function3 content;
    public final Function3 overlay;

    public IconButtonContent(long j, boolean z, Function0 function0, StateHolder mutableInteractionSource, ButtonShape shape, ColorScheme colorScheme, Function2 function2, Function2 function22, Function3 function3, Function3 function32) {
        this.containerColor = j;
        this.enabled = z;
        this.onClick = function0;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.elevation = colorScheme;
        this.icon = function2;
        this.label = function22;
        this.content = function3;
        this.overlay = function32;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue;
        BoxConstraintsScopeImpl boxWithConstraints = (BoxConstraintsScopeImpl) obj;
        Composer composer = (Composer) obj2;
        int iIntValue2 = ((Number) obj3).intValue();
        // When the low two bits of the incoming flags are zero, 4 or 2 is ORed in depending on
        // whether the scope object changed; otherwise the flags pass through unchanged.
        if ((iIntValue2 & 6) == 0) {
            iIntValue = (composer.changed(boxWithConstraints) ? 4 : 2) | iIntValue2;
        } else {
            iIntValue = iIntValue2;
        }
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            float f = 48;
            // The height limit is max(maxHeight - 48, 0), capped at 360. For example, 300 gives
            // 252, 500 gives 360 and 30 gives 0.
            Comparable clampedHeight = Comparables.maxOf(new Modifier2(boxWithConstraints.getMaxHeight() - f), new Modifier2(0));
            Modifier2 heightLimit = new Modifier2(360);
            float maxHeight = ((Modifier2) (((Modifier2) clampedHeight).compareTo(heightLimit) > 0 ? heightLimit : clampedHeight)).value;
            // The minimum stays 200 unless the limit is smaller, in which case both match; a limit
            // of 102 gives a minimum of 102.
            float minHeight = 200;
            if (Modifier2.compare(maxHeight, 200.0f) < 0) {
                minHeight = maxHeight;
            }
            // The width limit max(maxWidth - 48, 0) has no upper cap.
            float maxWidth = ((Modifier2) Comparables.maxOf(new Modifier2(boxWithConstraints.getMaxWidth() - f), new Modifier2(0))).value;
            ContentColor contentColor = DarkModeIcons.rememberIconContentColor(composer);
            FillModifier modifierFillMaxSize = SizeModifiers.FILL;
            Alignment center = ComposeHelpers.sharedHandler;
            BallHost modifierMaxSize = DarkModeIcons.sizeModifier(modifierFillMaxSize, this.containerColor, center);
            Object objRememberedValue = composer.rememberedValue();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            // rememberedValue returns DEFAULT_POOL for an empty slot, which is the signal to
            // create a fresh value.
            if (objRememberedValue == composerMarker) {
                objRememberedValue = Strings.createHolder(composer);
            }
            Disposable mutableInteractionSource = (Disposable) objRememberedValue;
            boolean z = this.enabled;
            boolean zChanged = composer.changed(z) | composer.changed(this.onClick);
            Object objRememberedValue2 = composer.rememberedValue();
            // The click adapter is rebuilt whenever enabled or onClick changes, so the layer
            // always acts on the current pair.
            if (zChanged || objRememberedValue2 == composerMarker) {
                objRememberedValue2 = new OnClickAdapter(z, this.onClick, 2);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ButtonOverlay.overlay(Builders.clickable(modifierMaxSize, mutableInteractionSource, null, true, null, (Function0) objRememberedValue2, 24), composer, 0);
            StateHolder mutableInteractionSource2 = this.interactionSource;
            boolean zChanged2 = composer.changed(mutableInteractionSource2);
            Object objRememberedValue3 = composer.rememberedValue();
            // StateReader is rebuilt only when interactionSource changes.
            if (zChanged2 || objRememberedValue3 == composerMarker) {
                objRememberedValue3 = new StateReader(mutableInteractionSource2, 4);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function1 stateFunction = (Function1) objRememberedValue3;


            final float paddingSize = 24;
            // The state-driven modifier gets 24 of padding on both axes, then the
            // minHeight..maxHeight range, then the 0..maxWidth width range.
            BallHost modifierSizedTo = SizeModifiers.paddedTo(
                    SizeModifiers.sizedTo(
                            ComposeUtils2.withPaddingSymmetric(androidx.compose.ui.graphics.d.a(Colors.DEFAULT, stateFunction), paddingSize, paddingSize),
                            minHeight, maxHeight),
                    0f, maxWidth, 1);
            Object objRememberedValue4 = composer.rememberedValue();
            Disposable mutableInteractionSource3 = (Disposable) (objRememberedValue4 == composerMarker ? Strings.createHolder(composer) : objRememberedValue4);
            Object objRememberedValue5 = composer.rememberedValue();
            // This click handler has no keys, so it is created once and never rebuilt.
            if (objRememberedValue5 == composerMarker) {
                objRememberedValue5 = new DefaultProviderFactory(26);
                composer.updateRememberedValue(objRememberedValue5);
            }
            BallHost contentPadding = Builders.clickable(modifierSizedTo, mutableInteractionSource3, null, true, null, (Function0) objRememberedValue5, 24);
            long color = this.elevation.primary;
            long contentColorValue = 0;
            float surfaceElevation = 6;
            // The slot lambdas are captured into a remembered composable, and 6 is passed twice as
            // the surface elevation values.
            androidx.compose.runtime.internal.a surfaceContent = MiscUtils.rememberComposableLambda(-2047687681, new IconContentLambda(contentColor, this.icon, this.label, this.content, this.overlay, 0), composer);
            SurfaceComposables.renderSurface(contentPadding, this.shape, color, contentColorValue, surfaceElevation, surfaceElevation, null, surfaceContent, composer, 12804096, 72);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
