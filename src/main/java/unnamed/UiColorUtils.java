/*
 * Gathers static helpers for several layers of one app: color math that packs colors into 64-bit
 * longs, Compose composables and modifier builders, Kotlin-reflection code that picks a field or
 * method caller for a property accessor, class-path URL discovery through class loaders, and text
 * parsers for Cache-Control headers and shell session output. The color helpers feed each other:
 * lerpColor and compositeOver unpack through PackedColor, do the math, and repack with
 * packColorLinear, while the L* converters share the D65 white point and matrix tables declared at
 * the top. Each composable opens a restart group, builds dirty bits from its arguments, then
 * either runs or skips, and finally registers a restart lambda that calls it again with the same
 * arguments. Property callers flow from computeCaller into fieldCaller and isNotNullProperty,
 * removeBetween relies on findIndex, and collectClassPathUrls falls back to scanClassPathUrls when
 * reflection fails.
 */
package unnamed;

import android.os.Build;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.zafiro.business.permission.Permission;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmMethodSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmPropertySignature;

import kotlinx.datetime.format.Padding;

import okio.SegmentedByteString;

/**
 * Shared helpers: color math and packing, Compose UI pieces, reflection-based
 * property callers and small text parsers.
 */
public abstract class UiColorUtils {

    public static SharedHolder sharedHolder;
    /**
     * Shared zero-length array; because it has no elements, one instance can be handed to every
     * caller that needs an empty Continuation array.
     */
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
    // XYZ to CAM16 cone response matrix.
    public static final float[][] XYZ_TO_CAM16RGB = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    // Inverse of XYZ_TO_CAM16RGB.
    public static final float[][] CAM16RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    // D65 white point in XYZ (scaled to Y = 100).
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    /**
     * Linear sRGB to XYZ matrix; its middle row holds the 0.2126 / 0.7152 / 0.0722 luminance
     * weights, the same weights luminance() applies to the decoded channels.
     */
    public static final double[][] SRGB_TO_XYZ = {{0.41233895, 0.35762064, 0.18051042}, {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}};
    /**
     * labToArgb multiplies an XYZ vector by this matrix row by row to get linear red, green and
     * blue on the 0..100 scale that linearToSrgbChannel expects.
     */
    public static final double[][] XYZ_TO_SRGB = {{3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}};
    /**
     * These three composable lambdas and the callbacks below are final statics created once in the
     * static initializer, so every caller shares the same instances.
     */
    public static final ComposableLambdaImpl composableLambdaFirst;
    public static final ComposableLambdaImpl composableLambdaSecond;
    public static final ComposableLambdaImpl composableLambdaThird;
    /**
     * pointerGestures substitutes defaultPrimaryAction and defaultSecondaryAction when the
     * matching default bits are set, and glassBackground passes defaultPairCallback straight into
     * its GestureElement.
     */
    public static final NoOpAction defaultPrimaryAction;
    public static final NoOpAction defaultSecondaryAction;
    public static final PairLambda defaultPairCallback;
    public static final IndexedLambda indexedLambda;
    public static final WrappedLambda wrappedLambda;
    public static final StateLambda stateLambda;
    public static final ContentLambda contentLambda;

    static {
        // The initializer assigns every final static declared above exactly once; wrappedLambda is
        // built around a ValueLambda that is only reachable through it.
        ContentLambda firstContent = new ContentLambda(2);
        composableLambdaFirst = new ComposableLambdaImpl(636288403, false, firstContent);
        ContentLambda secondContent = new ContentLambda(3);
        composableLambdaSecond = new ComposableLambdaImpl(-1357803046, false, secondContent);
        ScopedContentLambda thirdContent = new ScopedContentLambda((byte) 0, 4);
        composableLambdaThird = new ComposableLambdaImpl(-608811203, false, thirdContent);
        defaultPrimaryAction = new NoOpAction(28);
        defaultSecondaryAction = new NoOpAction(29);
        defaultPairCallback = new PairLambda((byte) 0, 17);
        indexedLambda = new IndexedLambda(2);
        ValueLambda valueLambda = new ValueLambda(10);
        wrappedLambda = new WrappedLambda(15, valueLambda);
        stateLambda = new StateLambda(10);
        contentLambda = new ContentLambda(7);
    }

