/*
 * Static helpers for a Compose-based Android UI layer. They cover HTTP request accessors,
 * kotlinx-serialization lookups, structural comparison of Kotlin types, Compose modifiers and
 * composables (a background strip and a top bar), Material theme attribute checks, and lazily
 * built vector icons. The two composables follow the Compose restart-group protocol: open a group,
 * fold per-parameter change flags into bitmasks, run or skip the body, close the group, and
 * register a lambda that recomposes with the same arguments. Shared mutable state is limited to
 * the global `lock` used by `tryCompareAndSet` and the two cached icon fields, which are filled on
 * first request.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.compose.runtime.tooling.DiagnosticComposeException;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.TitleDirection;
import com.elsalix.zafiro.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.SerializationException;

public abstract class ComposeUiHelpers2 {
    /**
     * Shared named marker constants; code elsewhere can compare against these single instances.
     */
    public static final Symbol completingAlreadySymbol = new Symbol("COMPLETING_ALREADY", 7);

    public static final Symbol completingWaitingChildrenSymbol = new Symbol("COMPLETING_WAITING_CHILDREN", 7);

    public static final Symbol completingRetrySymbol = new Symbol("COMPLETING_RETRY", 7);

    public static final Symbol tooLateToCancelSymbol = new Symbol("TOO_LATE_TO_CANCEL", 7);

    public static final Symbol sealedSymbol = new Symbol("SEALED", 7);

    /**
     * Shared holders for the two boolean values, so callers can reuse them instead of allocating
     * new holders.
     */
    public static final BoolHolder boolFalseInstance = new BoolHolder(false);

    public static final BoolHolder boolTrueInstance = new BoolHolder(true);

    public static final androidx.compose.runtime.internal.a emptyContentLambda =
            new androidx.compose.runtime.internal.a(-1571120048, false, new EmptyContentLambda());

    public static final androidx.compose.runtime.internal.a menuContentLambda =
            new androidx.compose.runtime.internal.a(-1455401925, false, new MenuContentLambda(1));

    public static final androidx.compose.runtime.internal.a titleContentLambda =
            new androidx.compose.runtime.internal.a(
                    1863131183,
                    false,
                    new TitleContentLambda((byte) 0, 8)
            );

    public static final LiquidInteractiveStyle shadowOffsetSmall = new LiquidInteractiveStyle(4.0F, 4.0F);

    public static final LiquidInteractiveStyle shadowOffsetLarge = new LiquidInteractiveStyle(8.0F, 0.0F);

    public static final Symbol noOwnerSymbol = new Symbol("NO_OWNER", 7);

    public static final Symbol alreadyLockedByOwnerSymbol = new Symbol("ALREADY_LOCKED_BY_OWNER", 7);

    /**
     * Zero-length array returned by `toArrayOrEmpty` for null or empty input; a zero-length array
     * has no elements to change, so sharing it is harmless.
     */
    public static final SerialDescriptor[] emptyTagArray = new SerialDescriptor[0];

    /**
     * Cache for `getBrightnessAutoIcon`; stays null until the first call builds the vector.
     */
    public static ImageVector brightnessAutoIcon;

    public static ImageVector descriptionIcon;

    /**
     * One monitor for every `tryCompareAndSet` call, whatever the record, so all record swaps
     * through that method are serialized against each other.
     */
    public static final Object lock = new Object();

    /**
     * One-element attribute array passed to `checkThemeAttributes`; with a single entry, index 0
     * of the obtained `TypedArray` is the primary color.
     */
    public static final int[] colorPrimaryAttrs = new int[]{R.attr.colorPrimary};

    public static final int[] colorPrimaryVariantAttrs = new int[]{R.attr.colorPrimaryVariant};

    public static final String header(
            final HttpRequest httpRequest,
            final String name
    ) {
        // Returns whatever the header map gives for `name`, so an absent header comes back as the
        // map's missing-key result.
        return httpRequest.getHeaders().get(name);
    }

    public static final void markDirty(final MarkableNode markableNode) {
        // Invalidation is skipped when the node's state is not dirty, so repeated calls on a clean
        // node do no work. The cast means only `MeasuringModifier` instances may be passed.
        if (((MeasuringModifier) markableNode).state.isDirty) {
            Illuminant.getNode(markableNode, 1).invalidate();
        }
    }

    public static final boolean isDarkTheme(final Composer composer) {
        // `uiMode & 48` keeps the night-mode bits (`UI_MODE_NIGHT_MASK` is 0x30), and 32 is
        // `UI_MODE_NIGHT_YES`. A mode of 0x21 (night plus normal type) gives 0x20, so the theme is
        // dark; 0x11 gives 0x10, so it is light. The value comes from the current configuration
        // composition local.
        return (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
    }

    public static final ClassSerializer classSerializerOrNull(
            final TypeRef typeRef
    ) {
        // Three outcomes depend on the classifier's runtime type: a class serializer is returned
        // as is, a type parameter fails with a message telling the caller to pass a serializer or
        // use a reified inline function, and anything else fails through the helper below.
        final Classifier classifier = typeRef.getClassifier();
        if (classifier instanceof ClassSerializer) {
            return (ClassSerializer) classifier;
        } else if (classifier instanceof TypeParameter) {
            throw new IllegalArgumentException("Captured type parameter " + classifier + " from generic non-reified function. Such functionality cannot be supported because " + classifier + " is erased, either specify serializer explicitly or make calling function inline with reified " + classifier + ".");
        } else {
            // The `return null` is reached only if this helper returns normally.
            ThrowingPermissionHandler.throwIllegalArgumentValue("Only KClass supported as classifier, got ", classifier);
            return null;
        }
    }

    public static final String getRequestPathWithQuery(final HttpRequest httpRequest) {
        final HttpRequestBuilder accessor = (HttpRequestBuilder) RequestDataAccessor.of(httpRequest);
        final String url = (String) accessor.url;
        // Keeps everything before the first '?' and falls back to the whole URL when there is
        // none. For example, "/items?page=2" becomes "/items", and "/items" is returned unchanged.
        return TextOps.substringBefore('?', url, url);
    }

    public static final BallHost draggableScrollable(
            final BallHost ballHost,
            final ScrollableState scrollableState,
            final Orientation orientation,
            final androidx.compose.foundation.c interactionSource,
            final boolean enabled,
            final FlingBehavior flingBehavior,
            final Disposable disposable,
            final BringIntoViewSpec bringIntoViewSpec
    ) {
        BallHost ballHost2;
        // Any orientation other than `Vertical` takes the horizontal spec, so the orientation
        // modifier always matches the scroll axis passed to the element below.
        if (orientation == Orientation.Vertical) {
            ballHost2 = OrientationModifiers.withOrientation(ModifierCompanion.INSTANCE, OrientationSpec.vertical);
        } else {
            ballHost2 = OrientationModifiers.withOrientation(ModifierCompanion.INSTANCE, OrientationSpec.horizontal);
        }
        // Order matters: the caller's modifier comes first, then the orientation modifier, then
        // the scrollable element that carries state, fling, interaction source and the enabled
        // flag. The scrollable element therefore sits innermost of the three.
        return ballHost.then(ballHost2).then(
                new ScrollableElement(
                        bringIntoViewSpec, flingBehavior, disposable, scrollableState, interactionSource, orientation, enabled, false
                )
        );
    }

    /**
     * Never returns normally; every path ends in a `SerializationException`.
     */
    public static final void throwSerializerNotFound(final ClassSerializer classSerializer) {
        String serialName = classSerializer.getSerialName();
        // A null serial name is replaced with a placeholder so the message is still readable.
        if (serialName == null) {
            serialName = "<local class name not available>";
        }
        throw new SerializationException(
                Strings.concat(
                        "Serializer for class '", serialName,
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
        );
    }

    public static final void setTextAlpha(final TextPaint textPaint, float alpha) {
        // NaN leaves the paint's alpha untouched. Other values are clamped to 0..1 and scaled to
        // 0..255.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            // Worked values: 0.5 gives round(127.5) = 128, 1.3 is clamped to 1 and gives 255, and
            // -0.2 is clamped to 0 and gives 0.
            textPaint.setAlpha(Math.round(255.0F * ((alpha <= 1.0F) ? alpha : 1.0F)));
        }
    }

    public static boolean areTypesEqual(final TypeSystemContext typeSystemContext, final KotlinType kotlinType, final KotlinType kotlinType2) {
        // Cheap checks run first: argument count, nullability, type kind and constructor must all
        // match before any argument is inspected. A mismatch in any of them returns false at once.
        if (typeSystemContext.getArgumentCount(kotlinType) == typeSystemContext.getArgumentCount(kotlinType2) && typeSystemContext.isNullableType(kotlinType) == typeSystemContext.isNullableType(kotlinType2) && typeSystemContext.getTypeKind(kotlinType) == typeSystemContext.getTypeKind(kotlinType2) && typeSystemContext.areSameConstructors(typeSystemContext.getConstructor(kotlinType), typeSystemContext.getConstructor(kotlinType2))) {
            // When both references are the same object, the types are equal without walking their
            // arguments.
            if (typeSystemContext.isSameObject(kotlinType, kotlinType2)) {
                return true;
            }
            // Arguments are compared pairwise by index, and the first difference ends the walk
            // with false. Both types are known here to have the same count.
            for (int argumentCount = typeSystemContext.getArgumentCount(kotlinType), i = 0; i < argumentCount; ++i) {
                final TypeProjection argument = typeSystemContext.getArgument(kotlinType, i);
                final TypeProjection argument2 = typeSystemContext.getArgument(kotlinType2, i);
                // A star projection matches only another star projection. Two stars are equal
                // without further checks, because the block below is skipped for them.
                if (typeSystemContext.isStarProjection(argument) != typeSystemContext.isStarProjection(argument2)) {
                    return false;
                }
                // For non-star arguments the variance must match before the argument types are
                // compared. For example, `List<String>` against `List<out String>` stops here with
                // false.
                if (!typeSystemContext.isStarProjection(argument)) {
                    if (typeSystemContext.getVarianceKind(argument) != typeSystemContext.getVarianceKind(argument2)) {
                        return false;
                    }
                    final TypeArgument type = typeSystemContext.getTypeOf(argument);
                    final TypeArgument type2 = typeSystemContext.getTypeOf(argument2);
                    // Recursion through `areTypeArgumentsEqual` handles nested generics such as
                    // `Map<String, List<Int>>` one level at a time.
                    if (!areTypeArgumentsEqual(typeSystemContext, type, type2)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static boolean areTypeArgumentsEqual(final TypeSystemContext typeSystemContext, final TypeArgument typeArgument, final TypeArgument typeArgument2) {
        // The same argument object on both sides is equal immediately.
        if (typeArgument != typeArgument2) {
            final KotlinType kotlinType = typeSystemContext.asTypeOrNull(typeArgument);
            final KotlinType kotlinType2 = typeSystemContext.asTypeOrNull(typeArgument2);
            // When both arguments are plain types, the comparison goes back into `areTypesEqual`.
            if (kotlinType != null && kotlinType2 != null) {
                return areTypesEqual(typeSystemContext, kotlinType, kotlinType2);
            }
            final CapturedTypeRef asCapturedOrNull = typeSystemContext.asCapturedOrNull(typeArgument);
            final CapturedTypeRef asCapturedOrNull2 = typeSystemContext.asCapturedOrNull(typeArgument2);
            // Captured types are equal only when both are captured and both their lower and upper
            // bounds are equal. A plain type against a captured one, or two arguments that are
            // neither, gives false.
            return asCapturedOrNull != null && asCapturedOrNull2 != null && areTypesEqual(typeSystemContext, typeSystemContext.lowerBoundOf(asCapturedOrNull), typeSystemContext.lowerBoundOf(asCapturedOrNull2)) && areTypesEqual(typeSystemContext, typeSystemContext.upperBoundOf(asCapturedOrNull), typeSystemContext.upperBoundOf(asCapturedOrNull2));
        }
        return true;
    }

    public static String cornerRadiusToString(final long packedValue) {
        // The long packs two floats: the high 32 bits hold the x radius and the low 32 bits the y
        // radius, each read back with `intBitsToFloat`.
        final float intBitsToFloat = Float.intBitsToFloat((int) (packedValue >> 32));
        // Equal halves print as a single value. For example, x = y = 4.0 gives the circular form,
        // while x = 4.0 and y = 2.0 give the elliptical form with both numbers.
        if (intBitsToFloat == Float.intBitsToFloat((int) (packedValue & 4294967295L))) {
            return Strings.concat("CornerRadius.circular(", StringUtils.formatFloat(Float.intBitsToFloat((int) (packedValue >> 32))), ")");
        }
        return StringPieces.concat("CornerRadius.elliptical(", StringUtils.formatFloat(Float.intBitsToFloat((int) (packedValue >> 32))), ", ", StringUtils.formatFloat(Float.intBitsToFloat((int) (packedValue & 4294967295L))), ")");
    }

    // Cuts the text to 5000 chars without splitting a surrogate pair
    public static final CharSequence truncateSafely(final CharSequence charSequence) {
        // Text of 5000 characters or fewer is returned as the same object, not a copy made by
        // `take`.
        if (charSequence.length() <= 5000) {
            return charSequence;
        }
        // Index 4999 is the last character kept. If it starts a pair whose second half is at 5000,
        // the cut moves back by one, so the result is 4999 characters long.
        if (Character.isHighSurrogate(charSequence.charAt(4999)) && Character.isLowSurrogate(charSequence.charAt(5000))) {
            return TextOps.take(charSequence, 4999);
        }
        return TextOps.take(charSequence, 5000);
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Java's generic erasure lets the cast pass, so the original throwable, checked or not,
        // propagates unchanged. The `RuntimeException` return type lets callers write `throw
        // rethrowUnchecked(t)` so the compiler sees the path end; the method never actually
        // returns.
        throw (T) thrown;
    }

    /**
     * Adds diagnostic information to `t` at most once. If `t` already carries a
     * `DiagnosticComposeException` among its suppressed throwables, it returns false without
     * calling `function0`. Otherwise it calls the supplier and attaches either the diagnostic
     * wrapper or whatever the supplier threw. It returns true only when a diagnostic was attached.
     */
    public static final boolean suppressDiagnosticExceptions(final Throwable t, final Function0 function0) {
        try {
            final Integer sdkInt = AndroidVersion.sdkInt;
            Throwable failure = null;
            List list;
            // Below SDK 19 `Throwable.getSuppressed` is read through a reflective `Method`. When
            // that method, or its result, is null, the list is empty and the supplier is still
            // consulted.
            if (sdkInt != null && sdkInt.intValue() < 19) {
                final Method getSuppressed = SuppressedAccess.getSuppressedMethod;
                if (getSuppressed != null) {
                    Object invoke = getSuppressed.invoke(t, (Object[]) null);
                    if (invoke != null) {
                        list = Arrays.asList((Throwable[]) invoke);
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }
            } else {
                final Throwable[] suppressed = t.getSuppressed();
                list = Arrays.asList(suppressed);
            }
            // Checking the existing suppressed list first stops the same throwable from collecting
            // a second diagnostic when it passes through this path again.
            for (int size = list.size(), j = 0; j < size; ++j) {
                if (list.get(j) instanceof DiagnosticComposeException) {
                    return false;
                }
            }
            boolean found = false;
            try {
                final DiagnosticResult diagnosticResult = (DiagnosticResult) function0.invoke();
                // A result counts only when it is non-null, not flagged `ignore`, and has at least
                // one entry; an empty result adds nothing and returns false.
                if (diagnosticResult != null && !diagnosticResult.ignore && !diagnosticResult.entries.isEmpty()) {
                    found = true;
                }
                if (found) {
                    failure = new DiagnosticComposeException(Objects.requireNonNull(diagnosticResult));
                }
            } catch (Throwable t2) {
                failure = t2;
            }
            if (failure != null) {
                StringUtils.addSuppressed(t, failure);
            }
            return found;
        } catch (Throwable t3) {
            throw rethrowUnchecked(t3);
        }
    }

    /**
     * Unwraps one level only. A `ValueHolder` with a non-null value yields that value; a holder
     * whose value is null, and any other object, comes back unchanged.
     */
    public static final Object unwrapHolder(final Object o) {
        ValueHolder valueHolder;
        if (o instanceof ValueHolder) {
            valueHolder = (ValueHolder) o;
        } else {
            valueHolder = null;
        }
        if (valueHolder != null) {
            final Object value = valueHolder.value;
            if (value != null) {
                return value;
            }
        }
        return o;
    }

    /**
     * Draws a full-width strip whose height is `alpha`, using a draw lambda built from `alpha` and
     * `color`. `changed` holds the caller's per-parameter change flags in Compose's 3-bit slots:
     * ballHost at bits 1-3, alpha at bits 4-6, color at bits 7-9.
     */
    public static final void drawBackgroundComposable(
            final BallHost ballHost,
            final float alpha,
            final long color,
            final Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(75144485);
        // ballHost and color get fresh flags from the composer, with 4 or 256 meaning different
        // and 2 or 128 meaning same. alpha's slot comes only from the caller's `changed`.
        int changedInstance = ((composer.changed(ballHost)) ? 4 : 2) | changed | (composer.changed(color) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the low bit of each of the three slots. The second
        // argument is false only when that gives 0x92, meaning ballHost = 2, alpha = 0x10 and
        // color = 0x80 all report "same" and bit 0 is clear. In that case the body can be skipped.
        if (composer.shouldExecute(changedInstance & 0x0001, (changedInstance & 0x0093) != 0x0092)) {
            composer.startDefaults();
            // When the caller forced this composition (bit 0) and the defaults are still valid,
            // the defaults section is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Full width first, then a height equal to `alpha`; for example, `alpha` = 8 gives an
            // 8-unit strip across the whole width.
            final BallHost sizedHost = Sizing.height(ballHost.then(Sizing.fillMaxWidth), alpha);
            // The draw lambda is rebuilt when the caller marked color as different (slot value
            // 0x100), or when the slot leaves it open and the composer reports a new color. It is
            // also built on first composition and when alpha changes. Example: an open slot (0) XOR 0x180 gives 384,
            // which is above 256 and triggers the composer check. A "same" slot (0x080) gives 256
            // and skips the check.
            final boolean alphaChanged = composer.changed(alpha);
            final boolean colorChanged = (((changedInstance & 0x0380) ^ 0x0180) > 256 && composer.changed(color)) || (changedInstance & 0x0180) == 0x0100;
            // Remembered slot for the draw lambda. The sentinel `DEFAULT_POOL` marks a slot that
            // has not been filled yet.
            Object rememberedValue = composer.rememberedValue();
            if (alphaChanged || colorChanged || rememberedValue == ComposerDefaults.DEFAULT_POOL) {
                rememberedValue = new BackgroundDrawLambda(alpha, 1, color);
                composer.updateRememberedValue(rememberedValue);
            }
            Illuminant.drawCanvas(sizedHost, (Function1) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the original arguments and `changed`, so a later
            // recomposition of this scope replays the same call.
            endRestartGroup.composition = new DrawBackgroundRestart(ballHost, alpha, color, changed);
        }
    }

    /**
     * Lays out a fixed-height top bar: an animated title in the center plus optional start and end
     * slots that slide and fade in and out. The two `changed` words hold 3-bit change slots for
     * the parameters, ten per word.
     */
    public static final void topBarContent(
            final TitleState titleState,
            final TitleDirection titleDirection,
            final float titleAlpha,
            final float liquidShadowForegroundTargetAlpha,
            final BallHost ballHost,
            final boolean titleHidden,
            final float startSlotSize,
            final float endSlotSize,
            final boolean occluded,
            final boolean occluded2,
            final boolean interactive,
            final SlotStyle slotStyle,
            final float horizontalPadding,
            final Function0 startAction,
            final Function0 endAction,
            final Function1 endEventHandler,
            final Function2 sharedPrefHelper,
            final Function2 sharedPrefHelper2,
            final Composer composer,
            final int changed,
            final int changed2
    ) {
        Function2 startContent = sharedPrefHelper;
        Function2 endContent = sharedPrefHelper2;
        composer.startRestartGroup(538372652);
        // Change bitmask of the first twenty parameters
        int changedInstance = changed;
        // Each slot is filled only when the caller left it at 0 (uncertain); a slot the caller
        // already set is kept as given.
        if ((changed & 0x0006) == 0) {
            // Bit 0x8 chooses between instance comparison and equality comparison for
            // `titleState`. The result is 4 when the value changed and 2 when it is the same.
            changedInstance = changed | ((((changed & 0x0008) == 0) ? composer.changed(titleState) : composer.changedInstance(titleState)) ? 4 : 2);
        }
        if ((changed & 0x0030) == 0x0000) {
            changedInstance |= (composer.changed(titleDirection.ordinal()) ? 32 : 16);
        }
        if ((changed & 0x0180) == 0x0000) {
            changedInstance |= (composer.changed(titleAlpha) ? 256 : 128);
        }
        if ((changed & 0x0C00) == 0x0000) {
            changedInstance |= (composer.changed(liquidShadowForegroundTargetAlpha) ? 2048 : 1024);
        }
        if ((changed & 0x6000) == 0x0000) {
            changedInstance |= (composer.changed(ballHost) ? 16384 : 8192);
        }
        if ((changed & 0x00030000) == 0x00000000) {
            changedInstance |= (composer.changed(titleHidden) ? 131072 : 65536);
        }
        if ((changed & 0x00180000) == 0x00000000) {
            changedInstance |= (composer.changed(startSlotSize) ? 1048576 : 524288);
        }
        if ((changed & 0x00C00000) == 0x00000000) {
            changedInstance |= (composer.changed(endSlotSize) ? 8388608 : 4194304);
        }
        if ((changed & 0x06000000) == 0x00000000) {
            changedInstance |= (composer.changed(occluded) ? 67108864 : 33554432);
        }
        if ((changed & 0x30000000) == 0x00000000) {
            changedInstance |= (composer.changed(occluded2) ? 536870912 : 268435456);
        }
        // Change bitmask of the remaining parameters
        int dirty2 = changed2;
        if ((changed2 & 0x0006) == 0x0000) {
            dirty2 = (changed2 | (composer.changed(interactive) ? 4 : 2));
        }
        if ((changed2 & 0x0030) == 0x0000) {
            dirty2 |= (composer.changedInstance(slotStyle) ? 32 : 16);
        }
        if ((changed2 & 0x0180) == 0x0000) {
            dirty2 |= (composer.changed(horizontalPadding) ? 256 : 128);
        }
        if ((changed2 & 0x0C00) == 0x0000) {
            dirty2 |= (composer.changedInstance(startAction) ? 2048 : 1024);
        }
        if ((changed2 & 0x6000) == 0x0000) {
            dirty2 |= (composer.changedInstance(endAction) ? 16384 : 8192);
        }
        if ((changed2 & 0x30000) == 0x0000) {
            dirty2 |= (composer.changedInstance(null) ? 131072 : 65536);
        }
        if ((changed2 & 0x180000) == 0x0000) {
            dirty2 |= (composer.changedInstance(endEventHandler) ? 1048576 : 524288);
        }
        if ((changed2 & 0xC00000) == 0x0000) {
            dirty2 |= (composer.changedInstance(sharedPrefHelper) ? 8388608 : 4194304);
        }
        if ((changed2 & 0x06000000) == 0x00000000) {
            dirty2 |= (composer.changedInstance(sharedPrefHelper2) ? 67108864 : 33554432);
        }
        if ((changed2 & 0x30000000) == 0x00000000) {
            dirty2 |= (composer.changedInstance(null) ? 536870912 : 268435456);
        }
        // The mask 0x12492493 keeps bit 0 plus the low bit of every slot, and 0x12492492 is every
        // slot reporting "same". The second argument is false only when both words equal that
        // value, so a single changed parameter in either word lets the body run.
        if (composer.shouldExecute(changedInstance & 1, (changedInstance & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378)) {
            // The theme style changes both the occlusion alpha and which enter and exit
            // transitions the slots use.
            final boolean liquidGlass = (ThemeStyle) composer.consume(StyleLocals.themeStyle) == ThemeStyle.LiquidGlass;
            float occludedTarget;
            // In the LiquidGlass style a hidden title animates to 0; in every other case it
            // targets 1.
            if (liquidGlass && titleHidden) {
                occludedTarget = 0.0f;
            } else {
                occludedTarget = 1.0f;
            }
            final Easing standardEasing = Easings.STANDARD;
            // The animated occlusion value is multiplied by `titleAlpha`. For example, a fully
            // shown title (1.0) with `titleAlpha` 0.8 gives 0.8, and when the target becomes 0 the
            // product falls to 0 over 200 ms.
            final float titleContentAlpha = ((Number) androidx.compose.animation.core.b.b(occludedTarget, AnimationSpecs.tween(200, 2, standardEasing), "zafiroTopBarOccludedAlpha", composer, 3072, 20).getValue()).floatValue() * titleAlpha;
            // The last non-null slot content is remembered so it can animate out
            Object rememberedValue = composer.rememberedValue();
            final ComposerMarker default_POOL = ComposerDefaults.DEFAULT_POOL;
            if (rememberedValue == default_POOL) {
                rememberedValue = androidx.compose.runtime.g.i(sharedPrefHelper);
                composer.updateRememberedValue(rememberedValue);
            }
            final MutableState2 mutableState2 = (MutableState2) rememberedValue;
            // A non-null slot lambda is stored on every composition, so the state always holds the
            // latest content that was supplied.
            if (sharedPrefHelper != null) {
                mutableState2.setValue(sharedPrefHelper);
            }
            // When the caller drops the content, the last stored lambda is used instead.
            // `showStart` is then false, so the slot animates out while still drawing its previous
            // content instead of vanishing at once.
            if (sharedPrefHelper == null) {
                startContent = (Function2) mutableState2.getValue();
            }
            // The start slot is shown only when `occluded` is true and content was actually passed
            // in this call.
            final boolean showStart = occluded && sharedPrefHelper != null;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == default_POOL) {
                rememberedValue2 = androidx.compose.runtime.g.i(sharedPrefHelper2);
                composer.updateRememberedValue(rememberedValue2);
            }
            final MutableState2 mutableState3 = (MutableState2) rememberedValue2;
            if (sharedPrefHelper2 != null) {
                mutableState3.setValue(sharedPrefHelper2);
            }
            if (sharedPrefHelper2 == null) {
                endContent = (Function2) mutableState3.getValue();
            }
            final boolean showEnd = occluded2 && sharedPrefHelper2 != null;
            final boolean changed3 = composer.changed(liquidGlass);
            Object rememberedValue3 = composer.rememberedValue();
            // The transition pair is rebuilt when the style flag changes or on first composition.
            // LiquidGlass uses 280 ms tweens on standard easing for both enter and exit. The other
            // style enters over 200 ms, with emphasized easing on the second part, and exits over
            // 150 ms.
            if (changed3 || rememberedValue3 == default_POOL) {
                if (liquidGlass) {
                    final EnterTransition enter = androidx.compose.animation.h.c(AnimationSpecs.tween(280, 2, standardEasing), 2)
                            .plus(androidx.compose.animation.h.e(AnimationSpecs.tween(280, 2, standardEasing), 0.0F));
                    final ExitTransition exit = androidx.compose.animation.h.d(AnimationSpecs.tween(280, 2, standardEasing), 2)
                            .plus(androidx.compose.animation.h.f(AnimationSpecs.tween(280, 2, standardEasing), 0.0F));
                    rememberedValue3 = new Pair<>(enter, exit);
                } else {
                    final EnterTransition fade = androidx.compose.animation.h.c(AnimationSpecs.tween(200, 2, standardEasing), 2);
                    final Easing emphasizedEasing = Easings.EMPHASIZED;
                    final EnterTransition enter = fade.plus(androidx.compose.animation.h.h(AnimationSpecs.tween(200, 2, emphasizedEasing), new TopBarLambdas(13)));
                    final ExitTransition exit = androidx.compose.animation.h.d(AnimationSpecs.tween(150, 2, standardEasing), 2)
                            .plus(androidx.compose.animation.h.j(AnimationSpecs.tween(150, 2, emphasizedEasing), new TopBarLambdas(14)));
                    rememberedValue3 = new Pair<>(enter, exit);
                }
                composer.updateRememberedValue(rememberedValue3);
            }
            final Pair pair = (Pair) rememberedValue3;
            final EnterTransition startEnter = (EnterTransition) pair.getFirst();
            final ExitTransition startExit = (ExitTransition) pair.getSecond();
            // Same structure as the start-slot pair, remembered in its own slot. It differs only
            // in the lambda arguments handed to the second transition parts.
            final boolean changed4 = composer.changed(liquidGlass);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == default_POOL) {
                if (liquidGlass) {
                    final EnterTransition enter = androidx.compose.animation.h.c(AnimationSpecs.tween(280, 2, standardEasing), 2)
                            .plus(androidx.compose.animation.h.e(AnimationSpecs.tween(280, 2, standardEasing), 0.0F));
                    final ExitTransition exit = androidx.compose.animation.h.d(AnimationSpecs.tween(280, 2, standardEasing), 2)
                            .plus(androidx.compose.animation.h.f(AnimationSpecs.tween(280, 2, standardEasing), 0.0F));
                    rememberedValue4 = new Pair<>(enter, exit);
                } else {
                    final EnterTransition fade = androidx.compose.animation.h.c(AnimationSpecs.tween(200, 2, standardEasing), 2);
                    final Easing emphasizedEasing = Easings.EMPHASIZED;
                    final EnterTransition enter = fade.plus(androidx.compose.animation.h.h(AnimationSpecs.tween(200, 2, emphasizedEasing), new TopBarLambdas(15)));
                    final ExitTransition exit = androidx.compose.animation.h.d(AnimationSpecs.tween(150, 2, standardEasing), 2)
                            .plus(androidx.compose.animation.h.j(AnimationSpecs.tween(150, 2, emphasizedEasing), new TopBarLambdas(9)));
                    rememberedValue4 = new Pair<>(enter, exit);
                }
                composer.updateRememberedValue(rememberedValue4);
            }
            final Pair pair2 = (Pair) rememberedValue4;
            final EnterTransition endEnter = (EnterTransition) pair2.getFirst();
            final ExitTransition endExit = (ExitTransition) pair2.getSecond();
            final FillElement fillMaxWidth = Sizing.fillMaxWidth;
            // Bar height is `liquidShadowForegroundTargetAlpha` + 72; for example, 24 gives 96.
            // That same value is used below as the edge offset for the title and both slots.
            final BallHost barHost = Sizing.height(ballHost.then(fillMaxWidth), liquidShadowForegroundTargetAlpha + 72.0f);
            // The pointer handler is remembered once and never replaced, so the pointer-input
            // modifier keeps a stable handler across recompositions.
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == default_POOL) {
                rememberedValue5 = PointerHandlers.swallowTouches;
                composer.updateRememberedValue(rememberedValue5);
            }
            final PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue5;
            final BallHost boxHost = ConstrainedLayoutElement.withOptionalPaddingSymmetric(PointerInputModifiers.pointerInput(barHost, Units.INSTANCE, handler), 4.0f, 0.0f, 2);
            final Alignment centerStart = Alignments.centerStart;
            final MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(centerStart, false);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap currentCompositionContext = composer.currentCompositionLocalMap();
            final BallHost materialized = androidx.compose.ui.b.c(composer, boxHost);
            final Function0 nodeFactory = androidx.compose.ui.node.d.b;
            // Standard node emission: a new layout node is created only while inserting; otherwise
            // the existing node is reused. Its measure policy, composition locals, compound key
            // hash and materialized modifier are then written.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, currentCompositionContext, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdater.init(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
            // Horizontal padding animates over 320 ms: to 12 when neither slot is shown, otherwise
            // to `horizontalPadding`. For example, with padding 56, revealing a start slot moves
            // it from 12 to 56.
            final AnimatedValueState paddingState = androidx.compose.animation.core.b.a((!showStart && !showEnd) ? 12.0f : horizontalPadding, AnimationSpecs.tween(320, 2, Easings.EMPHASIZED), "zafiroTopBarHorizontalPadding", composer, 384);
            final Alignment center = Alignments.center;
            final BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            final ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The title box is centered, fills width and height, is offset from the edge by the
            // same value that adds to the bar height, and takes the animated horizontal padding.
            final BallHost withOptionalPaddingSymmetric = ConstrainedLayoutElement.withOptionalPaddingSymmetric(ConstrainedLayoutElement.withOptionalPaddingEdges(boxScope.align(companion, center).then(fillMaxWidth), 0.0f, liquidShadowForegroundTargetAlpha, 0.0f, 0.0f, 13).then(Sizing.fillMaxHeight), ((StateValue) paddingState.getValue()).value, 0.0f, 2);
            // The titleDirection slot (bits 4-6) equal to 0x20 means the caller reports a new
            // direction, so the transition spec is rebuilt. A value of 0x10 keeps the remembered
            // spec.
            final boolean directionChanged = (changedInstance & 0x70) == 0x20;
            Object rememberedValue6 = composer.rememberedValue();
            if (directionChanged || rememberedValue6 == default_POOL) {
                rememberedValue6 = new ContentTransformLambda(26, titleDirection);
                composer.updateRememberedValue(rememberedValue6);
            }
            final Function1 transitionSpec = (Function1) rememberedValue6;
            // Second remembered lambda for the title transition, created once and reused.
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == default_POOL) {
                rememberedValue7 = new TopBarLambdas(10);
                composer.updateRememberedValue(rememberedValue7);
            }
            // The title animates between `titleState` values. Only the titleState slot
            // (`changedInstance & 0xE`) is forwarded as its change flags, and the computed alpha
            // goes to the content lambda.
            androidx.compose.animation.a.b(titleState, withOptionalPaddingSymmetric, transitionSpec, null, "zafiroTitle", (Function1) rememberedValue7, ComposableLambdas.rememberComposableLambda(-1173188099, new TitleContent(titleContentAlpha), composer), composer, changedInstance & 0xE | 0x1B6000, 8);
            // Replace groups with different keys for "no content" and "content" keep the slot
            // table consistent when a slot switches between the two.
            if (startContent == null) {
                composer.startReplaceGroup(1109582197);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1109582198);
                androidx.compose.animation.a.f(showStart, ConstrainedLayoutElement.withOptionalPaddingEdges(boxScope.align(companion, centerStart), 0.0f, liquidShadowForegroundTargetAlpha, 0.0f, 0.0f, 13), startEnter, startExit, null, ComposableLambdas.rememberComposableLambda(-235929808, new StartSlotContent(startSlotSize, startAction, interactive, showStart, slotStyle, startContent), composer), composer, 196608, 16);
                composer.end(false);
            }
            // Both branches open a replace group; the single `end` that follows closes whichever
            // one was opened.
            if (endContent == null) {
                composer.startReplaceGroup(1110515824);
            } else {
                composer.startReplaceGroup(1110515825);
                androidx.compose.animation.a.f(showEnd, ConstrainedLayoutElement.withOptionalPaddingEdges(boxScope.align(companion, Alignments.centerEnd), 0.0f, liquidShadowForegroundTargetAlpha, 0.0f, 0.0f, 13), endEnter, endExit, null, ComposableLambdas.rememberComposableLambda(-929150873, new EndSlotContent(endSlotSize, endAction, interactive, showEnd, slotStyle, endEventHandler, endContent), composer), composer, 196608, 16);
            }
            // This call closes the end-slot replace group from either branch above.
            composer.end(false);
            composer.startReplaceGroup(1111429890);
            composer.end(false);
            // `end(true)` closes the layout node emitted earlier, after all of its children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the caller's original content lambdas, not the
            // remembered fallbacks, so a replay re-runs the same fallback logic.
            endRestartGroup.composition = new TopBarRestart(titleState, titleDirection, titleAlpha, liquidShadowForegroundTargetAlpha, ballHost, titleHidden, startSlotSize, endSlotSize, occluded, occluded2, interactive, slotStyle, horizontalPadding, startAction, endAction, endEventHandler, sharedPrefHelper, sharedPrefHelper2, changed, changed2);
        }
    }

    /**
     * A node counts as clickable unless its property equals the excluded marker. Beyond that, its
     * configuration must contain at least one of the two action keys checked below.
     */
    public static final boolean isClickable(final SemanticsNode semanticsNode) {
        final Object value = androidx.compose.ui.semantics.b.a(semanticsNode, androidx.compose.ui.semantics.d.s);
        final SemanticsConfiguration config = semanticsNode.config;
        return !Equality.areEqual(value, SemanticsValues.excludedValue) && (config.contains(androidx.compose.ui.semantics.a.g) || config.contains(androidx.compose.ui.semantics.a.h));
    }

    /**
     * Compare-and-set on the record's modification counter. For example, with modification 3 and
     * `expected` 3, the value is replaced, the counter becomes 4 and the call returns true; a
     * second call that still passes 3 returns false and leaves the value alone.
     */
    public static final boolean tryCompareAndSet(final SnapshotRecord snapshotRecord, final int expected, final ExchangeValue exchangeValue) {
        synchronized (ComposeUiHelpers2.lock) {
            final int modification = snapshotRecord.modification;
            if (modification == expected) {
                snapshotRecord.value = exchangeValue;
                snapshotRecord.modification = modification + 1;
                return true;
            }
            return false;
        }
    }

    public static final BallHost bringIntoViewModifier(final BallHost modifier, final androidx.compose.foundation.relocation.a requester) {
        return modifier.then(new BringIntoViewElement(requester));
    }

    /**
     * Descriptors that already hold their names return that set directly. For the rest, a
     * `HashSet` sized to the element count is filled, and duplicate element names collapse into
     * one entry.
     */
    public static final Set toHashSet(final SerialDescriptor serialDescriptor) {
        if (serialDescriptor instanceof CachedNames) {
            return ((CachedNames) serialDescriptor).getSerialNames();
        }
        final HashSet names = new HashSet<>(serialDescriptor.getElementsCount());
        for (int count = serialDescriptor.getElementsCount(), i = 0; i < count; ++i) {
            names.add(serialDescriptor.getElementName(i));
        }
        return names;
    }

    /**
     * Requires the Material theme attributes when the style enforces the Material theme,
     * and the AppCompat theme attributes in every case.
     */
    public static void validateMaterialTheme(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, Styleables.ThemeEnforcement, defStyleAttr, defStyleRes);
        // Index 1 of the enforcement styleable is the flag that asks for the Material check. An
        // absent flag reads as false.
        boolean isMaterialTheme = a.getBoolean(1, false);
        a.recycle();

        if (isMaterialTheme) {
            TypedValue value = new TypedValue();
            // The stricter check runs when the theme has no `isMaterialTheme` attribute, or when
            // that attribute resolves to a boolean false.
            if (!context
                    .getTheme()
                    .resolveAttribute(R.attr.isMaterialTheme, value, true)
                    || (value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0)) {
                checkThemeAttributes(context, colorPrimaryVariantAttrs, "Theme.MaterialComponents");
            }
        }
        // The primary-color check runs for every caller, whatever the flag above says.
        checkThemeAttributes(context, colorPrimaryAttrs, "Theme.AppCompat");
    }

    /**
     * When enabled by index 2 of the enforcement styleable, the component fails unless text
     * appearance attributes are present. With no IDs given, index 0 of the enforcement styleable
     * must hold a resource; otherwise each listed index of `styleableAttr` must.
     */
    public static void checkTextAppearance(
            Context context,
            AttributeSet attrs,
            int[] styleableAttr,
            int defStyleAttr,
            int defStyleRes,
            int... textAppearanceResIds) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, Styleables.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean checkAppearance =
                a.getBoolean(2, false);

        if (!checkAppearance) {
            // Disabling the check is enabled, no need to check further
            a.recycle();
            return;
        }
        boolean textAppearanceSet = false;
        if (textAppearanceResIds.length == 0) {
            // Check any text appearance attribute is set
            textAppearanceSet = a.getResourceId(0, -1) != -1;
        } else {
            // Check that every given text appearance attribute is set
            TypedArray aStyled = context.obtainStyledAttributes(attrs, styleableAttr, defStyleAttr, defStyleRes);

            textAppearanceSet = true;
            // The first unset index ends the loop with failure. Both typed arrays are recycled
            // before any error is raised.
            for (int tag : textAppearanceResIds) {
                if (aStyled.getResourceId(tag, -1) == -1) {
                    textAppearanceSet = false;
                    break;
                }
            }
            aStyled.recycle();
        }
        a.recycle();

        if (textAppearanceSet) {
            return;
        }
        String errorMessage =
                "This component requires that you specify a valid TextAppearance attribute. "
                        + "Update your app theme to inherit from "
                        + "Theme.MaterialComponents (or a descendant).";
        Errors.throwIllegalArgument(errorMessage);
    }

    public static void checkThemeAttributes(
            Context context, int[] attributes, String parentThemeName) {
        TypedArray ta = context.obtainStyledAttributes(attributes);

        for (int i = 0; i < attributes.length; i++) {
            // The array is recycled before raising the error, because the throw leaves no later
            // chance to recycle it. The `return` after it is reached only if the error helper
            // returns normally.
            if (!ta.hasValue(i)) {
                ta.recycle();

                String errorMessage =
                        "The style on this component requires your app theme to be "
                                + parentThemeName
                                + " (or a descendant).";
                Errors.throwIllegalArgument(errorMessage);
                return;
            }
        }

        ta.recycle();
    }

    /**
     * Abstract, so every concrete subclass must supply this lookup.
     */
    public abstract List findMatches(String key, List candidates);

    /**
     * Builds a context that shares the given context's components and has a lazily computed part
     * tied to `owner`. Type parameters resolve through a new lazy resolver when an owner is
     * supplied, or through the existing resolver otherwise.
     */
    public static ResolverContext copyWithLazy(
            final ResolverContext context,
            final OwnerDescriptor owner,
            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a typeParameterOwner,
            final int mask
    ) {
        // Bit 2 of `mask` discards any passed owner, so the inherited resolver is used.
        if ((mask & 2) != 0) {
            typeParameterOwner = null;
        }
        // `LazyThreadSafetyMode.NONE` computes without synchronization, so the lazy value is meant
        // for use from a single thread.
        final LazyValue lazyValue = kotlin.a.a(LazyThreadSafetyMode.NONE, new ContextLambda(2, context, owner, false));
        final ResolverComponents components = (ResolverComponents) context.components;
        final TypeParameterResolver resolver = typeParameterOwner != null
                ? new LazyTypeParameterResolver(context, owner, typeParameterOwner, 0)
                : (TypeParameterResolver) context.typeParameterResolver;
        return new ResolverContext(components, resolver, lazyValue);
    }

    /**
     * Adds a draw-behind modifier after the given one. Its drawing lambda is created anew on each
     * call.
     */
    public static BallHost withScrollTrack(final BallHost modifier) {
        final DrawLambdas drawLambda = new DrawLambdas(25);
        return modifier.then(new DrawBehindElement(drawLambda));
    }

    /**
     * Three cases by size: 0 gives the shared empty list; 1 gives a new single-element list;
     * larger lists are trimmed in place and the same `ArrayList` is returned, so later changes to
     * it remain visible.
     */
    public static final List toImmutableList(final ArrayList list) {
        final int size = list.size();
        if (size != 0) {
            if (size != 1) {
                list.trimToSize();
                return list;
            }
            return ListFactory.listOf(CollectionUtils.single(list));
        }
        else {
            return EmptyList.INSTANCE;
        }
    }

    public static final SerialDescriptor[] toArrayOrEmpty(List list) {
        // Null and empty lists both end in the shared empty array; any other list is copied into a
        // new array of its elements.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            final SerialDescriptor[] array = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
            if (array != null) {
                return array;
            }
        }
        return ComposeUiHelpers2.emptyTagArray;
    }

    public static final ContentType getContentTypeOrDefault(final HttpRequest httpRequest) {
        final String value = httpRequest.getHeaders().get("Content-Type");
        if (value != null) {
            final ContentType fallback = ContentType.ANY;
            // The header is parsed only when present. A missing header, or one the parser returns
            // null for, yields `ContentType.ANY`.
            final ContentType parsed = ComposerMarker.parseContentType(value);
            if (parsed != null) {
                return parsed;
            }
        }
        return ContentType.ANY;
    }

    public static final ResolverContext withConstraints(
            final ResolverContext context,
            final Annotations uf
    ) {
        // Empty annotations return the same context object; otherwise a new context shares the
        // components and resolver and adds a lazily built part for these annotations.
        if (uf.isEmpty()) {
            return context;
        }
        return new ResolverContext((ResolverComponents) context.components, (TypeParameterResolver) context.typeParameterResolver, kotlin.a.a(LazyThreadSafetyMode.NONE, new ContextLambda(3, context, uf, false)));
    }

    /**
     * Skips min(byteCount, buffered size) after the request call and returns that count.
     */
    public static final long skipAtMost(final BufferedSource source, final long byteCount) {
        source.request(byteCount);
        // `request` may leave fewer bytes than asked for, so the skip is capped by what is
        // buffered. For example, asking for 100 with 40 buffered skips 40 and returns 40.
        final long min = Math.min(byteCount, source.getBuffer().size);
        source.getBuffer().skip(min);
        return min;
    }

    public static final boolean isSameValue(final long first, final long second) {
        return first == second;
    }

    /**
     * A disabled modifier gets the empty companion appended, so the chain is unchanged in effect
     * but still returned as a new call result.
     */
    public static final BallHost applyIfEnabled(final BallHost modifier, final boolean enabled, final Disposable disposable) {
        return modifier.then(enabled ? new InteractionElement(disposable) : ModifierCompanion.INSTANCE);
    }

    /**
     * Built on first call and kept in the static field; later calls return that same vector. The
     * field is read and written without the lock.
     */
    public static final ImageVector getBrightnessAutoIcon() {
        final ImageVector brightnessAutoIcon = ComposeUiHelpers2.brightnessAutoIcon;
        if (brightnessAutoIcon != null) {
            return brightnessAutoIcon;
        }
        // 24 by 24 viewport and size, with one black-filled path built from the commands below.
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.BrightnessAuto", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int defaultFillType = DefaultValues.defaultFillType;
        final SolidBrush brush = new SolidBrush(Color2.BLACK);
        final PathCommandBuilder path = new PathCommandBuilder(5, false);
        path.moveTo(10.85f, 12.65f);
        path.horizontalLineToRelative(2.3f);
        path.lineTo(12.0f, 9.0f);
        path.lineToRelative(-1.15f, 3.65f);
        path.close();
        path.moveTo(20.0f, 8.69f);
        path.lineTo(20.0f, 6.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.horizontalLineToRelative(-2.69f);
        path.lineToRelative(-1.9f, -1.9f);
        path.curveToRelative(-0.78f, -0.78f, -2.05f, -0.78f, -2.83f, 0.0f);
        path.lineTo(8.69f, 4.0f);
        path.lineTo(6.0f, 4.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(2.69f);
        path.lineToRelative(-1.9f, 1.9f);
        path.curveToRelative(-0.78f, 0.78f, -0.78f, 2.05f, 0.0f, 2.83f);
        path.lineToRelative(1.9f, 1.9f);
        path.lineTo(4.0f, 18.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(2.69f);
        path.lineToRelative(1.9f, 1.9f);
        path.curveToRelative(0.78f, 0.78f, 2.05f, 0.78f, 2.83f, 0.0f);
        path.lineToRelative(1.9f, -1.9f);
        path.lineTo(18.0f, 20.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineToRelative(-2.69f);
        path.lineToRelative(1.9f, -1.9f);
        path.curveToRelative(0.78f, -0.78f, 0.78f, -2.05f, 0.0f, -2.83f);
        path.lineTo(20.0f, 8.69f);
        path.close();
        path.moveTo(14.09f, 15.4f);
        path.lineTo(13.6f, 14.0f);
        path.horizontalLineToRelative(-3.2f);
        path.lineToRelative(-0.49f, 1.4f);
        path.curveToRelative(-0.13f, 0.36f, -0.46f, 0.6f, -0.84f, 0.6f);
        path.curveToRelative(-0.62f, 0.0f, -1.05f, -0.61f, -0.84f, -1.19f);
        path.lineToRelative(2.44f, -6.86f);
        path.curveToRelative(0.2f, -0.57f, 0.73f, -0.95f, 1.33f, -0.95f);
        path.curveToRelative(0.6f, 0.0f, 1.13f, 0.38f, 1.34f, 0.94f);
        path.lineToRelative(2.44f, 6.86f);
        path.curveToRelative(0.21f, 0.58f, -0.22f, 1.19f, -0.84f, 1.19f);
        path.curveToRelative(-0.39f, 0.01f, -0.72f, -0.23f, -0.85f, -0.59f);
        path.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, brush);
        return ComposeUiHelpers2.brightnessAutoIcon = imageVectorBuilder.build();
    }

    /**
     * Same lazy pattern as the brightness icon: build once, cache in `descriptionIcon`, and return
     * the cached vector afterwards.
     */
    public static final ImageVector getDescriptionIcon() {
        final ImageVector descriptionIcon = ComposeUiHelpers2.descriptionIcon;
        if (descriptionIcon != null) {
            return descriptionIcon;
        }
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Description", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int defaultFillType = DefaultValues.defaultFillType;
        final SolidBrush brush = new SolidBrush(Color2.BLACK);
        final PathCommandBuilder path = new PathCommandBuilder(5, false);
        path.moveTo(14.0f, 2.0f);
        path.lineTo(6.0f, 2.0f);
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        path.lineTo(4.0f, 20.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
        path.lineTo(18.0f, 22.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(20.0f, 8.0f);
        path.lineToRelative(-6.0f, -6.0f);
        path.close();
        path.moveTo(16.0f, 18.0f);
        path.lineTo(8.0f, 18.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(16.0f, 14.0f);
        path.lineTo(8.0f, 14.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(13.0f, 9.0f);
        path.lineTo(13.0f, 3.5f);
        path.lineTo(18.5f, 9.0f);
        path.lineTo(13.0f, 9.0f);
        path.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, brush);
        return ComposeUiHelpers2.descriptionIcon = imageVectorBuilder.build();
    }

    /**
     * The request's body, method and URL all come from the same accessor object, read as plain
     * fields.
     */
    public static final RequestBody getRequestBody(final HttpRequest httpRequest) {
        final HttpRequestBuilder accessor = (HttpRequestBuilder) RequestDataAccessor.of(httpRequest);
        return (RequestBody) accessor.body;
    }

    public static final String getHttpMethod(final HttpRequest httpRequest) {
        final HttpRequestBuilder accessor = (HttpRequestBuilder) RequestDataAccessor.of(httpRequest);
        return (String) accessor.method;
    }

    /**
     * Reads the set's record through `Snapshots.readable`, which returns the record visible in the
     * current snapshot rather than the raw head record.
     */
    public static final SnapshotRecord getSnapshotRecord(final SnapshotStateSet snapshotStateSet) {
        final SnapshotRecord record = snapshotStateSet.b;
        return (SnapshotRecord) Snapshots.readable(record, snapshotStateSet);
    }

    /**
     * Only bytes already buffered are counted; nothing is requested from the source.
     */
    public static final long getBufferSize(final BufferedSource source) {
        return source.getBuffer().size;
    }

    /**
     * Unlike `getRequestPathWithQuery`, the URL is returned whole, including any query part.
     */
    public static final String getRequestUrl(final HttpRequest httpRequest) {
        final HttpRequestBuilder accessor = (HttpRequestBuilder) RequestDataAccessor.of(httpRequest);
        return (String) accessor.url;
    }
}
