/*
 * Groups unrelated static helpers with an instance whose int kind picks behaviour. The helpers
 * extend a constraints object, find views and read a system property through reflection, build
 * gradients, filter hop-by-hop header names and wrap types as definitely-not-null nodes. The two
 * reflective helpers cache the Class and Method objects they look up in static fields of another
 * class, so later calls skip the lookup. Only computeScale and toString read kind; several
 * interface methods are fixed no-ops or return zero.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public class CompositeHelper implements CandidateHandler, SpacingProvider, VisibilityController, ScaleHelper, Arrangement, HorizontalArranger, SizeProvider, SpacingCalculator, MarkerInterface, ConfigMarker, LayoutMarker {
    /**
     * Only computeScale (15 versus any other value) and toString (5, 14, any other value) read
     * this; every other method ignores it.
     */
    public final int kind;

    public CompositeHelper(int i) {
        this.kind = i;
    }

    /**
     * Returns a new constraints object one level deeper. The three parallel arrays are copied into
     * new arrays one slot longer, so the input arrays are left as they were, and the result is
     * built by calling d on the input with consumed.
     */
    public static final org.intellij.markdown.parser.constraints.a appendConstraint(org.intellij.markdown.parser.constraints.a constraints, int offset, char marker, boolean flag, int consumed) {
        org.intellij.markdown.parser.constraints.a base = org.intellij.markdown.parser.constraints.a.e;
        int[] indents = constraints.a;
        int length = indents.length;
        int newLength = length + 1;
        int[] iArrCopyOf = Arrays.copyOf(indents, newLength);
        char[] cArrCopyOf = Arrays.copyOf(constraints.b, newLength);
        boolean[] zArrCopyOf = Arrays.copyOf(constraints.c, newLength);
        // The extra slot gets g() plus offset, the marker and the flag; for example, arrays of
        // length 2 become length 3 with the new values at index 2.
        iArrCopyOf[length] = constraints.g() + offset;
        cArrCopyOf[length] = marker;
        zArrCopyOf[length] = flag;
        return constraints.d(iArrCopyOf, cArrCopyOf, zArrCopyOf, consumed);
    }

    /**
     * A null argument, or one whose data is already null, is returned as it is; otherwise a copy
     * is rebuilt through toBuilder with data set to null.
     */
    public static final OverrideData clearOverride(OverrideData overrideData) {

        if ((overrideData != null ? overrideData.data : null) != null) {

            var builder = overrideData.toBuilder();
            builder.data = null;


            overrideData = builder.build();
        }

        return overrideData;
    }

    // Before API 29 the accessibility view id is only reachable through reflection.
    public static View findViewByAccessibilityId(View view, int id) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // On API 29 and later this returns null without searching. Otherwise the tree is searched
        // depth first, each view before its children, and the first match is returned.
        if (Build.VERSION.SDK_INT < 29) {
            Method method = androidx.compose.ui.platform.c.W0;
            // The reflected method is looked up once and kept in a shared static field for later
            // calls.
            if (method == null) {
                method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId", null);
                androidx.compose.ui.platform.c.W0 = method;
                method.setAccessible(true);
            }
            if (FormatSizeIcons.areEqual(method.invoke(view, null), id)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                // The loop stops at the first non-null result, so later siblings are not visited.
                for (int index = 0; index < childCount; index++) {
                    View found = findViewByAccessibilityId(group.getChildAt(index), id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the debug.layout system property through reflection with a default of false. Only a
     * Boolean.TRUE result gives true; a missing method, a non-Boolean result or any exception
     * gives false.
     */
    public static boolean isDebugLayoutEnabled() {
        try {
            if (androidx.compose.ui.platform.c.Q0 == null) {
                androidx.compose.ui.platform.c.Q0 = Class.forName("android.os.SystemProperties");
            }
            Method method = androidx.compose.ui.platform.c.R0;
            if (method == null) {
                Class systemProperties = androidx.compose.ui.platform.c.Q0;
                androidx.compose.ui.platform.c.R0 = systemProperties != null
                        ? systemProperties.getDeclaredMethod("getBoolean", String.class, boolean.class) : null;
            }
            Method getBoolean = androidx.compose.ui.platform.c.R0;
            Object result;
            if (getBoolean != null) {
                result = getBoolean.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            return FormatSizeIcons.areEqual(result instanceof Boolean ? (Boolean) result : null, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    public static LinearGradientBrush horizontalGradient(List colors) {
        // Offsets are packed as two float bit patterns, x in the high 32 bits and y in the low 32.
        // Start (0,0) packs to 0L and end (+infinity, 0) puts 0x7F800000 in the high half, so the
        // gradient runs along the x axis.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        return new LinearGradientBrush(colors, null, start, end);
    }

    // Hop-by-hop headers are not forwarded end to end.
    public static boolean isEndToEndHeader(String name) {
        // Matching ignores case, so transfer-encoding and te both give false. Any other name, such
        // as Content-Type, gives true, and so does a null name, because equalsIgnoreCase(null) is
        // false.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Returns an existing DefinitelyNotNullNode as it is. Otherwise it wraps the non-null form of
     * the type's lower bound, or returns null when the type does not qualify.
     */
    public static DefinitelyNotNullNode makeDefinitelyNotNull(TypeNode type, boolean strict) {
        if (type instanceof DefinitelyNotNullNode) {
            return (DefinitelyNotNullNode) type;
        }
        type.getConstructor();
        boolean applicable;
        // Only a type whose declaration is a TypeParameterMarker, or a CapturedTypeNode, can
        // qualify; every other type gives null.
        if (!(type.getConstructor().getDeclaration() instanceof TypeParameterMarker) && !(type instanceof CapturedTypeNode)) {
            applicable = false;
        } else {
            DeclarationNode declaration = type.getConstructor().getDeclaration();
            TypeParameterNode parameter;
            if (declaration instanceof TypeParameterNode) {
                parameter = (TypeParameterNode) declaration;
            } else {
                parameter = null;
            }
            applicable = true;
            // A TypeParameterNode that is not resolved qualifies outright. Otherwise, in strict
            // mode with a type-parameter declaration, the answer is whether the type is nullable;
            // in the remaining cases the type qualifies only when isSubtypeOfAny reports false for
            // its lower bound under the LOWER policy.
            if (parameter == null || parameter.resolved) {
                applicable = strict && type.getConstructor().getDeclaration() instanceof TypeParameterMarker
                        ? NullabilityChecks.isNullable(type)
                        : !MiscUtils.isSubtypeOfAny(TypeCheckerContext.DEFAULT.newState(), FlexibleTypes.lowerBound(type), SupertypesPolicy.LOWER);
            }
        }
        if (applicable) {
            if (type instanceof FlexibleTypeNode) {
                FlexibleTypeNode flexible = (FlexibleTypeNode) type;
                FormatSizeIcons.areEqual(flexible.lower.getConstructor(), flexible.upper.getConstructor());
            }
            // The strict flag is carried into the new node.
            return new DefinitelyNotNullNode(FlexibleTypes.lowerBound(type).withNullability(false), strict);
        }
        return null;
    }

    /**
     * The center offset and radius go straight to RadialGradientBrush, with null as the second
     * argument as in the linear helpers.
     */
    public static RadialGradientBrush radialGradient(float radius, long center, List colors) {
        return new RadialGradientBrush(colors, null, center, radius);
    }

    public static LinearGradientBrush verticalGradient(List colors) {
        // Uses the same packing as horizontalGradient with infinity in the low (y) half, so end is
        // 0x000000007F800000 and the gradient runs along the y axis.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new LinearGradientBrush(colors, null, start, end);
    }

    @Override
    public void onChildrenChanged(ClassifierNode classifierNode, ArrayList arrayList) {
    }


    @Override
    public boolean canHandle(MenuHost host) {
        return false;
    }

    @Override
    public void arrange(int size, SizedFactory sizeProvider, int[] outPositions, int[] startsOffset) {
        // Ignores sizeProvider and passes false as the trailing flag, the value the
        // layout-direction overload uses for left-to-right.
        ArrangementUtils.arrangeItems(size, outPositions, startsOffset, false);
    }

    @Override
    public void setVisibility(MenuHost node, boolean start) {

    }

    @Override
    public void reportCannotInferVisibility(Candidate descriptor) {
        // Only a null descriptor is rejected, with an IllegalArgumentException; a non-null
        // descriptor is accepted and nothing is reported.
        if (descriptor == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor",
                    "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1",
                    "reportCannotInferVisibility");
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public long computeScale(long contentSize, long containerSize) {
        // Both sizes are packed floats, width in the high 32 bits and height in the low 32; the
        // result packs the same factor into both halves.
        switch (this.kind) {
            case 15:


                // Kind 15 takes the larger of the width and height ratios, so the scaled content
                // covers the container. Content 100x50 in 200x200 gives ratios 2 and 4 and a
                // factor of 4, that is 400x200. A zero content dimension makes its ratio infinite,
                // or NaN when the container dimension is also zero.
                final float scale = Math.max(Float.intBitsToFloat((int) (containerSize >> 32)) / Float.intBitsToFloat((int) (contentSize >> 32)),


                        Float.intBitsToFloat((int) (containerSize & 4294967295L)) /
                                Float.intBitsToFloat((int) (contentSize & 4294967295L)));


                long newScale = ((long) Float.floatToRawIntBits(scale) << 32) | (Float.floatToRawIntBits(scale) & 0xffffffffL);
                int marker = Markers.MARKER;
                return newScale;


            default:

                // Content that fits in both dimensions keeps factor 1 and is never enlarged;
                // otherwise the factor comes from ArrangementUtils.scaleRatio. For example, 100x50
                // in 200x200 gets 1, while 400x100 in 200x200 does not fit and uses scaleRatio.
                if (Float.intBitsToFloat((int) (contentSize >> 32)) <= Float.intBitsToFloat((int) (containerSize >> 32)) &&
                        Float.intBitsToFloat((int) (contentSize & 0xffffffffL)) <= Float.intBitsToFloat((int) (containerSize & 0xffffffffL))) {

                    contentSize = ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 0xffffffffL);
                    int i = Markers.MARKER;
                } else {
                    final float ratio = ArrangementUtils.scaleRatio(contentSize, containerSize);
                    contentSize = ((long) Float.floatToRawIntBits(ratio) << 32) | (Float.floatToRawIntBits(ratio) & 0xffffffffL);
                    int i2 = Markers.MARKER;
                }
                return contentSize;
        }
    }

    @Override
    public Iterable asIterable(Object obj) {
        // The cast is unchecked, so a non-Candidate argument throws ClassCastException. A null
        // descriptor or a null q() result falls back to EmptyList.b.
        Candidate descriptor = (Candidate) obj;
        Collection collectionQ = descriptor != null ? descriptor.q() : null;
        return collectionQ == null ? EmptyList.b : (Iterable) collectionQ;
    }

    @Override
    public float getSpacing2() {
        return 0.0f;
    }

    @Override
    public TypeBase createUnsupportedValue() {
        // Any call fails with IllegalStateException.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public void arrange(ScrollDelegate density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Left-to-right passes false to arrangeItems; every other direction passes true.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementUtils.arrangeItems(totalSize, sizes, outPositions, false);
        } else {
            ArrangementUtils.arrangeItems(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public float getSpacing() {
        return 0.0f;
    }

    @Override
    public float getWidth(float getSize, float getSpacing, long constraints) {
        return 0.0f;
    }

    @Override
    public long toPackedSize(float totalSize) {
        return 0L;
    }

    @Override
    public float computeSize(long contentSize, float scale) {
        return 0.0f;
    }

    @Override
    public float computeSpacing(float availableSize, float spacing) {
        return 0.0f;
    }


    @Override
    public String toString() {
        // Kinds 5 and 14 return fixed descriptions; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 5:
                return "Arrangement#SpaceBetween";

            case 14:

                StringBuilder sb = Strings.concatToBuilder("ConfigRenderOptions(", "json,", "showEnvVariableValues,");
                // A trailing comma after the last option is dropped, so the text ends with a
                // closing parenthesis right after the last option.
                if (sb.charAt(sb.length() - 1) == ',') {
                    sb.setLength(sb.length() - 1);
                }
                return sb.append(")").toString();
        }
        return super.toString();
    }
}