    /**
     * Maps the permission's enum ordinal to a verdict: ordinals 0 and 1 give false, 2, 3 and 5
     * give true, and 4 returns requestHook unchanged. Any other ordinal goes through
     * WhenErrors.noBranchMatched and then yields false. Example: ordinal 4 with requestHook = true
     * gives true, with requestHook = false gives false.
     */
    public static final boolean isPermissionEffective(Permission permission, boolean requestHook) {
        // Calling getClass() on the argument throws NullPointerException for a null argument
        // before any other work; the same idiom recurs throughout this class.
        permission.getClass();
        int ordinal = permission.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                if (ordinal == 4) {
                    return requestHook;
                }
                if (ordinal != 5) {
                    WhenErrors.noBranchMatched();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns an iterator over the array's elements; a null array fails at the getClass() check
     * rather than later during iteration.
     */
    public static final ObjectArrayIterator iterator(Object[] array) {
        array.getClass();
        return new ObjectArrayIterator(array);
    }

    /**
     * Interpolates two packed colors in Oklab: both are converted into Oklab, the L, a and b
     * components (read through the red, green and blue accessors) and the alpha are each lerped,
     * and the result is converted into the color space of stop. Example: fraction 0 returns start
     * expressed in stop's space, fraction 1 returns stop itself after the round trip.
     */
    public static final long lerpColor(float fraction, long start, long stop) {
        OklabColorSpace oklab = ColorSpaceSet.OKLAB;
        long startOklab = PackedColor.convert(start, oklab);
        long stopOklab = PackedColor.convert(stop, oklab);
        float startAlpha = PackedColor.alpha(startOklab);
        float startL = PackedColor.red(startOklab);
        float startA = PackedColor.green(startOklab);
        float startB = PackedColor.blue(startOklab);
        float stopAlpha = PackedColor.alpha(stopOklab);
        float stopL = PackedColor.red(stopOklab);
        float stopA = PackedColor.green(stopOklab);
        float stopB = PackedColor.blue(stopOklab);
        // Fraction is clamped to [0, 1], so 1.5 behaves as 1 and -0.2 behaves as 0; no
        // extrapolation past either color is possible.
        if (fraction < 0.0F) {
            fraction = 0.0F;
        }
        if (fraction > 1.0F) {
            fraction = 1.0F;
        }
        // packColorLinear is used here because it does not clamp components to the space's range,
        // and the Oklab a and b channels can be negative.
        return PackedColor.convert(packColorLinear(CoreUtils.lerp(startL, stopL, fraction), CoreUtils.lerp(startA, stopA, fraction),
                CoreUtils.lerp(startB, stopB, fraction), CoreUtils.lerp(startAlpha, stopAlpha, fraction), oklab),
                PackedColor.colorSpace(stop));
    }

    /**
     * Converts one 8-bit sRGB channel to linear light scaled to 0..100 using the piecewise sRGB
     * curve. Example: 255 gives 1.0 raised to 2.4, so 100; 10 gives 0.0392, which is under
     * 0.04045, so 0.0392 / 12.92 * 100 = 0.3035.
     */
    public static float srgbChannelToLinear(int channel) {
        float normalized = channel / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F
                : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Computes relative luminance by decoding each channel with the color space's transfer
     * function and weighting red, green and blue by 0.2126, 0.7152 and 0.0722; the result is
     * clamped to [0, 1]. Example: opaque sRGB white decodes to 1, 1, 1 and gives 1.0; pillButton
     * compares this value with 0.42 to pick a label color.
     */
    public static final float luminance(long color) {
        ColorSpaceBase colorSpace = PackedColor.colorSpace(color);
        // A color whose space model is not the RGB model is reported through IllegalArgs.raise,
        // with the model's name appended to the message.
        if (!UiHelpers.modelEquals(colorSpace.model, 12884901888L)) {
            IllegalArgs.raise("The specified color must be encoded in an RGB color space. The supplied color space is "
                    .concat(UiHelpers.modelName(colorSpace.model)));
        }
        // The cast to Rgb relies on the model check above; its field p supplies the transfer
        // function applied to each channel.
        TransferFunction eotf = ((Rgb) colorSpace).p;
        double red = eotf.apply(PackedColor.red(color));
        double green = eotf.apply(PackedColor.green(color));
        float luminance = (float) (eotf.apply(PackedColor.blue(color)) * 0.0722 + (green * 0.7152 + red * 0.2126));
        if (luminance < 0.0F) {
            luminance = 0.0F;
        }
        if (luminance > 1.0F) {
            return 1.0F;
        }
        return luminance;
    }

    /**
     * Removing the element's own key from a single-element context leaves EmptyCoroutineContext;
     * any other key leaves the element unchanged.
     */
    public static CoroutineCtx minusKey(CoroutineCtxElement element, CoroutineCtxKey key) {
        key.getClass();
        return CoreUtils.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Adds an hour field through the builder's no-argument hour(); the minute and second variants
     * below work the same way.
     */
    public static void hourUnpadded(TimeFormatBuilder builder) {
        Padding padding = Padding.NONE;
        builder.hour();
    }

    public static void minuteUnpadded(TimeFormatBuilder builder) {
        Padding padding = Padding.NONE;
        builder.minute();
    }

    public static void secondUnpadded(TimeFormatBuilder builder) {
        Padding padding = Padding.NONE;
        builder.second();
    }

    /**
     * Appends a LambdaModifierElement wrapping block after everything already in modifier, so
     * block sees the earlier modifiers applied first.
     */
    public static final UiModifier withLambdaElement(UiModifier modifier, Function1 block) {
        return modifier.then(new LambdaModifierElement(block));
    }

    public static CacheDirectives parseCacheControl(HeaderList headers) {
        int size = headers.size();
        int canUseHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int index = 0; index < size; index++) {
            String name = headers.name(index);
            String value = headers.value(index);
            if (StringsExt.equalsText(name, "Cache-Control", true)) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    // A repeated Cache-Control header is still parsed below; only the single saved
                    // raw value becomes unusable, since it would no longer describe all
                    // directives.
                    canUseHeaderValue = 0;
                }
            } else {
                if (!StringsExt.equalsText(name, "Pragma", true)) {
                    continue;
                }
                canUseHeaderValue = 0;
            }
            int pos = 0;
            // Each pass consumes one directive and advances pos past it and its separator; pos
            // only moves forward, so the loop ends at the end of the value.
            while (pos < value.length()) {
                int length = value.length();
                // Finds the end of the directive name: the first '=', ',' or ';', or the end of
                // the value.
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (CharSeqExt.containsChar("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = CharSeqExt.trim(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // A directive followed by '=' carries a parameter; one ended by ',' or ';' or by
                // the end of the value has a null parameter.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                    int valueLength = value.length();
                    // Skip whitespace after '='.
                    while (true) {
                        if (tokenEnd >= valueLength) {
                            tokenEnd = value.length();
                            break;
                        }
                        char charAt = value.charAt(tokenEnd);
                        if (charAt != ' ' && charAt != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // Quoted parameter: everything up to the next double quote is taken literally
                    // and scanning resumes just after that quote. Example: max-age="60" yields
                    // parameter 60.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closeQuote = CharSeqExt.indexOfChar(value, '"', tokenEnd, 4);
                        parameter = value.substring(tokenEnd, closeQuote);
                        pos = closeQuote + 1;
                    } else {
                        // Unquoted parameter: it runs up to the next ',' or ';' and is trimmed.
                        // Example: "max-age=60, public" gives directive max-age with parameter 60
                        // and leaves pos on the comma; the next pass then reads an empty directive
                        // that matches nothing, and the pass after that reads public.
                        int remainingLength = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= remainingLength) {
                                pos = value.length();
                                break;
                            }
                            if (CharSeqExt.containsChar(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = CharSeqExt.trim(value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    // Steps over the separator character, or one past the end, so the next
                    // directive starts after it.
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    // HttpUtil.parseSeconds receives -1 as its first argument here and for
                    // s-maxage and min-fresh, while max-stale passes Integer.MAX_VALUE instead.
                    maxAgeSeconds = HttpUtil.parseSeconds(-1, parameter);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HttpUtil.parseSeconds(-1, parameter);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    maxStaleSeconds = HttpUtil.parseSeconds(Integer.MAX_VALUE, parameter);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = HttpUtil.parseSeconds(-1, parameter);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        // The raw header survives only when canUseHeaderValue is still 1.
        String cacheControlHeader = canUseHeaderValue == 0 ? null : headerValue;
        return new CacheDirectives(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, cacheControlHeader);
    }

    /**
     * Extracts an exit code and cleaned output from shell output that contains the marker
     * "__SESSION_EXIT_<sessionId>:" followed by the code and "__". Returns null when the marker,
     * the closing "__" or a parsable integer is missing. The body is the text before the marker
     * with an echoed command and noise lines stripped, followed by any text after the closing
     * "__".
     */
    public static SessionExit parseSessionExit(String output, String sessionId, String command) {
        sessionId.getClass();
        String marker = "__SESSION_EXIT_" + sessionId + ":";
        int index = 0;
        int markerStart = CharSeqExt.indexOfText(output, 0, marker, 6);
        String echoSuffix = null;
        if (markerStart >= 0) {
            // The closing "__" is searched only after the end of the marker, so underscores inside
            // the marker itself cannot end the code early.
            int markerEnd = CharSeqExt.indexOfFrom(output, "__", marker.length() + markerStart, false, 4);
            if (markerEnd >= 0) {
                // The text between the marker and "__" is trimmed before parsing. Example:
                // "__SESSION_EXIT_ab: 0 __" gives exit code 0, while "__SESSION_EXIT_ab:x__" gives
                // null.
                Integer exitCode = StringsExt.toIntOrNull(
                        CharSeqExt.trim(output.substring(marker.length() + markerStart, markerEnd)).toString());
                if (exitCode != null) {
                    int exitCodeValue = exitCode;
                    // Only the output before the marker contributes lines, with trailing CR and LF
                    // characters removed first.
                    List lines = CharSeqExt.splitOn(CharSeqExt.trimEndChars(output.substring(0, markerStart), '\r', '\n'),
                            new char[]{});
                    ArrayList remaining = new ArrayList<>(lines);
                    CharSequence trailing = "";
                    // Echo handling is attempted only for a single-line command, since a
                    // multi-line command cannot match one output line.
                    if (command != null && !CharSeqExt.containsChar(command, '\n')) {
                        String trimmedCommand = CharSeqExt.trim(command).toString();
                        String lastLine = (String) CollectionsExt.lastOrNull(remaining);
                        String lastLineTrimmed;
                        if (lastLine != null) {
                            lastLineTrimmed = CharSeqExt.trimEndChars(lastLine, '\r');
                        } else {
                            lastLineTrimmed = null;
                        }
                        if (lastLineTrimmed == null) {
                            lastLineTrimmed = "";
                        }
                        // echoSuffix stays null unless the last line, with trailing CR removed,
                        // begins with the trimmed command; in that case it holds the rest of that
                        // line. Suffixes longer than 24 characters are not examined further.
                        if (StringsExt.startsWithText(lastLineTrimmed, trimmedCommand, false)) {
                            echoSuffix = CharSeqExt.drop(trimmedCommand.length(), lastLineTrimmed);
                        }
                        if (echoSuffix != null && echoSuffix.length() <= 24) {
                            for (int charIndex = 0; charIndex < echoSuffix.length(); charIndex++) {
                                if (CharSeqExt.containsChar("", echoSuffix.charAt(charIndex))) {
                                    remaining.remove(0);
                                    break;
                                }
                            }
                        }
                    }
                    // Noise lines, as judged by isNoiseLine, are peeled off the front first and
                    // then off the back; the emptiness checks stop both loops once every line has
                    // been removed.
                    while (!remaining.isEmpty() && isNoiseLine(sessionId, (String) CollectionsExt.first(remaining))) {
                        remaining.remove(0);
                    }
                    while (!remaining.isEmpty() && isNoiseLine(sessionId, (String) CollectionsExt.last(remaining))) {
                        remaining.remove(remaining.size() - 1);
                    }
                    // Remaining lines are rejoined with "\n" and trailing line breaks trimmed
                    // again, because the kept lines may still end in CR.
                    String body = CharSeqExt.trimEndChars(CollectionsExt.joinToString(remaining, "\n", null, null, null, 62),
                            '\r', '\n');
                    // Skips the two underscores that close the exit code.
                    String afterMarker = output.substring(markerEnd + 2);
                    char[] lineBreaks = {'\r', '\n'};
                    int length = afterMarker.length();
                    // Leading CR and LF characters after the marker are skipped; if only line
                    // breaks follow, trailing stays empty and adds nothing to the body.
                    for (; index < length; index++) {
                        if (!ArraysExt.contains(lineBreaks, afterMarker.charAt(index))) {
                            trailing = afterMarker.subSequence(index, afterMarker.length());
                            break;
                        }
                    }
                    String trailingText = trailing.toString();
                    // An empty body is replaced by the trailing text; otherwise the two are joined
                    // with a newline, and an empty trailing text leaves the body unchanged.
                    if (body.length() == 0) {
                        body = trailingText;
                    } else if (trailingText.length() != 0) {
                        body = MiscHelpers.concat3(body, "\n", trailingText);
                    }
                    return new SessionExit(exitCodeValue, body);
                }
            }
        }
        return null;
    }

    /**
     * Delegates to ContextOps.plus after rejecting a null context.
     */
    public static CoroutineCtx plusContext(CoroutineCtxElement element, CoroutineCtx context) {
        context.getClass();
        return ContextOps.plus(element, context);
    }

    /**
     * Clears a slot of the group and checks that it held the expected object. The slot is
     * overwritten with the EMPTY sentinel before the comparison, so it is cleared even when the
     * check then fails. The comparison uses identity (==), so an equal but distinct object still
     * counts as out of sync.
     */
    public static final void releaseSlot(GroupWriter writer, int group, Object expected) {
        int slot = writer.slotIndex(group);
        Object[] slots = writer.slots;
        Object previous = slots[slot];
        slots[slot] = ComposerSentinels.EMPTY;
        if (expected == previous) {
            return;
        }
        RuntimeErrors.fail("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * Installs a new DefaultHandler wrapped in a HandlerAdapter on the host; each call creates
     * fresh instances.
     */
    public static void installDefaultHandler(HandlerHost host) {
        host.install(new HandlerAdapter(new DefaultHandler()));
    }

    // Binary search of the segment directory for the segment holding the given byte position.
    public static final int segmentIndex(SegmentedByteString bytes, int pos) {
        // Searches only the first m.length entries of n, one per segment. Example with entries
        // [100, 250]: pos 99 gives key 100, an exact hit on index 0; pos 100 gives key 101, no
        // hit, low ends at 1, and ~(-2) = 1 selects segment 1.
        int[] directory = bytes.n;
        int key = pos + 1;
        int segmentCount = bytes.m.length;
        directory.getClass();
        int high = segmentCount - 1;
        int low = 0;
        int result;
        while (true) {
            if (low > high) {
                // A miss is encoded as -(insertion point) - 1, the same convention as
                // Arrays.binarySearch.
                result = -low - 1;
                break;
            }
            result = low + high >>> 1;
            int value = directory[result];
            if (value < key) {
                low = result + 1;
                continue;
            }
            if (value <= key) {
                break;
            }
            high = result - 1;
        }
        if (result >= 0) {
            return result;
        }
        // For a miss, ~result recovers the insertion point low, which is the first segment whose
        // entry exceeds key.
        return ~result;
    }

    /**
     * Appends a SelectableElement carrying the selected state, interaction source, indication,
     * enabled flag and click callback; the indication is passed through as given, including when
     * it is null.
     */
    public static UiModifier selectable(UiModifier modifier, boolean selected, InteractionSourceRef interactionSource,
            IndicationProvider indication, boolean enabled, Function0 onClick) {
        UiModifier element;
        if (indication != null) {
            element = new SelectableElement(selected, interactionSource, indication, enabled, onClick);
        } else if (indication == null) {
            element = new SelectableElement(selected, interactionSource, null, enabled, onClick);
        } else {
            ModifierRoot root = ModifierRoot.INSTANCE;
            element = interactionSource != null ? IndicationModifiers.indication(root, interactionSource, indication)
                    .then(new SelectableElement(selected, interactionSource, null, enabled, onClick))
                    : androidx.compose.ui.b.a(root, new SelectableFactory(indication, selected, enabled, onClick));
        }
        return modifier.then(element);
    }

    public static StateContainer newStateContainer() {
        return new StateContainer(0);
    }

    /**
     * The defaults bits replace arguments the caller left out: bit 1 sets damping ratio 1.0, bit 2
     * sets stiffness 1500, and bit 4 sets a null visibility threshold. Example:
     * defaultSpring(0.75F, 400F, null, 4) keeps 0.75 and 400 and forces the threshold to null.
     */
    public static SpringSpecImpl defaultSpring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        float actualDamping = (defaults & 1) != 0 ? 1.0F : dampingRatio;
        float actualStiffness = (defaults & 2) != 0 ? 1500.0F : stiffness;
        Object actualThreshold = (defaults & 4) != 0 ? null : visibilityThreshold;
        return new SpringSpecImpl(actualDamping, actualStiffness, actualThreshold);
    }

    /**
     * Decides whether a line of session output should be dropped. Blank lines are never noise. A
     * line containing "$__sess_status", or one that mentions the session id without the full exit
     * marker, is noise. Any other line is filtered character by character and judged by the checks
     * below. Any Throwable is rethrown unchanged through rethrow.
     */
    public static final boolean isNoiseLine(String sessionId, String line) {
        try {
            String trimmed = CharSeqExt.trim(line).toString();
            if (trimmed.length() != 0) {
                if (!CharSeqExt.containsText(trimmed, "$__sess_status", false) && !CharSeqExt.containsText(trimmed, "", false)
                        && (!CharSeqExt.containsText(trimmed, sessionId, false)
                        || CharSeqExt.containsText(trimmed, "__SESSION_EXIT_" + sessionId + ":", false))) {
                    StringBuilder builder = new StringBuilder();
                    int length = trimmed.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = trimmed.charAt(i);
                        if (!CharSeqExt.containsChar("", charAt)) {
                            ((Appendable) builder).append(charAt);
                        }
                    }
                    String filtered = builder.toString();
                    if (filtered.length() > 0) {
                        for (int i = 0; i < filtered.length(); i++) {
                            if (!CharSeqExt.containsChar("", filtered.charAt(i))) {
                                return false;
                            }
                        }
                        for (int i = 0; i < filtered.length(); i++) {
                            // At this last stage the line counts as noise only if it contains a
                            // double quote, a single quote or a percent sign.
                            if (CharSeqExt.containsChar("\"'%", filtered.charAt(i))) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps only TextPart entries from the block, joins them with newlines using a PartTextLambda
     * transform, runs TextParser.parse on the joined text and returns its parsed field.
     */
    public static ParsedText parseTextParts(ContentBlock block) {
        Iterable parts = block.parts;
        ArrayList textParts = new ArrayList<>();
        for (Object part : parts) {
            if (part instanceof TextPart) {
                textParts.add(part);
            }
        }
        return TextParser.parse(CollectionsExt.joinToString(textParts, "\n", null, null, new PartTextLambda(23), 30)).parsed;
    }

    /**
     * Converts the color to sRGB and keeps the upper 32 bits, which hold the 8-bit ARGB value in
     * the sRGB packing that packColor produces.
     */
    public static final int toArgbInt(long color) {
        float[] srgbPrimaries = ColorSpaceSet.SRGB_PRIMARIES;
        return (int) (PackedColor.convert(color, ColorSpaceSet.SRGB) >>> 32);
    }

    /**
     * The defaults bits choose values for arguments the caller left out: bit 1 sets 300 ms
     * duration and bit 4 sets EasingCurves.DEFAULT. The delay is 0 when bit 2 is set and a fixed
     * 90 ms otherwise; no delay argument exists.
     */
    public static TweenSpecImpl tweenSpec(int durationMillis, int defaults, EasingCurve easing) {
        int actualDuration = (defaults & 1) != 0 ? 300 : durationMillis;
        int delayMillis = (defaults & 2) != 0 ? 0 : 90;
        EasingCurve actualEasing = (defaults & 4) != 0 ? EasingCurves.DEFAULT : easing;
        return new TweenSpecImpl(actualDuration, delayMillis, actualEasing);
    }

    // Falls back to scanning package directories for class path roots when the loader exposes no URLs.
    public static final ArrayList scanClassPathUrls(ClassLoader loader) throws IOException {
        // Package names from PackageScanner become slash paths, each path adds all of its ancestor
        // prefixes plus itself to a set, and the sorted set, with a final empty name appended, is
        // queried through getResources.
        ArrayList names = new PackageScanner(loader).names();
        ArrayList paths = new ArrayList<>(CollectionSizes.sizeOr(names, 10));
        for (String name : (ArrayList<String>) names) {
            paths.add(StringsExt.replaceChar(name, '.', '/'));
        }
        HashSet directories = new HashSet<>();
        for (String path : (ArrayList<String>) paths) {
            List segments = CharSeqExt.splitOn(path, new char[]{});
            IntStepProgression range = new IntStepRange(1, segments.size(), 1);
            ArrayList prefixes = new ArrayList<>(CollectionSizes.sizeOr(range, 10));
            Iterator iterator = range.iterator();
            while (true) {
                IntStepIterator stepIterator = (IntStepIterator) iterator;
                if (!stepIterator.hasMore) {
                    break;
                }
                prefixes.add(CollectionsExt.joinToString(segments.subList(0, stepIterator.nextInt()), "/", null, null, null, 62));
            }
            CollectionAdd.addAll(directories, CollectionsExt.plusElement(prefixes, path));
        }
        ArrayList sortedDirectories = CollectionsExt.plusElement(CollectionsExt.sortedWith(directories, new ComparatorLambda(16)), "");
        ArrayList resources = new ArrayList<>();
        for (String directory : (ArrayList<String>) sortedDirectories) {
            Enumeration<URL> found = loader.getResources(directory);
            Iterable iterable;
            // A null enumeration from the loader is treated as no resources rather than as an
            // error.
            if (found != null) {
                iterable = Collections.list(found);
                iterable.getClass();
            } else {
                iterable = EmptyList.INSTANCE;
            }
            CollectionAdd.addAll(resources, iterable);
        }
        HashSet seenPaths = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object resource : resources) {
            String path = ((URL) resource).getPath();
            path.getClass();
            // Resources are deduplicated by the part of their path before '!', so several entries
            // inside one archive collapse to the first one found. Example: "file:/x.jar!/com/a"
            // and "file:/x.jar!/com" share "file:/x.jar", so only the first is kept.
            if (seenPaths.add(CharSeqExt.substringBefore('!', path, path))) {
                unique.add(resource);
            }
        }
        return unique;
    }

    // Packs a color into a long: 8-bit ARGB in the high word for sRGB, otherwise three half floats,
    // a 10-bit alpha and the color space id. Components are clamped to the color space range.
    public static final long packColor(float red, float green, float blue, float alpha, ColorSpaceBase colorSpace) {
        boolean isSrgb = colorSpace.isSrgb();
        float maxComponent = 1.0F;
        float clamped = 0.0F;
        // sRGB path: each component is clamped to [0, 1], scaled by 255 and rounded by adding 0.5
        // before truncation, then placed as A, R, G, B bytes in the upper 32 bits with the lower
        // 32 bits zero. Example: red 0.5 gives 127.5 + 0.5 = 128.
        if (isSrgb) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            int argb = (int) ((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
            if (red < 0.0F) {
                red = 0.0F;
            }
            int withRed = argb | (int) ((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
            if (green < 0.0F) {
                green = 0.0F;
            }
            int withGreen = withRed | (int) ((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
            if (!(blue < 0.0F)) {
                clamped = blue;
            }
            long packed = (long) (withGreen | (int) ((!(clamped > 1.0F) ? clamped : maxComponent) * 255.0F + 0.5F)) << 32;
            int companionInit = PackedColor.COMPANION_INIT;
            return packed;
        }
        // The upper 32 bits of model hold the component count checked here, matching the
        // three-component message.
        if ((int) (colorSpace.model >> 32) != 3) {
            IllegalArgs.raise("Color only works with ColorSpaces with 3 components");
        }
        int id = colorSpace.id;
        // An id of -1 is rejected because the id is stored in the low 6 bits of the packed value.
        if (id == -1) {
            IllegalArgs.raise("Unknown color space, please use a color space in ColorSpaces");
        }
        int blueExponent = 0;
        // Red is clamped to the color space's range for component 0 before conversion; green and
        // blue use components 1 and 2 the same way.
        float redClamped = colorSpace.getMinValue(0);
        float redMax = colorSpace.getMaxValue(0);
        if (!(red < redClamped)) {
            redClamped = red;
        }
        // Converts the clamped float to a 16-bit half: the exponent is rebiased by subtracting 112
        // (127 - 15) and the top 10 mantissa bits are kept. Example: 1.0F has exponent field 127,
        // which becomes 15 with mantissa 0, giving half 0x3C00; 0.5F gives exponent 14 and 0x3800.
        int redBits = Float.floatToRawIntBits(!(redClamped > redMax) ? redClamped : redMax);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redOutMantissa;
        int redHalf;
        // An exponent field of 255 means infinity or NaN; it maps to half exponent 31, with
        // mantissa 512 so a NaN stays a NaN.
        if (redExponent == 255) {
            redOutMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
        } else {
            redExponent -= 112;
            if (redExponent >= 31) {
                redOutMantissa = 0;
                redExponent = 49;
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    // Rounding adds 0x2000 when bit 0x1000 is set, then drops 13 bits, which
                    // rounds halfway cases upward.
                    redOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redOutMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else {
                redOutMantissa = redMantissa >> 13;
                // For normal values bit 0x1000 of the float decides rounding; the +1 may carry out
                // of the mantissa into the exponent, which still gives the correctly rounded half.
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redOutMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redHalfBits = (short) redHalf;
        float greenClamped = colorSpace.getMinValue(1);
        float greenMax = colorSpace.getMaxValue(1);
        if (!(green < greenClamped)) {
            greenClamped = green;
        }
        int greenBits = Float.floatToRawIntBits(!(greenClamped > greenMax) ? greenClamped : greenMax);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenOutMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenOutMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenOutMantissa = 0;
                greenExponent = 49;
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenOutMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenOutMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenOutMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenHalfBits = (short) greenHalf;
        float blueClamped = colorSpace.getMinValue(2);
        float blueMax = colorSpace.getMaxValue(2);
        if (!(blue < blueClamped)) {
            blueClamped = blue;
        }
        int blueBits = Float.floatToRawIntBits(!(blueClamped > blueMax) ? blueClamped : blueMax);
        int blueSign = blueBits >>> 31;
        int blueExponentIn = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueOutMantissa;
        int blueHalf;
        if (blueExponentIn == 255) {
            if (blueMantissa != 0) {
                blueExponent = 512;
            }
            blueOutMantissa = blueExponent;
            blueExponent = 31;
            blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
        } else {
            blueExponentIn -= 112;
            if (blueExponentIn >= 31) {
                blueOutMantissa = 0;
                blueExponent = 49;
                blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
            } else if (blueExponentIn <= 0) {
                if (blueExponentIn >= -10) {
                    int shifted = (blueMantissa | 0x800000) >> 1 - blueExponentIn;
                    blueOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    blueOutMantissa = 0;
                }
                blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
            } else {
                blueOutMantissa = blueMantissa >> 13;
                if ((blueBits & 0x1000) != 0) {
                    blueHalf = (blueExponentIn << 10 | blueOutMantissa) + 1 | blueSign << 15;
                } else {
                    blueExponent = blueExponentIn;
                    blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
                }
            }
        }
        short blueHalfBits = (short) blueHalf;
        // A negative alpha leaves clamped at its initial 0, and the expression below caps it at 1.
        if (!(alpha < 0.0F)) {
            clamped = alpha;
        }
        // Layout: red half in bits 48-63, green in 32-47, blue in 16-31, alpha as a 10-bit value
        // (alpha * 1023, rounded) in bits 6-15, and the color space id in bits 0-5. Example: alpha
        // 1.0 stores 1023.
        long packed = id & 0x3fL | ((redHalfBits & 0xffffL) << 48 | (greenHalfBits & 0xffffL) << 32 | (0xffffL & blueHalfBits) << 16
                | ((int) ((!(clamped > 1.0F) ? clamped : maxComponent) * 1023.0F + 0.5F) & 0x3ffL) << 6);
        int companionInit = PackedColor.COMPANION_INIT;
        return packed;
    }

    /**
     * Places the 32-bit ARGB in the upper word; the sign extension from the int cast is shifted
     * out, and the lower 32 bits stay zero, the same layout packColor produces for sRGB.
     */
    public static final long packArgbHigh(int argb) {
        int companionInit = PackedColor.COMPANION_INIT;
        return (long) argb << 32;
    }

    /**
     * Each channel is masked to 8 bits before shifting, so out-of-range ints wrap instead of
     * spilling into neighbours. Example: (255, 0, 0, 255) gives ARGB 0xFFFF0000.
     */
    public static final long packArgb(int red, int green, int blue, int alpha) {
        return packArgbHigh((red & 0xff) << 16 | (alpha & 0xff) << 24 | (green & 0xff) << 8 | blue & 0xff);
    }

    /**
     * Moves the lower 32 bits of value into the upper word; any bits already above bit 31 are
     * discarded.
     */
    public static final long packLongShift(long value) {
        int companionInit = PackedColor.COMPANION_INIT;
        return value << 32;
    }

    /**
     * Fully opaque variant of packArgb with alpha 255.
     */
    public static long packRgb(int red, int green, int blue) {
        return packArgb(red, green, blue, 255);
    }

    /**
     * Composable that draws an action button body, optionally with a circular progress ring drawn
     * behind it. Each argument contributes two dirty bits: the higher bit when the composer
     * reports a change (4, 32, 256, 2048) and the lower bit otherwise (2, 16, 128, 1024). Defaults
     * bit 0x10 means the caller gave no modifier, so ModifierRoot is used and that slot is marked
     * static.
     */
    public static final void progressActionButton(boolean enabled, Float progress, Function0 primaryAction,
            Function0 secondaryAction, UiModifier modifier, UiComposer composer, int changed, int defaults) {
        primaryAction.getClass();
        secondaryAction.getClass();
        composer.startRestartGroup(1054288480);
        int dirty = changed | (composer.changedBoolean(enabled) ? 4 : 2) | (composer.changed(progress) ? 32 : 16)
                | (composer.changedInstance(primaryAction) ? 256 : 128)
                | (composer.changedInstance(secondaryAction) ? 2048 : 1024);
        int modifierDefault = defaults & 0x10;
        int dirtyAll;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirtyAll = dirty | 0x6000;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirtyAll = dirty | (composer.changed(modifier) ? 16384 : 8192);
        }
        // The body is skipped when the masked bits equal 9362, which is 2 + 16 + 128 + 1024 +
        // 8192, the pattern produced when every check reported unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            UiModifier base = ModifierRoot.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = base;
            }
            boolean expressive = (ThemeStyle) composer.consume(ThemeLocals.THEME_STYLE) == ThemeStyle.Material3Expressive;
            ThemeLocal themeLocal = ThemeTokens.LOCAL_THEME;
            long primary = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
            // The ring size is 48 sp converted to pixels through the current density, so it scales
            // with the user's font size.
            float indicatorSizePx = ((DensityRef) composer.consume(androidx.compose.ui.platform.p.h)).sizeToPx(UnitValues.sp(48));
            int progressDirty = dirtyAll & 0x70 | 6;
            composer.startReplaceGroup(-792052267);
            // With no progress the replace group is still opened and closed, keeping the group
            // structure identical whether or not a ring is drawn.
            if (progress == null) {
                composer.endGroup(false);
            } else {
                // The track uses primary at 22% alpha and the indicator uses full primary, both
                // read from the theme.
                long trackColor = PackedColor.copyWithAlpha(((ThemeValues) composer.consume(themeLocal)).colors.primary, 0.22F);
                long indicatorColor = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                // The remembered ProgressRingDrawer is rebuilt when progress, ring size or either
                // color changes, or on first composition when the slot still holds the EMPTY
                // sentinel; otherwise the stored drawer is reused.
                boolean invalid = ((progressDirty & 0x70 ^ 0x30) > 32 && composer.changed(progress) || (progressDirty & 0x30) == 32)
                        | composer.changedFloat(indicatorSizePx) | composer.changedLong(trackColor) | composer.changedLong(indicatorColor);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ComposerSentinels.EMPTY) {
                    ProgressRingDrawer drawer = new ProgressRingDrawer(progress, indicatorSizePx, trackColor, indicatorColor);
                    composer.updateRememberedValue(drawer);
                    remembered = drawer;
                }
                base = ModifierFunctions.drawBehind(base, (Function1) remembered);
                composer.endGroup(false);
            }
            // The button body runs with the theme primary provided as the content color; the
            // remembered lambda captures both actions, both modifiers, the expressive flag and
            // primary.
            ModifierFunctions.provideLocal(ContentColorLocal.LOCAL.provides(new PackedColor(primary)),
                    LambdaMemo.rememberLambda(-572584544,
                            new ProgressActionBody(enabled, secondaryAction, primaryAction, actualModifier, base, expressive, primary),
                            composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart scope means this call can be recomposed on its own; its update block
        // calls the function again with the same arguments and change masks.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgressActionRestart(enabled, progress, primaryAction, secondaryAction, actualModifier,
                    changed, defaults);
        }
    }

    /**
     * Composable that draws a full-width strip of the given height as frosted glass, sized to
     * height. Dirty bits follow the same changed/unchanged pairing as the other composables, and
     * the body is skipped when the masked bits show nothing changed.
     */
    public static final void glassBackground(UiShape shape, UiShape clipShape, float height, float blurRadius, float tintAlpha,
            UiModifier modifier, UiComposer composer, int changed) {
        shape.getClass();
        clipShape.getClass();
        composer.startRestartGroup(-2049341152);
        int dirty = changed | (composer.changed(shape) ? 4 : 2) | (composer.changed(clipShape) ? 32 : 16)
                | (composer.changedFloat(height) ? 256 : 128) | (composer.changedFloat(blurRadius) ? 16384 : 8192)
                | (composer.changedFloat(tintAlpha) ? 131072 : 65536) | 0x180000;
        UiModifier actualModifier;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            DensityRef density = (DensityRef) composer.consume(androidx.compose.ui.platform.p.h);
            int sdkInt = Build.VERSION.SDK_INT;
            ModifierRoot base = ModifierRoot.INSTANCE;
            // Blurred glass needs RenderEffect support (API 33+); older versions get a flat tint.
            if (sdkInt >= 33) {
                composer.startReplaceGroup(1038276622);
                // Dark or light theme selects the blur amount and strength from
                // GlassDefaults.PARAMS through its two lambdas.
                Boolean darkTheme = (Boolean) composer.consume(ThemeLocals.DARK_THEME);
                darkTheme.getClass();
                long glassColor = ((ThemeValues) composer.consume(ThemeTokens.LOCAL_THEME)).colors.glassBase;
                GlassParams params = GlassDefaults.PARAMS;
                float blur = ((DpValue) params.blurFor.invoke(darkTheme)).value;
                float strength = ((Number) params.alphaFor.invoke(darkTheme)).floatValue();
                float innerRadiusPx = density.toPx(blurRadius);
                // Outer radius is blurRadius plus 36 dp and inner radius is blurRadius, both
                // converted to pixels through the density.
                float outerRadiusPx = density.toPx(36.0F + blurRadius);
                UiModifier sized = SizeModifiers.height(SizeModifiers.FILL_WIDTH, height);
                int alphaDirty = dirty & 0x70000;
                // The tint layer lambda is rebuilt only when the tintAlpha slot reported a change
                // (bit 131072) or nothing has been remembered yet.
                int alphaChanged = alphaDirty == 131072 ? 1 : 0;
                Object rememberedLayer = composer.rememberedValue();
                EmptyMarker empty = ComposerSentinels.EMPTY;
                if (alphaChanged != 0 || rememberedLayer == empty) {
                    rememberedLayer = new AlphaLayerLambda(9, tintAlpha);
                    composer.updateRememberedValue(rememberedLayer);
                }
                UiModifier layered = androidx.compose.ui.graphics.d.a(sized, (Function1) rememberedLayer);
                Object rememberedProvider = composer.rememberedValue();
                // The provider lambda has no inputs, so it is created once and kept for the
                // lifetime of this call site.
                if (rememberedProvider == empty) {
                    rememberedProvider = new ConstantLambda(23);
                    composer.updateRememberedValue(rememberedProvider);
                }
                Function0 provider = (Function0) rememberedProvider;
                // The GlassDrawer is rebuilt when blur, base color, strength, tint alpha or either
                // radius changes.
                boolean invalid = composer.changedFloat(blur) | composer.changedLong(glassColor) | composer.changedFloat(strength)
                        | alphaDirty == 131072 | composer.changedFloat(outerRadiusPx) | composer.changedFloat(innerRadiusPx);
                Object rememberedDrawer = composer.rememberedValue();
                if (invalid || rememberedDrawer == empty) {
                    GlassDrawer drawer = new GlassDrawer(blur, glassColor, strength, tintAlpha, outerRadiusPx, innerRadiusPx);
                    composer.updateRememberedValue(drawer);
                    rememberedDrawer = drawer;
                }
                Function1 drawBlock = (Function1) rememberedDrawer;
                layered.getClass();
                shape.getClass();
                provider.getClass();
                drawBlock.getClass();
                StateSupplier supplier = new StateSupplier(provider);
                // The strip is a spacer whose modifier carries a GestureElement with the shape,
                // clip shape, provider and drawing block.
                BoxLayout.spacer(layered.then(base).then(new GestureElement(shape, supplier, drawBlock, null, clipShape,
                        UiColorUtils.defaultPairCallback, null)), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1040957843);
                // Fallback: clips the sized strip to clipShape and fills it with the glass base
                // color at tintAlpha on a rectangle, with no blur.
                BoxLayout.spacer(Backgrounds.background(ItemComposables.clip(SizeModifiers.height(SizeModifiers.FILL_WIDTH, height), clipShape),
                        PackedColor.copyWithAlpha(((ThemeValues) composer.consume(ThemeTokens.LOCAL_THEME)).colors.glassBase, tintAlpha),
                        UiShapes.RECTANGLE), composer, 0);
                composer.endGroup(false);
            }
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GlassBackgroundRestart(shape, clipShape, height, blurRadius, tintAlpha, actualModifier, changed);
        }
    }

    /**
     * Composable for a card that expands and collapses. Press state, corner radius, scale,
     * background alpha and header inset each animate with springs toward targets chosen from the
     * expanded and locked flags. A column node holds a header followed by content that animates in
     * and out with item.expanded.
     */
    public static final void expandableItem(ExpandableItem item, UiModifier modifier, long backgroundColor,
            PaddingSpec contentPadding, Function3 content, UiComposer composer, int changed, int defaults) {
        boolean expanded = item.expanded;
        boolean locked = item.locked;
        composer.startRestartGroup(-1939707945);
        int dirty;
        // When the caller supplies no dirty bits for item (changed & 6 == 0), it is compared here;
        // bit 8 chooses instance comparison over equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // The backgroundColor slot is marked without comparing its value, since the defaults block
        // below replaces it with the theme card background.
        if ((changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        PaddingSpec actualPadding;
        if ((changed & 0xc00) == 0) {
            int paddingBits;
            if ((defaults & 8) == 0) {
                actualPadding = contentPadding;
                if (composer.changed(contentPadding)) {
                    paddingBits = 2048;
                } else {
                    paddingBits = 1024;
                }
            } else {
                actualPadding = contentPadding;
                paddingBits = 1024;
            }
            dirty |= paddingBits;
        } else {
            actualPadding = contentPadding;
        }
        int contentDefault = defaults & 0x10;
        Function3 actualContent;
        if (contentDefault != 0) {
            dirty |= 0x6000;
            actualContent = content;
        } else if ((changed & 0x6000) == 0) {
            actualContent = content;
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        } else {
            actualContent = content;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            UiModifier base = ModifierRoot.INSTANCE;
            int finalDirty;
            // When recomposing with bit 0 set and valid defaults, the previously computed defaults
            // are kept and the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                finalDirty = (defaults & 8) != 0 ? dirty & ~0x1f80 : dirty & ~0x380;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = base;
                }
                // Whenever defaults are recomputed, backgroundColor is replaced by the theme's
                // card background regardless of the argument.
                backgroundColor = ((ThemeValues) composer.consume(ThemeTokens.LOCAL_THEME)).colors.cardBackground;
                finalDirty = dirty & ~0x380;
                if ((defaults & 8) != 0) {
                    float horizontal = CardMetrics.HORIZONTAL_PADDING;
                    // Default padding is the card horizontal padding on both sides and 12 dp top
                    // and bottom.
                    actualPadding = new FixedPadding(horizontal, 12.0F, horizontal, 12.0F);
                    finalDirty = dirty & ~0x1f80;
                }
                if (contentDefault != 0) {
                    // Default content renders the item's header through a remembered HeaderContent
                    // lambda.
                    actualContent = LambdaMemo.rememberLambda(-1310815430, new HeaderContent(11, item), composer);
                }
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The interaction source is remembered on first composition so press state survives
            // recomposition.
            InteractionSourceRef interactionSource = (InteractionSourceRef) (remembered == empty
                    ? InteractionSources.remember(composer) : remembered);
            StateValue pressed = androidx.compose.foundation.interaction.a.c(interactionSource, composer, 6);
            // Radius target: pressed and unlocked gives 30 dp; otherwise collapsed and unlocked
            // gives 24 dp; otherwise 18 dp. Example: expanded and not pressed gives 18.
            StateValue radius = androidx.compose.animation.core.b.a(((Boolean) pressed.getValue()).booleanValue() && !locked ? 30.0F
                    : !expanded && !locked ? 24.0F : 18.0F, defaultSpring(0.75F, 400.0F, null, 4), "standaloneRadius", composer, 432);
            StateValue scale = androidx.compose.animation.core.b.b(((Boolean) pressed.getValue()).booleanValue() && !locked ? 0.97F : 1.0F,
                    defaultSpring(0.6F, 1500.0F, null, 4), "standaloneScale", composer, 3120, 20);
            float targetAlpha;
            // Background alpha is 1 when expanded or locked; a collapsed card shows 0.65 while
            // pressed and 0 otherwise.
            if (!expanded && !locked) {
                if ((Boolean) pressed.getValue()) {
                    targetAlpha = 0.65F;
                } else {
                    targetAlpha = 0.0F;
                }
            } else {
                targetAlpha = 1.0F;
            }
            StateValue alpha = androidx.compose.animation.core.b.b(targetAlpha, defaultSpring(1.0F, 1500.0F, null, 4),
                    "standaloneAlpha", composer, 3120, 20);
            float targetInset;
            // Header inset animates to 16 when collapsed and unlocked, and to 12 when expanded or
            // locked.
            if (!expanded && !locked) {
                float horizontal = CardMetrics.HORIZONTAL_PADDING;
                targetInset = 16.0F;
            } else {
                float horizontal = CardMetrics.HORIZONTAL_PADDING;
                targetInset = 12.0F;
            }
            StateValue inset = androidx.compose.animation.core.b.a(targetInset, defaultSpring(0.75F, 400.0F, null, 4),
                    "standaloneInset", composer, 432);
            boolean radiusChanged = composer.changedFloat(((DpValue) radius.getValue()).value);
            Object rememberedShape = composer.rememberedValue();
            // The rounded shape is rebuilt only when the animated radius value changes.
            if (radiusChanged || rememberedShape == empty) {
                float radiusValue = ((DpValue) radius.getValue()).value;
                RoundedShape roundedShape = new RoundedShape(radiusValue);
                composer.updateRememberedValue(roundedShape);
                rememberedShape = roundedShape;
            }
            CornerShape shape = (CornerShape) rememberedShape;
            // Style ordinal 0 uses backgroundColor and 1 uses the theme's alternate card color;
            // any other ordinal throws through MiscHelpers.invalidBranch.
            int ordinal = item.style.ordinal();
            long containerColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw MiscHelpers.invalidBranch(composer, -43465436, false);
                }
                composer.startReplaceGroup(-43462520);
                containerColor = ((ThemeValues) composer.consume(ThemeTokens.LOCAL_THEME)).colors.cardAltBackground;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-43460699);
                composer.endGroup(false);
                containerColor = backgroundColor;
            }
            UiModifier fill = SizeModifiers.FILL_WIDTH;
            UiModifier sized = actualModifier.then(fill);
            boolean scaleChanged = composer.changed(scale);
            Object rememberedLayer = composer.rememberedValue();
            if (scaleChanged || rememberedLayer == empty) {
                rememberedLayer = new ScaleLayerLambda(scale, 6);
                composer.updateRememberedValue(rememberedLayer);
            }
            UiModifier background = Backgrounds.background(androidx.compose.ui.graphics.d.a(sized, (Function1) rememberedLayer),
                    PackedColor.copyWithAlpha(containerColor, ((Number) alpha.getValue()).floatValue()), shape);
            UiModifier clickArea;
            // A collapsed, unlocked card is clickable as a whole; once expanded, only the header
            // row below receives the toggle click.
            if (!expanded && !locked) {
                clickArea = ModifierFunctions.clickableDefault(base, interactionSource, null, false, null, item.onToggle, 28);
            } else {
                clickArea = base;
            }
            UiModifier padded = Paddings.paddingDefault(background.then(clickArea), 0.0F, 12.0F, 1);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(CommonOps.TOP_ARRANGEMENT, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, padded);
            UiNodeFactory.COMPANION.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            // The column node is created when the composer is inserting and reused otherwise, then
            // its measure policy, composition locals, key hash and modifier are set in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.apply(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
            // The header receives only the item bits of finalDirty (mask 0xe) and is inset
            // horizontally by the animated inset.
            ItemComposables.itemHeader(item, Paddings.paddingDefault(fill.then(expanded && !locked
                    ? ModifierFunctions.clickableDefault(base, interactionSource, null, false, null, item.onToggle, 28) : base),
                    ((DpValue) inset.getValue()).value, 0.0F, 2), composer, finalDirty & 0xe);
            // Content visibility follows item.expanded with spring-based enter and exit
            // transitions, and the content is wrapped with actualPadding.
            androidx.compose.animation.a.g(item.expanded, null,
                    androidx.compose.animation.h.b(defaultSpring(0.9F, 400.0F, null, 4), 14)
                    .a(androidx.compose.animation.h.c(defaultSpring(1.0F, 400.0F, null, 4), 2)),
                    androidx.compose.animation.h.g(defaultSpring(0.9F, 400.0F, null, 4), 14)
                    .a(androidx.compose.animation.h.d(defaultSpring(1.0F, 1500.0F, null, 4), 2)), null,
                    LambdaMemo.rememberLambda(-1370437047, new PaddedContent(actualPadding, 4, actualContent), composer),
                    composer, 1600518, 18);
            // Closes the reusable node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ExpandableItemRestart(item, actualModifier, backgroundColor, actualPadding, actualContent,
                    changed, defaults);
        }
    }

    /**
     * Composable for a full-width pill button with optional accents, a loading state and a
     * disabled state. Dirty bits come from two masks, changed and changed1, and the body runs only
     * when either masked pattern shows a change.
     */
    public static final void pillButton(String text, Function0 onClick, UiModifier modifier, boolean enabled, boolean compact,
            boolean elevated, long darkAccent, long lightAccent, long contentColor, long secondaryContentColor, long labelColor,
            float extraHeight, boolean loading, UiComposer composer, int changed, int changed1) {
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(1948105908);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int unchangedLowBits = 16;
        Function0 clickAction = onClick;
        int withClick = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty;
        int unchangedHighBits = 128;
        int withModifier = (changed & 0x180) == 0 ? withClick | (composer.changed(modifier) ? 256 : 128) : withClick;
        int dirty0 = ((changed & 0xc00) == 0 ? withModifier | (composer.changedBoolean(enabled) ? 2048 : 1024) : withModifier)
                | 0x36db6000;
        int dirty1 = changed1 | 6;
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedLong(darkAccent) ? 32 : unchangedLowBits;
        }
        int dirty1WithLight = ((changed1 & 0x180) == 0 ? dirty1 | (composer.changedLong(lightAccent) ? 256 : unchangedHighBits)
                : dirty1) | 0x6c00;
        if ((0x30000 & changed1) == 0) {
            dirty1WithLight |= composer.changedLong(labelColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed1) == 0) {
            dirty1WithLight |= composer.changedFloat(extraHeight) ? 1048576 : 524288;
        }
        int dirtyFinal = (0xc00000 & changed1) == 0 ? dirty1WithLight | (composer.changedBoolean(loading) ? 8388608 : 4194304)
                : dirty1WithLight;
        if (composer.shouldExecute(dirty0 & 1, (0x12492493 & dirty0) != 306783378 || (dirtyFinal & 0x492493) != 4793490)) {
            // contentColor is set to PackedColor.UNSPECIFIED here, so in the label choice below
            // only labelColor or the accent decides the label color.
            contentColor = PackedColor.UNSPECIFIED;
            boolean darkTheme = (Boolean) composer.consume(ThemeLocals.DARK_THEME);
            UiShape shape = UiShapes.rememberDefault(composer);
            ThemeLocal themeLocal = ThemeTokens.LOCAL_THEME;
            long disabledContainer = PackedColor.copyWithAlpha(((ThemeValues) composer.consume(themeLocal)).colors.disabledContainerBase, 0.45F);
            long disabledContent = PackedColor.copyWithAlpha(((ThemeValues) composer.consume(themeLocal)).colors.disabledContentBase, 0.5F);
            // 16L is the packed value of an unspecified color.
            int hasCustomAccent = darkAccent != 16L || lightAccent != 16L ? 1 : 0;
            long accent;
            // Accent choice: both accents given picks light or dark by the current theme, one
            // given uses that one, and none falls back to the theme primary. Example: only
            // lightAccent set gives lightAccent in both themes.
            if (darkAccent != 16L && lightAccent != 16L) {
                composer.startReplaceGroup(-1868714086);
                composer.endGroup(false);
                if (!darkTheme) {
                    accent = lightAccent;
                } else {
                    accent = darkAccent;
                }
            } else if (darkAccent == 16L) {
                if (lightAccent != 16L) {
                    composer.startReplaceGroup(-475917081);
                    composer.endGroup(false);
                    accent = lightAccent;
                } else {
                    composer.startReplaceGroup(-475915109);
                    accent = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-475919066);
                composer.endGroup(false);
                accent = darkAccent;
            }
            // The tint is the accent at 18% alpha.
            long tint = accent != 16L ? PackedColor.copyWithAlpha(accent, 0.18F) : contentColor;
            long resolvedLabel;
            if (labelColor != 16L) {
                composer.startReplaceGroup(-475909728);
                composer.endGroup(false);
                resolvedLabel = labelColor;
            } else if (contentColor != 16L && contentColor != 16L) {
                composer.startReplaceGroup(-1868212258);
                composer.endGroup(false);
                resolvedLabel = contentColor;
            } else if (contentColor != 16L) {
                composer.startReplaceGroup(-475903068);
                composer.endGroup(false);
                resolvedLabel = contentColor;
            } else if (contentColor == 16L) {
                if (hasCustomAccent != 0) {
                    composer.startReplaceGroup(-1867978332);
                    composer.endGroup(false);
                    // With a custom accent, a luminance above 0.42 picks the dark packed label and
                    // anything lower picks white. Example: a white accent has luminance 1.0 and
                    // gets the dark label.
                    resolvedLabel = luminance(accent) > 0.42F ? packLongShift(4279179050L) : PackedColor.WHITE;
                } else {
                    composer.startReplaceGroup(-475894659);
                    resolvedLabel = ((ThemeValues) composer.consume(themeLocal)).colors.onPrimary;
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-475901211);
                composer.endGroup(false);
                resolvedLabel = contentColor;
            }
            // A loading button is shown enabled but does not react to clicks.
            boolean clickable = enabled && !loading;
            FillModifier fill = SizeModifiers.FILL_WIDTH;
            // The minimum height is extraHeight plus 8.
            UiModifier sized = SizeModifiers.minHeightDefault(modifier.then(fill), extraHeight + 8.0F, 0.0F, 2);
            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, sized);
            UiNodeFactory.COMPANION.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.apply(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
            // When not clickable, a remembered no-op NoOpAction stands in for onClick, so the
            // surface receives the same lambda across recompositions.
            if (clickable) {
                composer.startReplaceGroup(-554103007);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2688834);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposerSentinels.EMPTY) {
                    remembered = new NoOpAction(26);
                    composer.updateRememberedValue(remembered);
                }
                clickAction = (Function0) remembered;
                composer.endGroup(false);
            }
            // A disabled button uses the disabled container color and a transparent tint;
            // otherwise it uses the accent and its 18% tint.
            SurfaceBox.surface(clickAction, shape, fill, clickable, !enabled ? disabledContainer : accent,
                    !enabled ? PackedColor.TRANSPARENT : tint, extraHeight,
                    LambdaMemo.rememberLambda(2058351300, new PillButtonLabel(enabled, resolvedLabel, disabledContent, loading, text),
                            composer),
                    composer, dirtyFinal & 0x380000 | 0xc00180, 0);
            composer.endGroup(true);
            secondaryContentColor = contentColor;
            compact = true;
            elevated = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PillButtonRestart(text, onClick, modifier, enabled, compact, elevated, darkAccent, lightAccent,
                    contentColor, secondaryContentColor, labelColor, extraHeight, loading, changed, changed1);
        }
    }

    // Same packing as packColor, but without clamping the components to the color space range.
    public static final long packColorLinear(float red, float green, float blue, float alpha, ColorSpaceBase colorSpace) {
        // sRGB path with no clamping: each component is scaled by 255 and rounded with +0.5.
        // Example: red 1.0 gives 255.
        if (colorSpace.isSrgb()) {
            int companionInit = PackedColor.COMPANION_INIT;
            return (long) ((int) (alpha * 255.0F + 0.5F) << 24 | (int) (red * 255.0F + 0.5F) << 16
                    | (int) (green * 255.0F + 0.5F) << 8 | (int) (255.0F * blue + 0.5F)) << 32;
        }
        int redBits = Float.floatToRawIntBits(red);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        // Preset to the values the blue overflow and NaN branches need: exponent 49 for the
        // overflow branch and mantissa 512 to keep a NaN.
        int blueExponent = 49;
        int nanMantissa = 512;
        int blueOutMantissa = 0;
        int redOutMantissa;
        int redHalf;
        // The three channels use the same half-float conversion as packColor, but on the raw
        // inputs with no range clamp.
        if (redExponent == 255) {
            redOutMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
        } else {
            redExponent -= 112;
            if (redExponent >= 31) {
                redExponent = 49;
                redOutMantissa = 0;
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    redOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redOutMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else {
                redOutMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redOutMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redHalfBits = (short) redHalf;
        int greenBits = Float.floatToRawIntBits(green);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenOutMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenOutMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenExponent = 49;
                greenOutMantissa = 0;
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenOutMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenOutMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenOutMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenHalfBits = (short) greenHalf;
        int blueBits = Float.floatToRawIntBits(blue);
        int blueSign = blueBits >>> 31;
        int blueExponentIn = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueHalf;
        if (blueExponentIn == 255) {
            blueOutMantissa = blueMantissa == 0 ? 0 : nanMantissa;
            blueExponent = 31;
            blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
        } else {
            blueExponentIn -= 112;
            if (blueExponentIn < 31) {
                if (blueExponentIn <= 0) {
                    if (blueExponentIn >= -10) {
                        int shifted = (blueMantissa | 0x800000) >> 1 - blueExponentIn;
                        blueExponent = 0;
                        blueOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    } else {
                        blueExponent = 0;
                    }
                    blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
                } else {
                    blueOutMantissa = blueMantissa >> 13;
                    if ((blueBits & 0x1000) != 0) {
                        blueHalf = (blueExponentIn << 10 | blueOutMantissa) + 1 | blueSign << 15;
                    } else {
                        blueExponent = blueExponentIn;
                        blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
                    }
                }
            } else {
                blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
            }
        }
        // Only alpha is clamped here, to [0, 1], before being stored as a 10-bit value; the bit
        // layout matches packColor.
        long packed = ((short) blueHalf & 0xffffL) << 16 | ((redHalfBits & 0xffffL) << 48 | (greenHalfBits & 0xffffL) << 32)
                | ((int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | colorSpace.id & 0x3fL;
        int companionInit = PackedColor.COMPANION_INIT;
        return packed;
    }

    /**
     * Builds the reflective caller for a property getter or setter. A check on the property's
     * signature can return FailingCaller.INSTANCE right away. Otherwise the JVM signature kind
     * decides: Kotlin properties look up the accessor method in the container, Java fields and
     * Java methods map directly, and mapped Kotlin signatures resolve through the container. Most
     * paths finish by wrapping the caller with InlineClassCallers.wrapInlineAware.
     */
    public static final CallerRef computeCaller(PropertyAccessor accessor, boolean isGetter) {
        if (kotlin.reflect.jvm.internal.d.b.d(accessor.getProperty().signature)) {
            return FailingCaller.INSTANCE;
        }
        ClassIdentifier javaLangVoid = SignatureMapper.JAVA_LANG_VOID;
        PropertySignature signature = SignatureMapper.mapPropertySignature(accessor.getProperty().getDescriptor());
        boolean isKotlinProperty = signature instanceof KotlinPropertySignature;
        Class inlineClass = null;
        CallerRef caller;
        if (isKotlinProperty) {
            KotlinPropertySignature kotlinSignature = (KotlinPropertySignature) signature;
            ProtoNameResolver nameResolver = kotlinSignature.nameResolver;
            JvmProtoBuf$JvmPropertySignature protoSignature = kotlinSignature.proto;
            JvmProtoBuf$JvmMethodSignature accessorSignature;
            if (isGetter) {
                // For a getter, the accessor's JVM method signature is taken from the proto only
                // when the proto reports one; otherwise the field fallback below applies.
                if (protoSignature.i()) {
                    accessorSignature = protoSignature.m;
                } else {
                    accessorSignature = null;
                }
            } else if ((protoSignature.i & 8) == 8) {
                accessorSignature = protoSignature.n;
            } else {
                accessorSignature = null;
            }
            Method method;
            if (accessorSignature != null) {
                // The method is looked up in the property's container by the name and descriptor
                // strings resolved through the name resolver.
                method = accessor.getProperty().container.P(nameResolver.getString(accessorSignature.k),
                        nameResolver.getString(accessorSignature.l));
            } else {
                method = null;
            }
            if (method == null) {
                PropertyDescriptorRef descriptor = accessor.getProperty().getDescriptor();
                int inlineMarker = InlineClassChecks.MARKER;
                // The inline-class path applies only to a property with no extension receiver and
                // no context receivers, declared directly in a class.
                if (descriptor.getExtensionReceiverParameter() == null && descriptor.getContextReceiverParameters().isEmpty()) {
                    DeclarationRef container = descriptor.getContainingDeclaration();
                    ClassDescriptorRef classDescriptor;
                    if (container instanceof ClassDescriptorRef) {
                        classDescriptor = (ClassDescriptorRef) container;
                    } else {
                        classDescriptor = null;
                    }
                    NameRef underlyingName;
                    if (classDescriptor != null) {
                        int descriptorUtilMarker = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.a;
                        ValueClassForm representation = classDescriptor.getValueClassRepresentation();
                        InlineClassForm inlineRepresentation;
                        if (representation instanceof InlineClassForm) {
                            inlineRepresentation = (InlineClassForm) representation;
                        } else {
                            inlineRepresentation = null;
                        }
                        if (inlineRepresentation != null) {
                            underlyingName = inlineRepresentation.underlyingPropertyName;
                        } else {
                            underlyingName = null;
                        }
                    } else {
                        underlyingName = null;
                    }
                    // The underlying property of an inline class is read through the unbox method.
                    if (CoreUtils.areEqual(underlyingName, descriptor.getName())
                            && CoreUtils.areEqual(accessor.getProperty().getDescriptor().getVisibility(), DeclVisibilities.INTERNAL)) {
                        DeclarationRef owner = accessor.getProperty().getDescriptor().getContainingDeclaration();
                        if (owner instanceof ClassDescriptorRef && InlineClassChecks.isInlineClass(owner)) {
                            ClassDescriptorRef ownerClass = (ClassDescriptorRef) owner;
                            inlineClass = ReflectionSupport.toJavaClass(ownerClass);
                            if (inlineClass == null) {
                                // Throws KotlinReflectionInternalError when the owning inline
                                // class has no Java class object.
                                throw new KotlinReflectionInternalError("Class object for the class " + ownerClass.getName()
                                        + " cannot be found (classId="
                                        + kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.f((ClassifierRef) owner) + ")");
                            }
                        }
                        if (inlineClass == null) {
                            throw new KotlinReflectionInternalError("Underlying property of inline class " + accessor.getProperty()
                                    + " should have a field");
                        }
                        Method unboxMethod = InlineClassCallers.unboxMethod(inlineClass, accessor.getProperty());
                        // Bound accessors capture the receiver from the property; unbound ones
                        // take it as a call argument.
                        caller = CommonOps.isBound(accessor)
                                ? new BoundUnboxCaller(unboxMethod, CommonOps.boundReceiver(accessor.getProperty()))
                                : new UnboxCaller(unboxMethod);
                        return InlineClassCallers.wrapInlineAware(caller, accessor, EmptyList.INSTANCE, false);
                    }
                }
                Field field = accessor.getProperty().getJavaField();
                if (field == null) {
                    ReflectionErrors.fail("No accessors or field is found for property ", accessor.getProperty());
                    return null;
                }
                caller = fieldCaller(accessor, isGetter, field);
            } else {
                // Choice of method caller: instance methods get bound or plain callers; static
                // methods annotated JvmStatic get JvmStatic callers; other static methods get
                // static-method callers, bound with the property's receiver when the accessor is
                // bound.
                caller = !Modifier.isStatic(method.getModifiers())
                        ? CommonOps.isBound(accessor)
                        ? new BoundInstanceMethodCaller(method, CommonOps.boundReceiver(accessor.getProperty()))
                        : new MethodCaller(method, false, 6, 0)
                        : accessor.getProperty().getDescriptor().getAnnotations().hasAnnotation(ReflectionSupport.JVM_STATIC)
                        ? CommonOps.isBound(accessor) ? new BoundJvmStaticMethodCaller(method, false, 4) : new MethodCaller(method, true, 4, 1)
                        : CommonOps.isBound(accessor)
                        ? new BoundStaticMethodCaller(method, false, CommonOps.boundReceiver(accessor.getProperty()))
                        : new MethodCaller(method, false, 6, 2);
            }
        } else if (signature instanceof JavaFieldSignature) {
            caller = fieldCaller(accessor, isGetter, ((JavaFieldSignature) signature).field);
        } else {
            if (!(signature instanceof JavaMethodSignature)) {
                if (signature instanceof MappedKotlinSignature) {
                    JvmMethodWrapper accessorMethod;
                    // A mapped Kotlin signature always has a getter, while a missing setter is
                    // reported through ReflectionErrors.fail.
                    if (isGetter) {
                        accessorMethod = ((MappedKotlinSignature) signature).getter;
                    } else {
                        accessorMethod = ((MappedKotlinSignature) signature).setter;
                        if (accessorMethod == null) {
                            ReflectionErrors.fail("No setter found for property ", accessor.getProperty());
                            return null;
                        }
                    }
                    kotlin.reflect.jvm.internal.d container = accessor.getProperty().container;
                    JvmMethodRef methodRef = accessorMethod.signature;
                    Method method = container.P(methodRef.name, methodRef.desc);
                    if (method != null) {
                        Modifier.isStatic(method.getModifiers());
                        if (CommonOps.isBound(accessor)) {
                            // This path returns its caller directly, without the wrapInlineAware
                            // step used by the other paths.
                            return new BoundInstanceMethodCaller(method, CommonOps.boundReceiver(accessor.getProperty()));
                        }
                        return new MethodCaller(method, false, 6, 0);
                    }
                    ReflectionErrors.fail("No accessor found for property ", accessor.getProperty());
                    return null;
                }
                WhenErrors.noBranchMatched();
                return null;
            }
            Method accessorMethod;
            // A Java method property without a setter method is reported through
            // ReflectionErrors.fail.
            if (isGetter) {
                accessorMethod = ((JavaMethodSignature) signature).getterMethod;
            } else {
                JavaMethodSignature javaSignature = (JavaMethodSignature) signature;
                accessorMethod = javaSignature.setterMethod;
                if (accessorMethod == null) {
                    ReflectionErrors.fail("No source found for setter of Java method property: ", javaSignature.getterMethod);
                    return null;
                }
            }
            caller = CommonOps.isBound(accessor)
                    ? new BoundInstanceMethodCaller(accessorMethod, CommonOps.boundReceiver(accessor.getProperty()))
                    : new MethodCaller(accessorMethod);
        }
        return InlineClassCallers.wrapInlineAware(caller, accessor, EmptyList.INSTANCE, false);
    }

    // Removes the entries of a list sorted by index whose index lies in [from, to).
    public static final void removeBetween(List list, int from, int to) {
        // findIndex returns either the exact position of from or -(insertion point + 1), which is
        // decoded back to the insertion point. Example with indices [2, 5, 7, 9], from 4 and to 8:
        // findIndex gives -2, decoded to 1, and 5 and 7 are removed while 9 stays.
        int position = findIndex(from, list);
        if (position < 0) {
            position++;
            position = -position;
        }
        // Removing shifts later entries down, so the loop keeps checking the same position until
        // it reaches an index of to or more, or the end of the list.
        while (position < list.size() && ((IndexedEntry) list.get(position)).index < to) {
            list.remove(position);
        }
    }

    /**
     * Adds up to four page actions (up, down, left, right) to the accessibility info of an enabled
     * node whose role value is not 8. Each optional labeled action found in the node's semantics
     * config is added under the matching platform page action id with its label, and absent ones
     * are skipped.
     */
    public static final void addPageActions(AccessibilityInfo info, androidx.compose.ui.semantics.c node) {
        SemanticsConfigRef config = node.d_2;
        NodeRole role = (NodeRole) androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.d.z);
        if (UiHelpers.isEnabled(node) && (role == null || role.value != 8)) {
            LabeledAction pageUp = (LabeledAction) androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.a.y);
            if (pageUp != null) {
                info.addAction(new PageAction(android.R.id.accessibilityActionPageUp, pageUp.label));
            }
            LabeledAction pageDown = (LabeledAction) androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.a.A);
            if (pageDown != null) {
                info.addAction(new PageAction(android.R.id.accessibilityActionPageDown, pageDown.label));
            }
            LabeledAction pageLeft = (LabeledAction) androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.a.z);
            if (pageLeft != null) {
                info.addAction(new PageAction(android.R.id.accessibilityActionPageLeft, pageLeft.label));
            }
            LabeledAction pageRight = (LabeledAction) androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.a.B);
            if (pageRight != null) {
                info.addAction(new PageAction(android.R.id.accessibilityActionPageRight, pageRight.label));
            }
        }
    }

    // Collects class path URLs of a loader and all its parents.
    public static final Set collectClassPathUrls(ClassLoader loader) {
        // Recurses to the parent first, so ancestor URLs are gathered before this loader's own.
        loader.getClass();
        ClassLoader parent = loader.getParent();
        Set parentUrls;
        if (parent != null) {
            parentUrls = collectClassPathUrls(parent);
        } else {
            parentUrls = EmptySet.INSTANCE;
        }
        // A URLClassLoader exposes its URLs directly, and they are merged with the parent set.
        if (loader instanceof URLClassLoader) {
            URL[] loaderUrls = ((URLClassLoader) loader).getURLs();
            loaderUrls.getClass();
            return SetOps.plus(CollectionsExt.toSet(ArraysExt.asList(loaderUrls)), (Iterable) parentUrls);
        }
        List urls = null;
        try {
            // Other loaders are read by reflection: a field found by findUrlClassPathField
            // (searching superclasses too) is made accessible, and a method on its value returns
            // the URLs.
            Field field = findUrlClassPathField(loader.getClass());
            if (field != null) {
                field.setAccessible(true);
                Object classPath = field.get(loader);
                if (classPath != null) {
                    Method method = classPath.getClass().getMethod("", null);
                    if (method != null) {
                        method.setAccessible(true);
                        URL[] found = (URL[]) method.invoke(classPath, null);
                        if (found != null) {
                            urls = ArraysExt.toList(found);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure in the reflective path falls back to scanning package directories; if
            // that also fails, urls stays null and only the parent set is returned.
            try {
                urls = scanClassPathUrls(loader);
            } catch (Throwable ignored) {}
        }
        if (urls == null) {
            return parentUrls;
        }
        return SetOps.plus(parentUrls, urls);
    }

    public static int labToArgb(double lStar) {
        double fy = (lStar + 16.0) / 116.0;
        double yRelative = lStar > 8.0 ? fy * fy * fy : lStar / 903.2962962962963;
        double fyCubed = fy * fy * fy;
        boolean aboveEpsilon = fyCubed > 0.008856451679035631;
        double xRelative = aboveEpsilon ? fyCubed : lStar / 903.2962962962963;
        double zRelative = !aboveEpsilon ? lStar / 903.2962962962963 : fyCubed;
        float[] whitePoint = UiColorUtils.WHITE_POINT_D65;
        double x = xRelative * whitePoint[0];
        double y = yRelative * whitePoint[1];
        double z = zRelative * whitePoint[2];
        double[][] matrix = UiColorUtils.XYZ_TO_SRGB;
        double[] row0 = matrix[0];
        double red = row0[0] * x + row0[1] * y + row0[2] * z;
        double[] row1 = matrix[1];
        double green = row1[0] * x + row1[1] * y + row1[2] * z;
        double[] row2 = matrix[2];
        double blue = row2[0] * x + row2[1] * y + row2[2] * z;
        // Alpha is forced to 0xFF and each channel is already clamped to 0..255 by
        // linearToSrgbChannel.
        return (linearToSrgbChannel(red) & 0xff) << 16 | 0xff000000 | (linearToSrgbChannel(green) & 0xff) << 8
                | linearToSrgbChannel(blue) & 0xff;
    }

    /**
     * Walks the slot-table groups from group and adds the nodes it meets. Each group occupies 5
     * ints and slot 3 holds its size, counting itself and its descendants. A node group is added
     * without descending into it; other groups visit their children by jumping over each child's
     * size. Example: group 0 of size 4 with children 1 (size 2) and 3 (size 1) visits 1, then 3,
     * and stops at 4.
     */
    public static final void collectNodes(GroupReader reader, ArrayList nodes, int group) {
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            nodes.add(reader.node(group));
            return;
        }
        int end = groups[group * 5 + 3] + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, nodes, child);
        }
    }

    /**
     * Source-over compositing in the background's color space: the result alpha is fa + ba(1 - fa)
     * and each channel is the alpha-weighted sum divided by that alpha, with all channels 0 when
     * it is zero. Example: half-transparent red over opaque blue gives alpha 1, red 0.5, blue 0.5.
     */
    public static final long compositeOver(long foreground, long background) {
        long converted = PackedColor.convert(foreground, PackedColor.colorSpace(background));
        float backgroundAlpha = PackedColor.alpha(background);
        float foregroundAlpha = PackedColor.alpha(converted);
        float inverse = 1.0F - foregroundAlpha;
        float alpha = backgroundAlpha * inverse + foregroundAlpha;
        float foregroundRed = PackedColor.red(converted);
        float backgroundRed = PackedColor.red(background);
        float red = alpha == 0.0F ? 0.0F : (backgroundRed * backgroundAlpha * inverse + foregroundRed * foregroundAlpha) / alpha;
        float foregroundGreen = PackedColor.green(converted);
        float backgroundGreen = PackedColor.green(background);
        float green = alpha == 0.0F ? 0.0F : (backgroundGreen * backgroundAlpha * inverse + foregroundGreen * foregroundAlpha) / alpha;
        float foregroundBlue = PackedColor.blue(converted);
        float backgroundBlue = PackedColor.blue(background);
        return packColorLinear(red, green,
                alpha != 0.0F ? (backgroundBlue * backgroundAlpha * inverse + foregroundBlue * foregroundAlpha) / alpha : 0.0F,
                alpha, PackedColor.colorSpace(background));
    }

    /**
     * Picks a field getter or setter for the property. Properties in a companion object of a class
     * (not an interface or annotation class), or moved out of an interface companion, skip the
     * static checks and use the instance-field callers. Other static fields use JvmStatic or plain
     * static callers depending on the annotation. Every setter receives the not-null flag from
     * isNotNullProperty.
     */
    public static final FieldCaller fieldCaller(PropertyAccessor accessor, boolean isGetter, Field field) {
        DeclarationRef descriptor = accessor.getProperty().getDescriptor();
        DeclarationRef container = descriptor.getContainingDeclaration();
        container.getClass();
        staticCheck: {
            if (DescriptorChecks.isCompanionObject(container)) {
                DeclarationRef outer = container.getContainingDeclaration();
                if (!DescriptorChecks.isKind(outer, ClassKind.INTERFACE) && !DescriptorChecks.isKind(outer, ClassKind.ANNOTATION_CLASS)
                        || descriptor instanceof DeserializedProperty
                        && JvmProtoChecks.isMovedFromInterfaceCompanion(((DeserializedProperty) descriptor).proto)) {
                    break staticCheck;
                }
            }
            if (Modifier.isStatic(field.getModifiers())) {
                if (accessor.getProperty().getDescriptor().getAnnotations().hasAnnotation(ReflectionSupport.JVM_STATIC)) {
                    if (isGetter) {
                        if (CommonOps.isBound(accessor)) {
                            return new BoundJvmStaticFieldGetter(field, false);
                        }
                        return new FieldGetter(field, true, 1);
                    }
                    if (CommonOps.isBound(accessor)) {
                        boolean notNull = isNotNullProperty(accessor);
                        return new BoundJvmStaticFieldSetter(field, notNull, false);
                    }
                    boolean notNull = isNotNullProperty(accessor);
                    return new FieldSetter(field, notNull, true, 1);
                }
                if (isGetter) {
                    return new FieldGetter(field, false, 2);
                }
                boolean notNull = isNotNullProperty(accessor);
                return new FieldSetter(field, notNull, false, 2);
            }
        }
        if (isGetter) {
            if (CommonOps.isBound(accessor)) {
                Object receiver = CommonOps.boundReceiver(accessor.getProperty());
                return new BoundFieldGetter(field, receiver);
            }
            return new FieldGetter(field);
        }
        if (CommonOps.isBound(accessor)) {
            boolean notNull = isNotNullProperty(accessor);
            Object receiver = CommonOps.boundReceiver(accessor.getProperty());
            return new BoundFieldSetter(field, receiver, notNull);
        }
        boolean notNull = isNotNullProperty(accessor);
        return new FieldSetter(field, notNull);
    }

    /**
     * True when the property's declared type is not nullable; setters receive this as their
     * not-null flag.
     */
    public static final boolean isNotNullProperty(PropertyAccessor accessor) {
        return !TypeChecks.isNullable(accessor.getProperty().getDescriptor().getType());
    }

    /**
     * Inverse of srgbChannelToLinear: takes linear light on 0..100, applies the sRGB encoding
     * curve and rounds to 0..255. Example: 100 gives 1.055 - 0.055 = 1, so 255; 18 gives
     * 0.18^(1/2.4) * 1.055 - 0.055 ≈ 0.461, so 118.
     */
    public static int linearToSrgbChannel(double linear) {
        double normalized = linear / 100.0;
        int channel = (int) Math.round((normalized <= 0.0031308 ? normalized * 12.92
                : Math.pow(normalized, 0.4166666666666667) * 1.055 - 0.055) * 255.0);
        if (channel < 0) {
            return 0;
        }
        if (channel > 255) {
            return 255;
        }
        return channel;
    }

    /**
     * Builds a gesture modifier chain in a fixed order: optional graphics layer, hold, tap, double
     * tap, then the GestureElement that receives onEvent and the pair callback. Defaults bits
     * choose replacements: 8 uses defaultPrimaryAction, 0x10 uses defaultSecondaryAction, 0x20
     * drops the hold action, 0x40 drops the layer, and 0x200 uses defaultPairCallback. Every
     * omitted piece becomes ModifierRoot, which adds nothing.
     */
    public static UiModifier pointerGestures(UiModifier modifier, GestureTarget target, Function0 stateProvider, Function1 onEvent,
            Function0 firstAction, Function0 secondAction, Function0 holdAction, Function1 layerBlock, Function2 pairCallback,
            Function1 extra, int defaults) {
        Function0 actualFirst;
        if ((defaults & 8) != 0) {
            actualFirst = UiColorUtils.defaultPrimaryAction;
        } else {
            actualFirst = firstAction;
        }
        Function0 actualSecond;
        if ((defaults & 0x10) != 0) {
            actualSecond = UiColorUtils.defaultSecondaryAction;
        } else {
            actualSecond = secondAction;
        }
        Function0 actualHold;
        if ((defaults & 0x20) != 0) {
            actualHold = null;
        } else {
            actualHold = holdAction;
        }
        Function1 actualLayer;
        if ((defaults & 0x40) != 0) {
            actualLayer = null;
        } else {
            actualLayer = layerBlock;
        }
        Function2 actualPair;
        if ((defaults & 0x200) != 0) {
            actualPair = UiColorUtils.defaultPairCallback;
        } else {
            actualPair = pairCallback;
        }
        // Null checks run after the defaults are applied, so a defaulted pair callback passes,
        // while the first, second and hold actions may still be null and are simply left out of
        // the chain.
        modifier.getClass();
        target.getClass();
        stateProvider.getClass();
        onEvent.getClass();
        actualPair.getClass();
        StateSupplier supplier = new StateSupplier(stateProvider);
        UiModifier root = ModifierRoot.INSTANCE;
        return modifier.then(actualLayer != null ? androidx.compose.ui.graphics.d.a(root, actualLayer) : root)
                .then(actualHold != null ? new HoldGestureElement(supplier, actualHold) : root)
                .then(actualSecond != null ? new TapGestureElement(supplier, actualSecond) : root)
                .then(actualFirst != null ? new DoubleTapGestureElement(supplier, actualFirst) : root)
                .then(new GestureElement(target, supplier, onEvent, actualLayer, null, actualPair, extra));
    }

    // Binary search by entry index; returns -(insertion point + 1) when absent.
    public static final int findIndex(int index, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = low + high >>> 1;
            int comparison = CoreUtils.compareInts(((IndexedEntry) list.get(middle)).index, index);
            if (comparison < 0) {
                low = middle + 1;
                continue;
            }
            if (comparison <= 0) {
                return middle;
            }
            high = middle - 1;
        }
        low++;
        return -low;
    }

    /**
     * Searches the declared fields of the class for one with the expected name whose type's simple
     * name is URLClassPath, then repeats the search up the superclass chain; returns null if no
     * class in the chain declares such a field.
     */
    public static final Field findUrlClassPathField(Class type) {
        Field[] declaredFields = type.getDeclaredFields();
        declaredFields.getClass();
        int length = declaredFields.length;
        int index = 0;
        Field field;
        while (true) {
            if (index >= length) {
                field = null;
                break;
            }
            field = declaredFields[index];
            if (CoreUtils.areEqual(field.getName(), "") && field.getType().getSimpleName().equals("URLClassPath")) {
                break;
            }
            index++;
        }
        if (field != null) {
            return field;
        }
        Class superclass = type.getSuperclass();
        if (superclass != null) {
            Field inherited = findUrlClassPathField(superclass);
            if (inherited != null) {
                return inherited;
            }
        }
        return null;
    }

    /**
     * Returns the element itself when its key equals key, otherwise null.
     */
    public static CoroutineCtxElement get(CoroutineCtxElement element, CoroutineCtxKey key) {
        key.getClass();
        if (CoreUtils.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Defaults bit 2 selects RepeatMode.Restart and bit 4 sets a zero start offset; the animation
     * argument is always used as given.
     */
    public static RepeatableSpecImpl repeatableAnimation(DurationSpec animation, RepeatMode mode, long initialStartOffset,
            int defaults) {
        RepeatMode actualMode = (defaults & 2) != 0 ? RepeatMode.Restart : mode;
        long actualOffset = (defaults & 4) != 0 ? 0L : initialStartOffset;
        return new RepeatableSpecImpl(animation, actualMode, actualOffset);
    }

    /**
     * Float variant of the L* conversion that hands XYZ to ColorMath.argbFromXyz. Inputs below 1
     * return opaque black (0xFF000000) and above 99 return opaque white (-1, which is 0xFFFFFFFF).
     * Below ε the X and Z terms use fy * 116 - 16, which equals L*.
     */
    public static int lStarToArgb(float lStar) {
        if (lStar < 1.0F) {
            return -16777216;
        }
        if (lStar > 99.0F) {
            return -1;
        }
        float fy = (lStar + 16.0F) / 116.0F;
        float yRelative = lStar > 8.0F ? fy * fy * fy : lStar / 903.2963F;
        float fyCubed = fy * fy * fy;
        boolean aboveEpsilon = fyCubed > 0.008856452F;
        float xRelative = aboveEpsilon ? fyCubed : (fy * 116.0F - 16.0F) / 903.2963F;
        float zRelative = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : fyCubed;
        float[] whitePoint = UiColorUtils.WHITE_POINT_D65;
        return ColorMath.argbFromXyz(xRelative * whitePoint[0], yRelative * whitePoint[1], zRelative * whitePoint[2]);
    }

    /**
     * Throws the given Throwable unchanged: the cast to T is unchecked, so checked exceptions pass
     * without being declared. The RuntimeException return type lets callers write throw rethrow(e)
     * to end a method, even though this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
