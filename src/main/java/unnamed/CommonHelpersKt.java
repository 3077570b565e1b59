/*
 * Collects static helpers that the rest of the program calls one at a time. They cover JSON error
 * messages and tolerant readers for request fields, a duration codec that packs nanoseconds or
 * milliseconds into one long with a tag bit, and an ISO-style duration parser built on that codec.
 * Other helpers locate metadata inside a font file, rewrite intersection types with flexible
 * members, wrap two Compose functions with parameter-change tracking, and do small text,
 * collection and markdown-constraint work. The linked paths are parseIsoDuration into addClamped
 * and longToDuration, which ends in encodeDurationValue; the mutual recursion between
 * unwrapFlexibleType and rebuildIntersectionType; findPlatformMapping into replacePrefixes and
 * then isOptionalMatch; and joinFqNameSegments into escapeIdentifier.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.ExtractedText;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonEncodingException;

import org.intellij.markdown.MarkdownParsingException;

import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.home.HomePageContentKt;

public abstract class CommonHelpersKt {
    public static PrimaryConverter primaryConverter;
    public static SecondaryConverter secondaryConverter;
    public static SharedState sharedState;
    public static SharedCache sharedCache;

    /**
     * A null holder reads as 0.0f, so this pairs with asFloatHolder, which returns null when the
     * parent data is not a FloatHolder.
     */
    public static final float floatOrZero(FloatHolder holder) {
        return holder != null ? holder.value : 0.0f;
    }

    /**
     * The entity word ends the message, so "object" gives "Trailing comma before the end of JSON
     * object". The failure is reported one character before the lexer's current position.
     */
    public static final void throwTrailingCommaError(JsonLexer lexer, String entity) {
        String message = "Trailing comma before the end of JSON ".concat(entity);
        lexer.fail(lexer.position - 1, message, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    public static final boolean readFlag(Logger2 logger) {
        // Calling getClass is used as a null check: a null logger throws NullPointerException
        // here, before isEnabled is reached.
        logger.getClass();
        return logger.isEnabled();
    }

    /**
     * Keeps the input order and drops null entries. It also drops the shared Entries.DEFAULT
     * instance, comparing by identity, so an equal but separate entry object is kept.
     */
    public static final EntryList filterNonDefault(ArrayList arrayList) {
        EntryList result = new EntryList();
        for (Object obj : arrayList) {
            Entry entry = (Entry) obj;
            if (entry != null && entry != Entries.DEFAULT) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Tries three results in order: a wrapper from CompositeHelper, then a rebuilt intersection
     * whose flexible members were unwrapped, then a plain copy from withFlag(false). The second
     * step recurses into this method for each flexible member.
     */
    public static final ConfigBuilder unwrapFlexibleType(ConfigBuilder configBuilder, boolean flag) {
        configBuilder.getClass();
        NodeWrapper wrapper = CompositeHelper.resolveNodeWrapper(configBuilder, flag);
        if (wrapper != null) {
            return wrapper;
        }
        ResolvedType rebuilt = rebuildIntersectionType(configBuilder);
        return rebuilt != null ? rebuilt : configBuilder.withFlag(false);
    }

    /**
     * Returns null for anything that is not an intersection, and for an intersection with no
     * flexible supertype. A null result sends unwrapFlexibleType on to its withFlag(false)
     * fallback.
     */
    public static final ResolvedType rebuildIntersectionType(ConfigBuilder configBuilder) {
        IntersectionConstructor rebuiltConstructor;
        TypeConstructorNode constructor = configBuilder.typeConstructor();
        IntersectionConstructor intersection = constructor instanceof IntersectionConstructor ? (IntersectionConstructor) constructor : null;
        if (intersection != null) {
            Iterable supertypes = intersection.supertypes;
            ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(supertypes, 10));
            // Set once any supertype is replaced; if it stays false, no new constructor is built
            // and the method returns null.
            boolean changed = false;
            for (TypeMarker supertype : (Iterable<TypeMarker>) supertypes) {
                if (FlexibleTypes.isFlexible(supertype)) {
                    supertype = unwrapFlexibleType(supertype.unwrap(), false);
                    changed = true;
                }
                arrayList.add(supertype);
            }
            if (changed) {
                // The alternative is unwrapped only when it is itself flexible; a non-flexible
                // alternative is carried over unchanged.
                TypeMarker alternative = intersection.alternative;
                if (alternative != null) {
                    if (FlexibleTypes.isFlexible(alternative)) {
                        alternative = unwrapFlexibleType(alternative.unwrap(), false);
                    }
                } else {
                    alternative = null;
                }
                arrayList.isEmpty();
                // Supertypes that become equal after unwrapping collapse into one, and the set
                // keeps their first-seen order.
                LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
                linkedHashSet.hashCode();
                rebuiltConstructor = new IntersectionConstructor(linkedHashSet);
                // Copies the possibly unwrapped alternative onto the new constructor so createType
                // sees it.
                rebuiltConstructor.alternative = alternative;
            } else {
                rebuiltConstructor = null;
            }
            if (rebuiltConstructor != null) {
                return rebuiltConstructor.createType();
            }
        }
        return null;
    }

    /**
     * Text shorter than 200 characters is returned whole. Longer text is cut to a window of about
     * 60 characters, and each cut end is marked with ".....".
     */
    public static final CharSequence abbreviateAround(CharSequence text, int index) {
        text.getClass();
        if (text.length() < 200) {
            return text;
        }
        String ellipsis = ".....";
        // An index of -1 means no position is known, so the last 60 characters are kept. Example:
        // length 250 gives start 190, so the result is "....." followed by characters 190 to 249.
        if (index == -1) {
            int start = text.length() - 60;
            return start <= 0 ? text : ellipsis + text.subSequence(start, text.length()).toString();
        }
        // Keeps up to 30 characters on each side of index, clamped to the text bounds. Example:
        // index 10 in a 300-character text gives start -20, so there is no leading ellipsis; it
        // keeps characters 0 to 39 and adds a trailing ellipsis because 40 is less than 300.
        int start = index - 30;
        int end = index + 30;
        return (start <= 0 ? "" : ellipsis) + text.subSequence(start < 0 ? 0 : start, end > text.length() ? text.length() : end).toString() + (end >= text.length() ? "" : ellipsis);
    }

    /**
     * The key clause is added only for a non-null key. Example: NaN with key "x" reads "Unexpected
     * special floating-point value NaN with key x. By default, ...".
     */
    public static final String unexpectedFloatMessage(Number number, String key) {
        return Strings.appendAndBuild(new StringBuilder("Unexpected special floating-point value ").append(number),
                key != null ? Strings.concat3(" with key ", key, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    /**
     * Returns fallback when the key is absent, when the value is not a primitive, or when
     * longOrNull cannot read it as a long.
     */
    public static long getLongOrDefault(McpRequest request, String key, long fallback) {
        Object value = request.get(key);
        PrimitiveValue primitive = value instanceof PrimitiveValue ? (PrimitiveValue) value : null;
        if (primitive != null) {
            Long parsed = JsonValues.longOrNull(primitive);
            if (parsed != null) {
                return parsed;
            }
        }
        return fallback;
    }

    /**
     * Same fallback rules as getLongOrDefault, using booleanOrNull for the conversion.
     */
    public static boolean getBooleanOrDefault(McpRequest request, String key, boolean fallback) {
        Object value = request.get(key);
        PrimitiveValue primitive = value instanceof PrimitiveValue ? (PrimitiveValue) value : null;
        if (primitive != null) {
            Boolean parsed = JsonValues.booleanOrNull(primitive);
            if (parsed != null) {
                return parsed;
            }
        }
        return fallback;
    }

    /**
     * A missing key, a JSON null or a non-primitive value (object or array) all give "". Any other
     * primitive gives its content text.
     */
    public static String getStringOrEmpty(McpRequest request, String key) {
        request.getClass();
        Object value = request.get(key);
        String content = null;
        PrimitiveValue primitive = value instanceof PrimitiveValue ? (PrimitiveValue) value : null;
        if (primitive != null) {
            ValueMarker marker = JsonValues.MARKER;
            if (!(primitive instanceof NullValue)) {
                content = primitive.content();
            }
        }
        return content == null ? "" : content;
    }

    /**
     * Never returns an empty or blank string: after trimming, a blank result becomes null, so
     * callers can test for null alone.
     */
    public static String getTrimmedString(McpRequest request, String key) {
        request.getClass();
        String string = TextUtils.trim(getStringOrEmpty(request, key)).toString();
        if (TextUtils.isBlank(string)) {
            return null;
        }
        return string;
    }

    public static ArrayValue getArrayOrNull(McpRequest request, String key) {
        Object value = request.get(key);
        if (value instanceof ArrayValue) {
            return (ArrayValue) value;
        }
        return null;
    }

    /**
     * A parse failure that raises SerializationException or IllegalArgumentException becomes an
     * empty object, so callers get a value they can read instead of an exception.
     */
    public static McpRequest parseObjectOrEmpty(String text) {
        text.getClass();
        McpRequest fallback;
        try {
            return JsonValues.asObject(JsonParser.DEFAULT.parse(text));
        } catch (SerializationException e) {
            fallback = new McpRequest(kotlin.collections.a.F());
        } catch (IllegalArgumentException e) {
            fallback = new McpRequest(kotlin.collections.a.F());
        }
        return fallback;
    }

    /**
     * A null array gives the shared empty list. Elements that are not objects are skipped
     * silently, so the result can be shorter than the input.
     */
    public static List toObjectList(ArrayValue array) {
        if (array != null) {
            ArrayList arrayList = new ArrayList();
            for (JsonValue element : (List<JsonValue>) array.items) {
                McpRequest request = element instanceof McpRequest ? (McpRequest) element : null;
                if (request != null) {
                    arrayList.add(request);
                }
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Makes two passes: first it trims the content of each element, skipping JSON nulls, then it
     * drops any entries that are blank. Example: [" a ", null, "  "] gives ["a"]. A null array
     * gives the empty list.
     */
    public static List toTrimmedStrings(ArrayValue array) {
        if (array != null) {
            ArrayList arrayList = new ArrayList();
            for (JsonValue element : (List<JsonValue>) array.items) {
                PrimitiveValue primitive = JsonValues.asPrimitive(element);
                String trimmed = null;
                String content;
                if (primitive instanceof NullValue) {
                    content = null;
                } else {
                    content = primitive.content();
                }
                if (content != null) {
                    trimmed = TextUtils.trim(content).toString();
                }
                if (trimmed != null) {
                    arrayList.add(trimmed);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (!TextUtils.isBlank((String) obj)) {
                    arrayList2.add(obj);
                }
            }
            return arrayList2;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * A blank name falls back to the id, and a blank description falls back to relativePath. The
     * id and enabled flag are copied as they are.
     */
    public static final SkillEntry toCanonicalEntry(RuntimeSkillMetadata runtimeSkillMetadata) {
        String str = runtimeSkillMetadata.id;
        String str2 = runtimeSkillMetadata.name;
        if (TextUtils.isBlank(str2)) {
            str2 = runtimeSkillMetadata.id;
        }
        String str3 = str2;
        String str4 = runtimeSkillMetadata.description;
        if (TextUtils.isBlank(str4)) {
            str4 = runtimeSkillMetadata.relativePath;
        }
        return new SkillEntry(str, str3, str4, runtimeSkillMetadata.enabled);
    }

    /**
     * Trims every string, drops the blank ones and wraps each survivor as a JSON string. Example:
     * [" x ", "", "y"] gives ["x","y"]. Each element is cast to String, so a non-string element
     * fails the cast.
     */
    public static ArrayValue toJsonStringArray(List list) {
        list.getClass();
        ArrayList trimmed = new ArrayList(CollectionMapper.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            trimmed.add(TextUtils.trim((String) it.next()).toString());
        }
        ArrayList nonBlank = new ArrayList();
        for (Object obj : trimmed) {
            if (!TextUtils.isBlank((String) obj)) {
                nonBlank.add(obj);
            }
        }
        ArrayList values = new ArrayList(CollectionMapper.sizeOrDefault(nonBlank, 10));
        for (String str : (ArrayList<String>) nonBlank) {
            values.add(JsonValues.ofString(str));
        }
        return new ArrayValue(values);
    }

    /**
     * Each parameter has a three-bit slot in i and in dirty: z uses mask 14, onUpdateShowBorder
     * 112, onUpdateCorner 896, str 7168, onUpdateFillIn 57344 and onChangeColor 458752. An empty
     * slot in i is filled by asking the composer, which sets the slot's 4-scaled bit when the
     * value changed and its 2-scaled bit when it did not.
     */
    public static final void ComposeSwitchRow(boolean z, Function1 onUpdateShowBorder, Function1 onUpdateCorner, String str, Function1 onUpdateFillIn, Function1 onChangeColor, Composer composer, int i) {
        onUpdateShowBorder.getClass();
        onUpdateCorner.getClass();
        onUpdateFillIn.getClass();
        onChangeColor.getClass();
        composer.startRestartGroup(-711942410);
        // For z only: if the caller left the slot empty (i & 6 is 0), changed(z) chooses 4 or 2
        // and the result is ORed into i; otherwise i is used as it is.
        int dirty = (i & 6) == 0 ? (composer.changed(z) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(onUpdateShowBorder) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(onUpdateCorner) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changed(str) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.changedInstance(onUpdateFillIn) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= composer.changedInstance(onChangeColor) ? 131072 : 65536;
        }
        // composer.N decides from the dirty bits whether to emit the body or skip to the group end
        // and keep the previous output.
        if (composer.N(dirty & 1, (74899 & dirty) != 74898)) {
            // True only when the onUpdateCorner slot is marked changed (value 256 in mask 896).
            // The wrapper action is rebuilt then, or when nothing is remembered yet, so the child
            // keeps getting the same Function0 instance across recompositions.
            int cornerChanged = (dirty & 896) == 256 ? 1 : 0;
            Object cached = composer.rememberedValue();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            if (cornerChanged != 0 || cached == composerMarker) {
                // Wraps onUpdateCorner in a no-argument action and stores it in the composer slot
                // for reuse.
                cached = new InvokeAction(2, onUpdateCorner);
                composer.updateRememberedValue(cached);
            }
            Function0 cornerAction = (Function0) cached;
            // Same remember rule for onUpdateShowBorder, whose changed value is 32 in mask 112.
            int borderChanged = (dirty & 112) == 32 ? 1 : 0;
            Object cached2 = composer.rememberedValue();
            if (borderChanged != 0 || cached2 == composerMarker) {
                cached2 = new InvokeAction(3, onUpdateShowBorder);
                composer.updateRememberedValue(cached2);
            }
            Function0 borderAction = (Function0) cached2;
            // Shifting dirty right by 6 moves the slots for str, onUpdateFillIn and onChangeColor
            // down to homePageContent's second, third and fourth positions (masks 112, 896 and
            // 7168). z keeps its own slot through dirty & 14.
            int shifted = dirty >> 6;
            HomePageContentKt.homePageContent(z, str, onUpdateFillIn, onChangeColor, cornerAction, borderAction, composer, shifted & 7168 | (dirty & 14 | shifted & 112 | shifted & 896));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds the original arguments and i, so the scope can run this
            // function again by itself.
            scope.block = new ComposeLambdaWrapper2(z, onUpdateShowBorder, onUpdateCorner, str, onUpdateFillIn, onChangeColor, i);
        }
    }

    /**
     * For units up to SECONDS, the int is converted straight to nanoseconds and shifted left,
     * leaving the low bit 0 to mark the nanosecond form. Even the int maximum in seconds fits
     * after the shift. Example: 3 milliseconds gives 3,000,000 ns, encoded as 6,000,000. Larger
     * units go through longToDuration's range check.
     */
    public static final long toDurationNanos(int value, DurationUnit unit) {
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
            long nanos = TimeUnit.NANOSECONDS.convert(value, unit.b);
            ComposerMarker companion = DurationValues.COMPANION;
            int shift = DurationCodec.bits;
            return nanos << 1;
        }
        return longToDuration(value, unit);
    }

    /**
     * Values that fit the nanosecond bound are stored as nanoseconds shifted left with low bit 0.
     * Larger values fall back to whole milliseconds through encodeDurationValue, which sets low
     * bit 1.
     */
    public static final long longToDuration(long value, DurationUnit unit) {
        DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
        TimeUnit sourceUnit = unit.b;
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        // The bound expressed in the source unit, truncated by convert. Example: for SECONDS it is
        // 4611686018, so 10 s passes and becomes 10,000,000,000 ns, encoded as 20,000,000,000.
        long maxInUnit = sourceUnit.convert(4611686018426999999L, nanos);
        if (-maxInUnit <= value && value <= maxInUnit) {
            long converted = nanos.convert(value, sourceUnit);
            ComposerMarker companion = DurationValues.COMPANION;
            int shift = DurationCodec.bits;
            return converted << 1;
        }
        // For MILLISECONDS and coarser units, the magnitude is converted and the sign restored
        // afterwards. Long.MIN_VALUE is first raised to -9223372036854775807 because
        // Math.abs(Long.MIN_VALUE) stays negative.
        if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
            long sign = Long.signum(value);
            return encodeDurationValue(DurationMath.toMillis(Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value), unit) * sign);
        }
        // Finer units are truncated to milliseconds and clamped to ±4611686018427387903 before
        // encoding.
        return encodeDurationValue(MathUtils.coerceIn(TimeUnit.MILLISECONDS.convert(value, sourceUnit), -4611686018427387903L, 4611686018427387903L));
    }

    // Millisecond values are stored shifted left with the low bit set.
    public static final long encodeDurationValue(long value) {
        DurationValues.COMPANION.getClass();
        int shift = DurationCodec.bits;
        // Example: 5 ms encodes to 11, while 5 ns from longToDuration encodes to 10, so the low
        // bit tells the two forms apart.
        return (value << 1) + 1L;
    }

    /**
     * Treats ±4611686018427387903 as saturated values. Two ordinary values are summed and clamped
     * to that range, and a saturated value beats an ordinary one. Two saturated values of the same
     * sign return first. Opposite signs return the sentinel 9223372036854759646, which
     * parseIsoDuration rejects.
     */
    public static final long addClamped(long first, long second) {
        if (first != 4611686018427387903L && first != -4611686018427387903L) {
            if (second != 4611686018427387903L && second != -4611686018427387903L) {
                return MathUtils.coerceIn(first + second, -4611686018427387903L, 4611686018427387903L);
            }
            // Only second is saturated here, so it wins. Example: addClamped(5,
            // 4611686018427387903) returns 4611686018427387903.
            return second;
        }
        if (-4611686018427387903L < second && second < 4611686018427387903L) {
            return first;
        }
        // Both are saturated: the XOR of the two is non-negative when their signs match.
        if ((second ^ first) >= 0L) {
            return first;
        }
        return 9223372036854759646L;
    }

    // Parses an ISO-8601 style duration such as "PT1H30M" or "-P1DT2.5S".
    public static long parseIsoDuration(String text) {
        // An empty string is rejected at the end of this method with "The string is empty".
        if (text.length() != 0) {
            char first = text.charAt(0);
            int start;
            int negative;
            // A leading '-' sets negative and start to 1 through the shared assignment below. A
            // leading '+' skips one character but stays positive. Any other first character leaves
            // start at 0.
            if (first != '+') {
                if (first != '-') {
                    start = 0;
                } else {
                    start = 1;
                }
                negative = start;
            } else {
                negative = 0;
                start = 1;
            }
            // A bare sign such as "-" has nothing after it and fails with "No components"; text
            // without 'P' at start also fails.
            if (text.length() > start) {
                if (text.charAt(start) == 'P') {
                    int index = start + 1;
                    // "P" with nothing after it is rejected.
                    if (index != text.length()) {
                        int inTimePart = 0;
                        DurationUnit previousUnit = null;
                        long totalMillis = 0L;
                        long fractionNanos = 0L;
                        // Each pass reads either one 'T' separator or one number and its unit
                        // letter; index then points just past what was read.
                        while (index < text.length()) {
                            char current = text.charAt(index);
                            // A second 'T', or a 'T' at the end of the text, is an error.
                            if (current == 'T') {
                                if (inTimePart == 0) {
                                    index++;
                                    if (index != text.length()) {
                                        inTimePart = 1;
                                        continue;
                                    }
                                }
                                Errors.illegalArgument("");
                                return 0L;
                            }
                            DigitLimit limit = DigitLimit.LONG;
                            char signChar = text.charAt(index);
                            int digitIndex;
                            int sign;
                            // Each component may have its own sign. It multiplies only that
                            // component's value; the leading sign of the whole string is applied
                            // once at the end.
                            if (signChar != '+') {
                                if (signChar == '-') {
                                    digitIndex = index + 1;
                                    sign = -1;
                                } else {
                                    digitIndex = index;
                                    sign = 1;
                                }
                            } else {
                                digitIndex = index + 1;
                                sign = 1;
                            }
                            // Leading zeros are skipped so they do not count toward the overflow
                            // check.
                            for (; digitIndex < text.length() && text.charAt(digitIndex) == '0'; digitIndex++) {}
                            long number = 0L;
                            while (true) {
                                overflow: {
                                    if (digitIndex < text.length()) {
                                        int digit = text.charAt(digitIndex);
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long maxQuotient = limit.quotient;
                                            // Accepts a digit only if number * 10 + digit stays
                                            // within DigitLimit.LONG, checked through its quotient
                                            // and lastDigit. The product number * 10 is formed as
                                            // (number << 3) + (number << 1).
                                            if (number <= maxQuotient && (number != maxQuotient || digit <= limit.lastDigit)) {
                                                number = (number << 3) + (number << 1) + digit;
                                                digitIndex++;
                                                continue;
                                            }
                                            // On overflow the remaining digits are skipped. If
                                            // more text follows and at least one digit was read,
                                            // the component saturates to 4611686018427387903 and
                                            // parsing continues; otherwise it is an error.
                                            for (; digitIndex < text.length(); digitIndex++) {
                                                char skipped = text.charAt(digitIndex);
                                                if ('0' > skipped || skipped >= ':') {
                                                    break;
                                                }
                                            }
                                            if (digitIndex != text.length()
                                                    && digitIndex != index + (current != '+' && current != '-' ? 0 : 1)) {
                                                number = 4611686018427387903L;
                                                break overflow;
                                            }
                                            Errors.illegalArgument("");
                                            return 0L;
                                        }
                                    }
                                    // Rejects a component with no digits, or one whose digits run
                                    // to the end of the text with no unit letter.
                                    if (digitIndex == text.length() || digitIndex == index + (current != '+' && current != '-' ? 0 : 1)) {
                                        Errors.illegalArgument("");
                                        return 0L;
                                    }
                                }
                                // A fraction is split into two groups: up to 6 digits in
                                // fractionMillis, each group padded with zeros to its full width,
                                // and the next up to 9 digits in fractionRest. Any further digits
                                // are skipped, and the fraction must end in 'S'.
                                if (text.charAt(digitIndex) == '.') {
                                    int fractionStart = digitIndex + 1;
                                    digitIndex += 7;
                                    // Caps the first fraction group at six digits past the '.'.
                                    // digitIndex is reassigned before its next use.
                                    int millisEnd = Math.min(digitIndex, text.length());
                                    int fractionIndex = fractionStart;
                                    int fractionMillis = 0;
                                    for (; fractionIndex < millisEnd; fractionIndex++) {
                                        int digit = text.charAt(fractionIndex);
                                        if (48 > digit || digit >= 58) {
                                            break;
                                        }
                                        digit -= 48;
                                        fractionMillis = digit + ((fractionMillis << 3) + (fractionMillis << 1));
                                    }
                                    int missingMillisDigits = 6 - (fractionIndex - fractionStart);
                                    for (int k = 0; k < missingMillisDigits; k++) {
                                        fractionMillis = (fractionMillis << 1) + (fractionMillis << 3);
                                    }
                                    int nanosEnd = Math.min(fractionIndex + 9, text.length());
                                    digitIndex = fractionIndex;
                                    int fractionRest = 0;
                                    for (; digitIndex < nanosEnd; digitIndex++) {
                                        int digit = text.charAt(digitIndex);
                                        if (48 > digit || digit >= 58) {
                                            break;
                                        }
                                        digit -= 48;
                                        fractionRest = digit + ((fractionRest << 3) + (fractionRest << 1));
                                    }
                                    int missingNanosDigits = 9 - (digitIndex - fractionIndex);
                                    for (int k = 0; k < missingNanosDigits; k++) {
                                        fractionRest = (fractionRest << 1) + (fractionRest << 3);
                                    }
                                    for (; digitIndex < text.length(); digitIndex++) {
                                        char skipped = text.charAt(digitIndex);
                                        if ('0' > skipped || skipped >= ':') {
                                            break;
                                        }
                                    }
                                    // Rejects ".S" with no digits, a fraction at the end of the
                                    // text, and a fraction on any unit other than seconds.
                                    if (digitIndex == fractionStart || digitIndex == text.length() || text.charAt(digitIndex) != 'S') {
                                        Errors.illegalArgument("");
                                        return 0L;
                                    }
                                    long signFactor = sign;
                                    DurationUnit secondsUnit = DurationUnit.SECONDS;
                                    // The fraction counted in units of 1e-15 seconds. Example:
                                    // ".5" gives 500000 * 1e9 + 0 = 5e14.
                                    double fractionValue = fractionMillis * 1000000000L + fractionRest;
                                    long rounded;
                                    double factor;
                                    // secondsUnit is SECONDS, whose position in DurationUnit is 3,
                                    // so the 1e-06 case is taken. Example: 5e14 * 1e-06 rounds to
                                    // 500,000,000 ns, which is 0.5 s.
                                    switch (secondsUnit.ordinal()) {
                                        case 0:
                                            factor = 1e-15;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        case 1:
                                            factor = 1e-12;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        case 2:
                                            factor = 1e-09;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        case 3:
                                            factor = 1e-06;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        case 4:
                                            factor = 6e-05;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        case 5:
                                            factor = 0.0036;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        case 6:
                                            factor = 0.0864;
                                            rounded = Rounding.roundToLong(fractionValue * factor);
                                            break;
                                        default:
                                            Errors.failWithValue("Unknown unit: ", secondsUnit);
                                            rounded = 0L;
                                            break;
                                    }
                                    fractionNanos = rounded * signFactor;
                                }
                                // Unit letters are D, H, M and S; any other letter throws with the
                                // letter in the message.
                                char unitChar = text.charAt(digitIndex);
                                DurationUnit unit;
                                if (unitChar != 'D') {
                                    if (unitChar != 'H') {
                                        if (unitChar != 'M') {
                                            if (unitChar != 'S') {
                                                unit = null;
                                            } else {
                                                unit = DurationUnit.SECONDS;
                                            }
                                        } else {
                                            unit = DurationUnit.MINUTES;
                                        }
                                    } else {
                                        unit = DurationUnit.HOURS;
                                    }
                                } else {
                                    unit = DurationUnit.DAYS;
                                }
                                if (unit == null) {
                                    String message = "Unknown duration unit short name: " + text.charAt(digitIndex);
                                    throw new IllegalArgumentException(message);
                                }
                                // Units must strictly decrease from left to right, so "PT1M1H" and
                                // a repeated unit such as "PT1M2M" both fail.
                                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                                    Errors.illegalArgument("Unexpected order of duration components");
                                    return 0L;
                                }
                                // D is allowed only before 'T', and H, M and S only after it. Days
                                // are assigned rather than added because D can only be the first
                                // component.
                                if (unit == DurationUnit.DAYS) {
                                    if (inTimePart != 0) {
                                        Errors.illegalArgument("");
                                        return 0L;
                                    }
                                    totalMillis = DurationMath.toMillis(number, unit) * sign;
                                } else {
                                    if (inTimePart == 0) {
                                        Errors.illegalArgument("");
                                        return 0L;
                                    }
                                    // Example: "PT1H30M" adds 3,600,000 and then 1,800,000 for
                                    // 5,400,000 ms. The sentinel appears only when opposite
                                    // saturated values meet, and that is rejected.
                                    totalMillis = addClamped(totalMillis, DurationMath.toMillis(number, unit) * sign);
                                    if (totalMillis == 9223372036854759646L) {
                                        Errors.illegalArgument("");
                                        return 0L;
                                    }
                                }
                                index = digitIndex + 1;
                                previousUnit = unit;
                                // Leaves the digit-reading loop so the outer loop can read the
                                // next component from index.
                                break;
                            }
                        }
                        // Adds the whole milliseconds and the fraction nanoseconds as two encoded
                        // durations. A leading '-' on the whole string then negates the sum.
                        long result = DurationValues.plus(longToDuration(totalMillis, DurationUnit.MILLISECONDS), longToDuration(fractionNanos, DurationUnit.NANOSECONDS));
                        if (negative != 0) {
                            if (result == DurationValues.INFINITE) {
                                return DurationValues.negate(result);
                            }
                            result = DurationValues.negate(result);
                        }
                        return result;
                    }
                    Errors.illegalArgument("");
                    return 0L;
                }
                Errors.illegalArgument("");
                return 0L;
            }
            Errors.illegalArgument("No components");
            return 0L;
        }
        Errors.illegalArgument("The string is empty");
        return 0L;
    }

    /**
     * Uses unexpectedFloatMessage as the message and adds a hint about
     * allowSpecialFloatingPointValues.
     */
    public static final JsonEncodingException nonFiniteValueException(Number number, String str) {
        return new JsonEncodingException(unexpectedFloatMessage(number, str), "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'");
    }

    /**
     * Example: a descriptor named "Point" reads "Value of type 'Point' can't be used in JSON as a
     * key in the map...", followed by the string form of its kind.
     */
    public static final JsonEncodingException invalidMapKeyException(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        String message = "Value of type '" + serialDescriptor.getSerialName()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + serialDescriptor.getKind() + "'";
        serialDescriptor.getSerialName();
        return new JsonEncodingException(message, "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * Builds a success result whose payload is {"image": {path, mime_type, width, height, bytes}}.
     * The mime type is always "image/jpeg", and bytes comes from image.size.
     */
    public static final ToolResult buildImageUploadResponse(ImageUploadResult result, String str) {
        StoredImage image = result.image;
        return new ToolResult(true, "OK", str, "", kotlin.collections.a.F(), new McpRequest(kotlin.collections.a.J(new Pair("image", new McpRequest(kotlin.collections.a.K(new Pair("path", JsonValues.ofString(image.path)), new Pair("mime_type", JsonValues.ofString("image/jpeg")), new Pair("width", JsonValues.ofNumber(image.width)), new Pair("height", JsonValues.ofNumber(image.height)), new Pair("bytes", JsonValues.ofNumber(image.size))))))));
    }

    /**
     * Starts from the shared EMPTY map and adds every pair through a builder, so the shared
     * instance itself is not changed.
     */
    public static final ImmutableMap immutableMapOf(Pair... pairs) {
        ImmutableMapImpl empty = ImmutableMapImpl.EMPTY;
        empty.getClass();
        ImmutableMapBuilder builder = new ImmutableMapBuilder(empty);
        kotlin.collections.a.P(builder, pairs);
        return builder.build();
    }

    /**
     * Reads the file as big-endian. It skips 4 bytes, reads the table count (more than 100 tables
     * fails), skips 6 more, and scans 16-byte table records for the meta tag. Inside that table it
     * scans 12-byte entries for either of the two data tags and reads the root of the data they
     * point to. Every path that finds nothing ends in ReadErrors.fail.
     */
    public static MetadataList readMetadata(MappedByteBuffer mappedBuffer) {
        // duplicate gives this method its own position and byte order, so moving and re-ordering
        // below leave the caller's buffer position unchanged.
        ByteBuffer buffer = mappedBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // Masking with 0xffff reads the count as unsigned, so a stored 0xFFFF becomes 65535 rather
        // than -1 and fails the limit.
        int tableCount = buffer.getShort() & 0xffff;
        if (tableCount <= 100) {
            ((Buffer) buffer).position(buffer.position() + 6);
            int entryIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L;
                    break;
                }
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                // The table offset is read as unsigned 32-bit; it is absolute within the buffer.
                metaOffset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                // 'meta' table tag
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                // Moves from the current position to the absolute metaOffset, then skips the 12
                // bytes in front of the entry count.
                int skip = (int) (metaOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                long entryCount = buffer.getInt() & 0xffffffffL;
                while (entryIndex < entryCount) {
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    // 'Emji' or 'emji' data tag
                    if (1164798569 != tag && 1701669481 != tag) {
                        entryIndex++;
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    MetadataList metadata = new MetadataList();
                    // The data block is little-endian, unlike the header around it.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The first int is an offset from the current position to the root. The vtable
                    // start is found by subtracting the signed int stored at the root, and its
                    // size is read as a short there.
                    int rootOffset = buffer.getInt(buffer.position());
                    int rootPosition = buffer.position() + rootOffset;
                    metadata.buffer = buffer;
                    metadata.position = rootPosition;
                    int vtable = metadata.vtableStart = rootPosition - buffer.getInt(rootPosition);
                    metadata.vtableSize = ((ByteBuffer) metadata.buffer).getShort(vtable);
                    return metadata;
                }
            }
            ReadErrors.fail("Cannot read metadata.");
            return null;
        }
        ReadErrors.fail("Cannot read metadata.");
        return null;
    }

    /**
     * Takes a single parameter, so only slot mask 6 of i is checked. Only that slot (i2 & 14) is
     * passed on to promptEditContent, and the restart block calls this function again with the
     * original i.
     */
    public static final void ComposeWrapper(Function0 onAddSkillClick, Composer composer, int i) {
        int i2;
        onAddSkillClick.getClass();
        composer.startRestartGroup(1613034761);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(onAddSkillClick) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.N(i2 & 1, (i2 & 3) != 2)) {
            ContentScreens.promptEditContent(onAddSkillClick, composer, i2 & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(i, 1, onAddSkillClick);
        }
    }

    /**
     * Codes 0, 1, 3, 5, 6 and 7 map to widget class names; any other code, including 2 and 4,
     * gives null.
     */
    public static final String widgetClassForCode(int i) {
        if (i == 0) {
            return "android.widget.Button";
        }
        if (i == 1) {
            return "android.widget.CheckBox";
        }
        if (i == 3) {
            return "android.widget.RadioButton";
        }
        if (i == 5) {
            return "android.widget.ImageView";
        }
        if (i == 6) {
            return "android.widget.Spinner";
        }
        if (i != 7) {
            return null;
        }
        return "android.widget.NumberPicker";
    }

    /**
     * Returns false only when style and paragraph options are both present and emojiSupportMatch
     * equals 1. A missing style or missing options counts as true.
     */
    public static final boolean hasNoLimit(HashKey hashKey) {
        PlatformStyle style = hashKey.platformStyle;
        ParagraphOptions options;
        EmojiMatchMode mode;
        if (style != null && (options = style.paragraphOptions) != null) {
            int match = options.emojiSupportMatch;
            mode = new EmojiMatchMode(match);
        } else {
            mode = null;
        }
        return !(mode != null && mode.value == 1);
    }

    /**
     * Maps each error kind to a stable code and a readable message.
     */
    public static final Pair imageErrorToPair(ImageLoadError error) {
        if (error.equals(FileNotFoundError.INSTANCE)) {
            return new Pair("FILE_NOT_FOUND", "Image file not found or is not a readable file.");
        }
        if (error.equals(EmptyContentError.INSTANCE)) {
            return new Pair("EMPTY_CONTENT", "Image file is empty.");
        }
        if (error instanceof TooLargeError) {
            // The limit is shown in whole megabytes using integer division, so 10,485,760 bytes
            // gives 10 and 15,000,000 bytes gives 14.
            String message = CodeHelpers.concatIntStr(((TooLargeError) error).limitBytes / 1024 / 1024, "Image exceeds size limit (", "MB).");
            return new Pair("IMAGE_TOO_LARGE", message);
        }
        if (error.equals(UnsupportedFormatError.INSTANCE)) {
            return new Pair("UNSUPPORTED_FORMAT", "Image format is not supported.");
        }
        boolean isDecodeError = error instanceof DecodeError;
        String str = "unknown";
        // A missing cause or a null cause message reads as "unknown".
        if (isDecodeError) {
            Throwable cause = ((DecodeError) error).cause;
            if (cause != null) {
                String message = cause.getMessage();
                if (message != null) {
                    str = message;
                }
            }
            return new Pair("DECODE_FAILED", "Failed to decode image: ".concat(str));
        }
        if (error instanceof IoError) {
            String message2 = ((IoError) error).cause.getMessage();
            return new Pair("IO_FAILED", "Failed to read image: ".concat(message2 != null ? message2 : str));
        }
        if (error instanceof SvgRenderError) {
            String message3 = ((SvgRenderError) error).cause.getMessage();
            return new Pair("SVG_RENDER_FAILED", "Failed to render SVG: ".concat(message3 != null ? message3 : str));
        }
        // Any other error subtype ends in noWhenBranchMatched.
        Errors.noWhenBranchMatched();
        return null;
    }

    /**
     * Reports the whole text as changed, with startOffset 0, partialStartOffset -1 and
     * partialEndOffset at the end. The flag FLAG_SINGLE_LINE (1) is set only when the text
     * contains no '\n'.
     */
    public static final ExtractedText toExtractedText(EditorValue value) {
        ExtractedText extracted = new ExtractedText();
        String text = value.content.text;
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        long selection = value.selection;
        extracted.selectionStart = TextRanges.start(selection);
        extracted.selectionEnd = TextRanges.end(selection);
        extracted.flags = !TextUtils.contains(value.content.text, '\n') ? 1 : 0;
        return extracted;
    }

    /**
     * Wraps the name in backticks when it is a reserved word, is empty, contains a character other
     * than a letter, digit or '_', or starts with a code point that cannot start a Java
     * identifier. Example: "my-name" gives "`my-name`" and "1abc" gives "`1abc`", while "abc_1" is
     * returned unchanged.
     */
    public static String escapeIdentifier(ClassName className) {
        className.getClass();
        String name = className.asString();
        name.getClass();
        if (!Keywords.RESERVED.contains(name)) {
            int i = 0;
            while (true) {
                if (i >= name.length()) {
                    if (name.length() == 0 || !Character.isJavaIdentifierStart(name.codePointAt(0))) {
                        break;
                    }
                    return name;
                }
                char ch = name.charAt(i);
                if (!Character.isLetterOrDigit(ch) && ch != '_') {
                    break;
                }
                i++;
            }
        }
        return "`".concat(name).concat("`");
    }

    /**
     * Both strings must start with their own prefixes, or the result is null. The remainders must
     * then match exactly, or match in one of isOptionalMatch's forms, which adds "!". Example:
     * with prefixes "pMutable" and "p" and output prefix "p(Mutable)", "pMutableList" against
     * "pList" gives "p(Mutable)List", and against "pList?" gives "p(Mutable)List!".
     */
    public static final String replacePrefixes(String str, String oldPrefix, String str2, String mappedPrefix, String mappedPrefixOut) {
        str.getClass();
        str2.getClass();
        mappedPrefix.getClass();
        if (!NumberParser.startsWith(str, oldPrefix, false) || !NumberParser.startsWith(str2, mappedPrefix, false)) {
            return null;
        }
        String strSubstring = str.substring(oldPrefix.length());
        String strSubstring2 = str2.substring(mappedPrefix.length());
        String strConcat = mappedPrefixOut.concat(strSubstring);
        if (strSubstring.equals(strSubstring2)) {
            return strConcat;
        }
        if (isOptionalMatch(strSubstring, strSubstring2)) {
            return strConcat.concat("!");
        }
        return null;
    }

    /**
     * Tries three prefix pairs in order and returns the first non-null result. lambda2 and lambda3
     * run only when the first two attempts fail.
     */
    public static final String findPlatformMapping(String str, String overriddenFqName, Function0 lambda, Function0 lambda2, Function1 lambda3) {
        str.getClass();
        overriddenFqName.getClass();
        lambda3.getClass();
        String str2 = (String) lambda.invoke();
        String mapped = replacePrefixes(str, Strings.concat2(str2, "Mutable"), overriddenFqName, str2, Strings.concat2(str2, "(Mutable)"));
        if (mapped != null) {
            return mapped;
        }
        // Reached for names like prefix+"MutableMap.MutableEntry": the plain "Mutable" attempt
        // above fails for them, because the remainders "Map.MutableEntry" and "Map.Entry" differ.
        String mapped2 = replacePrefixes(str, str2.concat("MutableMap.MutableEntry"), overriddenFqName, str2.concat("Map.Entry"), str2.concat("(Mutable)Map.(Mutable)Entry"));
        if (mapped2 != null) {
            return mapped2;
        }
        String str3 = (String) lambda2.invoke();
        // lambda3 turns each array-prefix text into its final form before comparing, so "Array<"
        // is matched against "Array<out " and rewritten as "Array<(out) ".
        String mapped3 = replacePrefixes(str, str3 + ((String) lambda3.invoke("Array<")), overriddenFqName, str3 + ((String) lambda3.invoke("Array<out ")), str3 + ((String) lambda3.invoke("Array<(out) ")));
        if (mapped3 != null) {
            return mapped3;
        }
        return null;
    }

    /**
     * Escapes each segment separately and puts a '.' only between segments, so an empty list gives
     * "".
     */
    public static final String joinFqNameSegments(List list) {
        StringBuilder sb = new StringBuilder();
        for (ClassName nameSegment : (List<ClassName>) list) {
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(escapeIdentifier(nameSegment));
        }
        return sb.toString();
    }

    /**
     * Rounds each edge on its own with Math.round. Example: 0.5 becomes 1 and -0.5 becomes 0, so a
     * box can shift or change size by one pixel.
     */
    public static final IntBounds roundToIntBounds(FloatBounds bounds) {
        return new IntBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    /**
     * Scans the holder map in iteration order and returns the holder of the first node whose i
     * equals nodeId, or null when none matches.
     */
    public static final androidx.compose.ui.viewinterop.a findViewHolder(ComposeHostView view, int nodeId) {
        Iterator iterator = ((Iterable) view.getLayoutNodeToHolder().entrySet()).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((androidx.compose.ui.node.i) ((Map.Entry) found).getKey()).i != nodeId);
        Map.Entry entry = (Map.Entry) found;
        if (entry != null) {
            return (androidx.compose.ui.viewinterop.a) entry.getValue();
        }
        return null;
    }

    /**
     * Accepts three forms: str equals overridden with every "?" removed, overridden is str plus
     * "?", or overridden is "(" + str + ")?". Example: "List" matches "List?", and "(A) -> B"
     * matches "((A) -> B)?".
     */
    public static final boolean isOptionalMatch(String str, String overridden) {
        str.getClass();
        overridden.getClass();
        if (str.equals(NumberParser.replace(overridden, "?", "")) || (NumberParser.endsWith(overridden, "?", false) && str.concat("?").equals(overridden))) {
            return true;
        }
        return ("(" + str + ")?").equals(overridden);
    }

    /**
     * With empty additions the target is returned unchanged, which may be null. A null target
     * returns the additions collection itself. A LinkedHashSet target is changed in place. Any
     * other target is copied into a new LinkedHashSet, so duplicates collapse and insertion order
     * is kept.
     */
    public static final Collection mergeInto(Collection target, Collection additions) {
        additions.getClass();
        if (additions.isEmpty()) {
            return target;
        }
        if (target == null) {
            return additions;
        }
        if (target instanceof LinkedHashSet) {
            ((LinkedHashSet) target).addAll(additions);
            return target;
        }
        AbstractCollection merged = new LinkedHashSet(target);
        merged.addAll(additions);
        return merged;
    }

    /**
     * Reads the type arguments by index. When there are none, it returns the shared EMPTY without
     * asking for extraArguments; otherwise the extra arguments are appended after them.
     */
    public static ArgumentSet buildFromDescriptors(ArgumentSource source) {
        StringTools tools = StringTools.INSTANCE;
        ResultType arguments = tools.typeArguments((SourceBase) source);
        int count = tools.argumentCount(arguments);
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add((TypeArgument) tools.argumentAt(arguments, index));
        }
        if (!arrayList.isEmpty()) {
            return new ArgumentSet(kotlin.collections.a.Q(ListOps.concat(arrayList, source.extraArguments())));
        }
        return ArgumentSet.EMPTY;
    }

    /**
     * Code 1 selects AlternateStrategy; 0 and every other code select DefaultStrategy.
     */
    public static Strategy createStrategyFor(int i) {
        return i != 0 ? i != 1 ? new DefaultStrategy() : new AlternateStrategy() : new DefaultStrategy();
    }

    public static final FontFamilyResolverImpl createFontFamilyResolver(Context context) {
        ComposerMarker composerMarker = new ComposerMarker(2);
        context.getApplicationContext();
        // On API 31 and later, a font weight adjustment read from the context is handed to the
        // interceptor; earlier versions use 0.
        int adjustment = Build.VERSION.SDK_INT >= 31 ? FontWeightHelper.INSTANCE.adjustment(context) : 0;
        AndroidFontResolveInterceptor interceptor = new AndroidFontResolveInterceptor(adjustment);
        return new FontFamilyResolverImpl(composerMarker, interceptor);
    }

    /**
     * Returns the value carried by BoxedParentData, or null when the parent data is absent or of
     * another type.
     */
    public static final Object getBoxedValue(Measurable measurable) {
        Object parentData = measurable.getParentData();
        BoxedParentData boxed = parentData instanceof BoxedParentData ? (BoxedParentData) parentData : null;
        if (boxed != null) {
            return boxed.value;
        }
        return null;
    }

    public static final FloatHolder asFloatHolder(Measurable measurable) {
        Object parentData = measurable.getParentData();
        if (parentData instanceof FloatHolder) {
            return (FloatHolder) parentData;
        }
        return null;
    }

    /**
     * Builds the class reference from the qualified name stored at index i, together with that
     * entry's local flag.
     */
    public static final ClassReference toRangeForIndex(StringTable table, int i) {
        table.getClass();
        return ColorListUtils.parseClassId(table.qualifiedName(i), table.isLocal(i));
    }

    public static final ClassName getFqNameAt(StringTable table, int i) {
        table.getClass();
        return ClassName.identifier(table.getString(i));
    }

    /**
     * Integer.MAX_VALUE is passed through unchanged, and other results are floored at zero.
     * Example: (5, 8) gives 0, (8, 5) gives 3, and (MAX_VALUE, 3) stays MAX_VALUE.
     */
    public static final int subtractClamped(int i, int i2) {
        if (i == Integer.MAX_VALUE) {
            return i;
        }
        int i3 = i - i2;
        if (i3 < 0) {
            return 0;
        }
        return i3;
    }

    public static final void throwMissingFields(int seen, int required, SerialDescriptor descriptor) {
        descriptor.getClass();
        ArrayList arrayList = new ArrayList();
        // Bit k of seen and of required stands for element k, so missing holds the required bits
        // that were not seen. Example: seen 0b101 with required 0b111 gives 0b010, so element 1 is
        // reported. Only the first 32 elements can be reported.
        int missing = (~seen) & required;
        for (int index = 0; index < 32; index++) {
            if ((missing & 1) != 0) {
                arrayList.add(descriptor.getElementName(index));
            }
            missing >>>= 1;
        }
        String serialName = descriptor.getSerialName();
        serialName.getClass();
        // A single missing field gets the singular wording; two or more use the list's toString in
        // the plural message.
        String message = arrayList.size() == 1
                ? CodeHelpers.appendAll(new StringBuilder("Field '"), (String) arrayList.get(0), "' is required for type with serial name '", serialName, "', but it was missing")
                : "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new MissingFieldException(message, null, arrayList, serialName);
    }

    /**
     * Example: (5, "Expected quote", "$.a", null, null) gives "Unexpected JSON token at offset 5:
     * Expected quote at path: $.a". A negative offset leaves out the prefix. A blank path or hint
     * is left out, while the input is appended whenever it is non-null.
     */
    public static final String formatJsonErrorMessage(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        if (i >= 0) {
            sb.append("Unexpected JSON token at offset " + i + ": ");
        }
        sb.append(str);
        if (str2 != null && !TextUtils.isBlank(str2)) {
            sb.append(" at path: ");
            sb.append(str2);
        }
        if (str3 != null && !TextUtils.isBlank(str3)) {
            sb.append("\n".concat(str3));
        }
        if (str4 != null) {
            sb.append("\nJSON input: ");
            sb.append(str4);
        }
        return sb.toString();
    }

    /**
     * The action fills the list and returns a Boolean. The first item is returned only when the
     * action reports true; a missing entry or action gives null.
     */
    public static final TextLayout firstSemanticsAction(SemanticsData semantics) {
        ArrayList arrayList = new ArrayList();
        ActionEntry entry = (ActionEntry) androidx.compose.ui.semantics.b.a(semantics, androidx.compose.ui.semantics.a.a);
        if (entry != null) {
            Function1 action = (Function1) entry.action;
            if (action != null && (Boolean) action.invoke(arrayList)) {
                return (TextLayout) arrayList.get(0);
            }
        }
        return null;
    }

    /**
     * Looks up the platform method by reflection, so any failure, including the class being
     * absent, gives the empty set. A non-null result is returned only if every element is an
     * int[]; otherwise the empty set is returned.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Error types are returned as they are instead of being combined with other.
     */
    public static final ResolvedType combineTypes(ResolvedType type, ResolvedType other) {
        type.getClass();
        other.getClass();
        return TypeChecks.isError(type) ? type : new CombinedType(type, other);
    }

    /**
     * Same check as canFollow with the roles swapped: that.h(aVar) must hold, and the length
     * passed to c is aVar's own b length rather than the other object's.
     */
    public static final boolean canJoinSequence(org.intellij.markdown.parser.constraints.a aVar, org.intellij.markdown.parser.constraints.a that) {
        that.getClass();
        return that.h(aVar) && !aVar.c(aVar.b.length);
    }

    public static final boolean canFollow(org.intellij.markdown.parser.constraints.a aVar, org.intellij.markdown.parser.constraints.a previous) {
        aVar.getClass();
        previous.getClass();
        return aVar.h(previous) && !aVar.c(previous.b.length);
    }

    /**
     * The position must be at the start of a line (offsetInLine -1), otherwise
     * MarkdownParsingException is thrown. Starting from from.b(position), it repeatedly applies a
     * at the character after clampedIndex and returns the last non-null result.
     */
    public static final org.intellij.markdown.parser.constraints.a consumeMarkdownBlock(LinePosition position, org.intellij.markdown.parser.constraints.a from) {
        from.getClass();
        if (position.offsetInLine != -1) {
            throw new MarkdownParsingException("");
        }
        org.intellij.markdown.parser.constraints.a current = from.b(position);
        String line = position.line;
        while (true) {
            org.intellij.markdown.parser.constraints.a next = current.a(position.nextPosition(clampedIndex(current, line) + 1));
            if (next == null) {
                return current;
            }
            current = next;
        }
    }

    /**
     * Returns the text after the first d characters, or "" when the text is shorter than d.
     * Example: d = 2 with "> x" gives " x".
     */
    public static final CharSequence remainingText(org.intellij.markdown.parser.constraints.a aVar, CharSequence text) {
        aVar.getClass();
        text.getClass();
        int length = text.length();
        int eaten = aVar.d;
        if (length < eaten) {
            return "";
        }
        return text.subSequence(eaten, text.length());
    }

    /**
     * Caps d at the text length, so d = 5 with "ab" gives 2, and callers can use the result as an
     * index.
     */
    public static final int clampedIndex(org.intellij.markdown.parser.constraints.a aVar, CharSequence text) {
        aVar.getClass();
        text.getClass();
        return Math.min(aVar.d, text.length());
    }
}
