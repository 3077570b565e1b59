/*
 * Holds fifteen captured objects and two change-flag ints so that a composable call can be
 * replayed later through Function2, which receives the composer and an Integer. invoke picks one
 * of three targets by mode. Mode 0 passes the fourteen later captures to w on the first capture.
 * Mode 1 passes all fifteen captures, cast to a DocumentSource and the style and callback types,
 * to EnumDescriptorFactory.create. Any other mode does the same with a DocumentState and
 * createFallback. Captures are cast only inside invoke, so a capture of the wrong type for the
 * chosen mode fails with ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposeCallLambda implements Function2 {
    /**
     * Selects the branch in invoke; only 0 and 1 have their own case, and every other value,
     * negative ones included, takes the createFallback branch.
     */
    public final int mode;
    /**
     * Must be an androidx.compose.runtime.internal.a in mode 0, a DocumentSource in mode 1 and a
     * DocumentState otherwise. The later captures go on uncast in mode 0 and are cast to the
     * content types in the other modes.
     */
    public final Object captureZero;
    public final Object captureFirst;
    public final Object captureSecond;
    public final Object captureThird;
    public final Object captureFourth;
    public final Object captureFifth;
    public final Object captureSixth;
    public final Object captureSeventh;
    public final Object captureEighth;
    public final Object captureNinth;
    public final Object captureTenth;
    public final Object captureEleventh;
    public final Object captureTwelfth;
    public final Object captureThirteenth;
    public final Object captureFourteenth;
    /**
     * Change bitmask that reaches the target through ValueHelper.updateChangedFlags with its
     * lowest bit set.
     */
    public final int changed;
    /**
     * Second change bitmask, passed through ValueHelper.updateChangedFlags without further change
     * in every mode.
     */
    public final int changedFlags;

    /**
     * The three trailing ints are stored as changed, changedFlags and then mode, unlike the field
     * order. A call ending (…, 5, 0, 1) stores changed = 5 and changedFlags = 0, and selects mode
     * 1.
     */
    public ComposeCallLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, Object obj14, Object obj15, int i, int i2, int i3) {
        this.mode = i3;
        this.captureZero = obj;
        this.captureFirst = obj2;
        this.captureSecond = obj3;
        this.captureThird = obj4;
        this.captureFourth = obj5;
        this.captureFifth = obj6;
        this.captureSixth = obj7;
        this.captureSeventh = obj8;
        this.captureEighth = obj9;
        this.captureNinth = obj10;
        this.captureTenth = obj11;
        this.captureEleventh = obj12;
        this.captureTwelfth = obj13;
        this.captureThirteenth = obj14;
        this.captureFourteenth = obj15;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        g46 unit = g46.a;
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.internal.a composableLambda = (androidx.compose.runtime.internal.a) this.captureZero;
                // The second argument must be an Integer; it is unboxed and then ignored, so a
                // null or non-Integer value throws before the target is called.
                po1 composer = (po1) obj;
                ((Integer) obj2).intValue();
                // Here the lowest bit is set on the value that updateChangedFlags returns, after
                // the conversion.
                composableLambda.w(this.captureFirst, this.captureSecond, this.captureThird, this.captureFourth, this.captureFifth, this.captureSixth, this.captureSeventh, this.captureEighth, this.captureNinth, this.captureTenth, this.captureEleventh, this.captureTwelfth, this.captureThirteenth, this.captureFourteenth, composer, ValueHelper.updateChangedFlags(this.changed) | 1, ValueHelper.updateChangedFlags(this.changedFlags));
                break;
            }
            case 1: {
                DocumentSource source = (DocumentSource) this.captureZero;
                ContentColors colors = (ContentColors) this.captureFirst;
                ContentTypography typography = (ContentTypography) this.captureSecond;
                BallHost ballHost = (BallHost) this.captureThird;
                ContentPadding padding = (ContentPadding) this.captureFourth;
                ContentDimens dimens = (ContentDimens) this.captureFifth;
                ImageTransformerSpec imageTransformer = (ImageTransformerSpec) this.captureSixth;
                ContentAnnotator annotator = (ContentAnnotator) this.captureSeventh;
                ExtendedSpanSet extendedSpans = (ExtendedSpanSet) this.captureEighth;
                ContentComponents components = (ContentComponents) this.captureNinth;
                ContentAnimations animations = (ContentAnimations) this.captureTenth;
                LinkHandlerSpec linkHandler = (LinkHandlerSpec) this.captureEleventh;
                Function3 loading = (Function3) this.captureTwelfth;
                Function5 success = (Function5) this.captureThirteenth;
                Function3 failure = (Function3) this.captureFourteenth;
                po1 composer = (po1) obj;
                ((Integer) obj2).intValue();
                // The last three captures are the loading, success and failure callbacks, cast to
                // Function3, Function5 and Function3. The lowest bit of changed is set before the
                // value goes through updateChangedFlags.
                EnumDescriptorFactory.create(source, colors, typography, ballHost, padding, dimens, imageTransformer, annotator, extendedSpans, components, animations, linkHandler, loading, success, failure, composer, ValueHelper.updateChangedFlags(this.changed | 1), ValueHelper.updateChangedFlags(this.changedFlags));
                break;
            }
            default: {
                DocumentState state = (DocumentState) this.captureZero;
                ContentColors colors = (ContentColors) this.captureFirst;
                ContentTypography typography = (ContentTypography) this.captureSecond;
                BallHost ballHost = (BallHost) this.captureThird;
                ContentPadding padding = (ContentPadding) this.captureFourth;
                ContentDimens dimens = (ContentDimens) this.captureFifth;
                ImageTransformerSpec imageTransformer = (ImageTransformerSpec) this.captureSixth;
                ContentAnnotator annotator = (ContentAnnotator) this.captureSeventh;
                ExtendedSpanSet extendedSpans = (ExtendedSpanSet) this.captureEighth;
                ContentComponents components = (ContentComponents) this.captureNinth;
                ContentAnimations animations = (ContentAnimations) this.captureTenth;
                LinkHandlerSpec linkHandler = (LinkHandlerSpec) this.captureEleventh;
                Function3 loading = (Function3) this.captureTwelfth;
                Function5 success = (Function5) this.captureThirteenth;
                Function3 failure = (Function3) this.captureFourteenth;
                po1 composer = (po1) obj;
                ((Integer) obj2).intValue();
                // Takes the same argument list as mode 1, but the first capture is a DocumentState
                // and the target is createFallback.
                EnumDescriptorFactory.createFallback(state, colors, typography, ballHost, padding, dimens, imageTransformer, annotator, extendedSpans, components, animations, linkHandler, loading, success, failure, composer, ValueHelper.updateChangedFlags(this.changed | 1), ValueHelper.updateChangedFlags(this.changedFlags));
                break;
            }
        }
        // The same static object, g46.a, is returned whichever mode ran.
        return unit;
    }
}
