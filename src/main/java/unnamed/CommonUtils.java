/*
 * Holds unrelated static helpers: parsing of media types and HTTP protocol versions, reading and
 * byte search over a segmented buffered source, text-layout queries for lines and bidi direction,
 * bounds checks and value coercion, reflection and exception helpers for coroutine delivery
 * failures, and several Compose render functions for settings screens and sheets. The helpers do
 * not call one another except in small chains such as readByteArray to readAllBytes to readFully,
 * and callUndeliveredHandler to addSuppressedSafely. Every render function follows the same
 * protocol: open a restart group, fold the caller's change bits into a dirty mask, either emit
 * content or skip to the group end, then close the group and register a lambda that re-invokes the
 * function with the original arguments.
 */
package unnamed;

import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.elsalix.uikit.infra.component.SettingsComponentsKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.content.ThemeScreens;
import com.elsalix.zafiro.app.ui.content.mcp.McpScreens;
import com.elsalix.zafiro.app.ui.nav.ZafiroSettingsGroup;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import java.io.EOFException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Abstract only because of resolveRoute; every other member is static and can be called without an
 * instance.
 */
public abstract class CommonUtils {

    public static FloatingBallState2 floatingBallState;

    /**
     * Parses a media type string into a MediaType that keeps the full input string and a flat
     * array of parameter names and values, name at each even index and its value at the next odd
     * index.
     */
    public static MediaType parseMediaType(String string) {
        Matcher typeMatcher = MediaType.typePattern.matcher(string);

        // lookingAt anchors the type pattern at the start of the input but does not require it to
        // consume the whole string, so whatever follows the match is left for the parameter loop.
        if (typeMatcher.lookingAt()) {
            typeMatcher.group(1).toLowerCase(Locale.US);
            typeMatcher.group(2).toLowerCase(Locale.US);

            ArrayList<String> arrayList = new ArrayList<>();
            Matcher matcher = MediaType.parameterPattern.matcher(string);
            int parameterStart = typeMatcher.end();
            // Each pass re-anchors the parameter matcher at the end of the previous match, so
            // parameters must follow one another with nothing between them that the pattern does
            // not accept.
            while (parameterStart < string.length()) {
                matcher.region(parameterStart, string.length());
                // Any leftover text the parameter pattern cannot match at the current position
                // rejects the whole string, and the message quotes both that leftover text and the
                // full input.
                if (!matcher.lookingAt()) {
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + string.substring(parameterStart) + "\" for: \"" + string + "\"").toString());
                }

                String name = matcher.group(1);
                // A match with no name group still consumes input and adds nothing to the list,
                // which lets the pattern absorb separators without producing a parameter.
                if (name == null) {
                    parameterStart = matcher.end();
                } else {
                    String value;
                    String token = matcher.group(2);
                    if (token == null) {
                        // Value is "quoted".
                        value = matcher.group(3);
                    } else {
                        // Value is a token; surrounding single quotes are stripped.
                        value = token;
                        // Quote stripping needs more than two characters, so a token such as 'a'
                        // becomes a, while a bare pair of single quotes is kept as the
                        // two-character value.
                        if (NumberParser.startsWith(token, "'", false) && NumberParser.endsWith(token, "'", false) && token.length() > 2) {
                            value = token.substring(1, token.length() - 1);
                        }
                    }
                    arrayList.add(name);
                    arrayList.add(value);
                    parameterStart = matcher.end();
                }
            }
            return new MediaType(string, (String[]) arrayList.toArray(new String[0]));
        }
        // Reached only when the type pattern does not match at the start; the null return follows
        // the Errors.fail call.
        Errors.fail(CodeHelpers.concatChar('"', "No subtype found for: \"", string));
        return null;
    }

    /**
     * Maps a character offset to a line index, letting the caller choose which line an offset
     * sitting exactly on a line boundary belongs to. Offsets at or below zero map to the first
     * line, and offsets at or past the text length map to the last line, so the Layout is never
     * queried out of range.
     */
    public static final int findLineForOffset(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (upstream) {
                    return lineForOffset - 1;
                }
            } else if (!upstream) {
                return lineForOffset + 1;
            }
        }
        return lineForOffset;
    }

    /**
     * Chooses the direction of the character at an offset. When the offset shares a line with at
     * least one neighbouring character, the bidi run direction at that offset is used; otherwise,
     * or when the text is empty, the paragraph direction is used.
     */
    public static final ResolvedTextDirection getDirectionAt(TextLayoutState textLayoutState, int offset) {
        TextLayoutInput input = textLayoutState.input;
        MultiParagraphLayout paragraphs = textLayoutState.paragraphs;
        if (input.text.text.length() != 0) {
            int line = paragraphs.getLineForOffset(offset);
            // The offset != 0 and offset != length guards keep offset - 1 and offset + 1 inside
            // the text before they are passed to getLineForOffset.
            if (offset != 0 && line == paragraphs.getLineForOffset(offset - 1)
                    || offset != input.text.text.length() && line == paragraphs.getLineForOffset(offset + 1)) {
                return textLayoutState.getBidiRunDirection(offset);
            }
        }
        return textLayoutState.getParagraphDirection(offset);
    }

    /**
     * Returns the index of the first byte equal to value in [0, endIndex) of the source, or -1,
     * pulling more data from the source as the search advances. Bit 4 of defaultsMask marks
     * endIndex as defaulted, in which case the search is unbounded.
     */
    public static long indexOfByte(BufferedSource source, byte value, long endIndex, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            endIndex = Long.MAX_VALUE;
        }
        // A negative endIndex skips the search and goes to the error report below; an endIndex of
        // zero searches nothing and returns -1.
        if (0L <= endIndex) {
            if (0L != endIndex) {
                // Each round requests at least one byte past the part already searched, scans only
                // what is buffered, then continues from the old buffer size. The loop ends when
                // endIndex is reached or request reports that no further byte is available.
                for (long offset = 0L; offset < endIndex && source.request(1L + offset); offset = source.buffer().size) {
                    Buffer buffer = source.buffer();
                    // searchEnd is capped by both endIndex and the bytes currently buffered, so
                    // one round never reads past the buffer even when endIndex is far larger.
                    long limit = Math.min(endIndex, source.buffer().size);
                    long searchEnd = Math.min(limit, buffer.size);
                    Utils.checkOffsetAndCount(buffer.size, offset, searchEnd);
                    long found;
                    search: {
                        Segment head;
                        if (offset != searchEnd && (head = buffer.head) != null) {
                            long position = buffer.size;
                            // Chooses the shorter walk to the segment holding offset. With 12000
                            // bytes buffered and offset 10000, 12000 - 10000 = 2000 is less than
                            // 10000, so the walk starts at the tail; with offset 1000 it starts at
                            // the head.
                            if (position - offset < offset) {
                                // The offset is nearer to the tail, so walk back from it.
                                Segment segment;
                                // Walks backward, subtracting each segment's readable length,
                                // until position is the start of the segment that contains offset.
                                for (segment = buffer.tail; segment != null && position > offset; segment = segment.prev) {
                                    position -= (long) (segment.limit - segment.pos);
                                    if (position <= offset) {
                                        break;
                                    }
                                }
                                tailScan: {
                                    if (position != -1L) {
                                        // Scans forward one segment at a time from the located
                                        // segment. The start index inside the first segment is
                                        // offset - position, and later segments start at 0 because
                                        // the max clamps a negative value to zero.
                                        while (searchEnd > position) {
                                            int index = MemberSignature.indexOf(segment, value, Math.max((int) (offset - position), 0),
                                                    Math.min(segment.size(), (int) (searchEnd - position)));
                                            // The per-segment result is relative to that segment,
                                            // so the segment's start position is added to turn it
                                            // into an index within the buffer.
                                            if (index != -1) {
                                                found = position + index;
                                                break search;
                                            }
                                            position += (long) segment.size();
                                            segment = segment.next;
                                            // Leaving the labelled block here falls through to
                                            // found = -1, so this round reports no match and the
                                            // outer loop may request more data.
                                            if (segment == null || position >= searchEnd) {
                                                break tailScan;
                                            }
                                        }
                                        Errors.failCheck("Check failed.");
                                        return 0L;
                                    }
                                }
                                found = -1L;
                            } else {
                                // Head-first walk: segmentStart accumulates readable lengths until
                                // the next segment would begin past offset, leaving head on the
                                // segment that contains offset.
                                long segmentStart = 0L;
                                while (head != null) {
                                    long nextStart = head.limit - head.pos + segmentStart;
                                    if (nextStart > offset) {
                                        break;
                                    }
                                    head = head.next;
                                    segmentStart = nextStart;
                                }
                                headScan: {
                                    if (segmentStart != -1L) {
                                        // Same forward scan as the tail branch, starting from the
                                        // segment located by the head walk.
                                        while (searchEnd > segmentStart) {
                                            int index = MemberSignature.indexOf(head, value, Math.max((int) (offset - segmentStart), 0),
                                                    Math.min(head.size(), (int) (searchEnd - segmentStart)));
                                            if (index != -1) {
                                                found = index + segmentStart;
                                                break search;
                                            }
                                            segmentStart += (long) head.size();
                                            head = head.next;
                                            if (head == null || segmentStart >= searchEnd) {
                                                break headScan;
                                            }
                                        }
                                        Errors.failCheck("Check failed.");
                                        return 0L;
                                    }
                                }
                                found = -1L;
                            }
                        } else {
                            found = -1L;
                        }
                    }
                    // A hit in any round is returned at once; otherwise the outer loop advances
                    // offset to the old buffer size and requests more bytes.
                    if (found != -1L) {
                        return found;
                    }
                }
            }
            return -1L;
        }
        // Reached only when endIndex is negative, so the first message is the one built here.
        Errors.fail(endIndex < 0L ? CodeHelpers.appendLongTo(CodeHelpers.buildLongStrs(0L, "startIndex (", ") and endIndex ("), endIndex, ") should be non negative") : CodeHelpers.appendLongTo(CodeHelpers.buildLongStrs(0L, "startIndex (", ") is not within the range [0..endIndex("), endIndex, "))"));
        return 0L;
    }

    /**
     * Maps a protocol string to an HttpProtocolVersion, returning the shared constants for HTTP
     * 1.0, 1.1, 2.0 and 3.0 and a new instance for any other well-formed name.
     */
    public static HttpProtocolVersion parseHttpProtocolVersion(CharSequence charSequence) {
        // Exact matches of the four common strings are answered without splitting or integer
        // parsing.
        if (charSequence.equals("HTTP/1.1")) {
            return HttpProtocolVersion.HTTP_1_1;
        }
        if (charSequence.equals("HTTP/1.0")) {
            return HttpProtocolVersion.HTTP_1_0;
        }
        if (charSequence.equals("HTTP/2.0")) {
            return HttpProtocolVersion.HTTP_2_0;
        }
        if (charSequence.equals("HTTP/3.0")) {
            return HttpProtocolVersion.HTTP_3_0;
        }
        // Splits on both separators, so a well-formed value gives three parts: name, major and
        // minor; for example SPDY/3.1 gives SPDY, 3 and 1 and results in a new
        // HttpProtocolVersion(3, "SPDY", 1).
        List list = TextUtils.split(charSequence, new String[]{"/", "."}, 6);
        if (list.size() == 3) {
            String protocol = (String) list.get(0);
            // Non-numeric major or minor parts make Integer.parseInt throw NumberFormatException
            // here, before the format check can report its own message.
            int major = Integer.parseInt((String) list.get(1));
            int minor = Integer.parseInt((String) list.get(2));
            // Also folds spelled-out forms that are not byte-identical to the fast-path strings
            // back onto the shared constants, so equal versions are the same instance wherever
            // they come from.
            return (protocol.equals("HTTP") && major == 1 && minor == 0) ? HttpProtocolVersion.HTTP_1_0 : (protocol.equals("HTTP") && major == 1 && minor == 1) ? HttpProtocolVersion.HTTP_1_1 : (protocol.equals("HTTP") && major == 2 && minor == 0) ? HttpProtocolVersion.HTTP_2_0 : (protocol.equals("HTTP") && major == 3 && minor == 0) ? HttpProtocolVersion.HTTP_3_0 : new HttpProtocolVersion(major, protocol, minor);
        } else {
            MiscUtils.failWithValue("Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: ", charSequence);
            return null;
        }
    }

    /**
     * Rejects negative counts before delegating, so the -1 read-everything mode of readAllBytes
     * can only be reached by calling readAllBytes directly.
     */
    public static final byte[] readByteArray(BufferedSource source, int byteCount) {
        long count = byteCount;
        if (count >= 0L) {
            return readAllBytes(source, byteCount);
        }
        Errors.fail(CodeHelpers.concatLongStrs(count, "byteCount (", ") < 0"));
        return null;
    }

    /**
     * Reads byteCount bytes into a new array, or with -1 reads until the source is exhausted.
     * Bytes are first made available in the source's buffer and then copied out, consuming them
     * from the source.
     */
    public static final byte[] readAllBytes(BufferedSource source, int byteCount) {
        if (byteCount == -1) {
            // Requests keep doubling from Integer.MAX_VALUE bytes until the buffer reaches that
            // size or a request fails because the source has ended; the empty loop body is
            // intended, all the work is in the condition.
            for (long fetchSize = 2147483647L; source.buffer().size < 2147483647L && source.request(fetchSize); fetchSize *= 2L) {
            }
            // A Java array cannot hold that many elements, so reaching the limit fails instead of
            // truncating the data.
            if (source.buffer().size >= 2147483647L) {
                throw new IllegalStateException(("Can't create an array of size " + source.buffer().size).toString());
            }
            byteCount = (int) source.buffer().size;
        } else {
            // require throws if the source ends before byteCount bytes are buffered, so readFully
            // below is only entered when the whole count is already present.
            source.require(byteCount);
        }
        byte[] bytes = new byte[byteCount];
        readFully(source.buffer(), bytes, 0, byteCount);
        return bytes;
    }

    /**
     * Fills bytes[startIndex, endIndex) from the source, looping because a single readAtMostTo may
     * return fewer bytes than asked.
     */
    public static final void readFully(BufferedSource source, byte[] bytes, int startIndex, int endIndex) {
        try {
            Utils.checkOffsetAndCount(bytes.length, startIndex, endIndex);
            int bytesRead;
            for (int offset = startIndex; offset < endIndex; offset += bytesRead) {
                // Passes endIndex as the end position rather than a remaining count, so each call
                // may fill up to the end of the requested range starting at offset.
                bytesRead = source.readAtMostTo(bytes, offset, endIndex);
                if (bytesRead == -1) {
                    // The message reports both the requested length and how many bytes arrived;
                    // for range [4, 10) with only 6 bytes read before exhaustion, it reads 6 bytes
                    // requested and 2 bytes read.
                    throw new EOFException("Source exhausted before reading " + (endIndex - startIndex) + " bytes. Only " + (offset - startIndex) + " bytes were read.");
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the EOFException and any other throwable unwrapped, so callers see the
            // original checked exception type even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Renders a throwable's full stack trace, including causes and suppressed exceptions, into a
     * String.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushes so all text written by printStackTrace reaches the StringWriter before it is
        // read.
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Builds a progression over the range's first and last with a new step size. step must be
     * positive; its sign is then taken from the range's own step, so a descending range with step
     * -1 and a requested step of 3 gets step -3.
     */
    public static IntProgressionResult progressionWithStep(IntClosedRange intClosedRange, int step) {
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (positive) {
            return new IntProgressionResult(intClosedRange.first, intClosedRange.last, intClosedRange.step <= 0 ? -step : step);
        }
        MiscUtils.failWithChar(46, boxedStep, "Step must be positive, was: ");
        return null;
    }

    public static final ExtractedText toExtractedText(TextRangeState textRangeState) {
        // Reports the whole text to the input method rather than a changed slice.
        ExtractedText extractedText = new ExtractedText();
        String text = textRangeState.text.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        // A partialStartOffset of -1 tells the input method that text holds the full content
        // rather than a partial change.
        extractedText.partialStartOffset = -1;
        long selection = textRangeState.selection;
        extractedText.selectionStart = TextRanges.start(selection);
        extractedText.selectionEnd = TextRanges.end(selection);
        // Sets FLAG_SINGLE_LINE (value 1) only when the text contains no newline; text with any
        // line break gets flags 0.
        extractedText.flags = !TextUtils.containsChar(textRangeState.text.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Wraps a socket address in the matching endpoint type: inet addresses and Unix domain socket
     * addresses are supported, and anything else fails the check.
     */
    public static final Endpoint toEndpoint(SocketAddress socketAddress) {
        if (socketAddress instanceof InetSocketAddress) {
            return new InetEndpoint((InetSocketAddress) socketAddress);
        }
        // Matched by class name rather than instanceof, so this line needs no compile-time
        // reference to the Unix domain socket address class.
        if (socketAddress.getClass().getName().equals("java.net.UnixDomainSocketAddress")) {
            return new UnixDomainSocketEndpoint(socketAddress);
        }
        Errors.failCheck("Unknown socket address type");
        return null;
    }

    /**
     * Formats a float with one decimal place, writing NaN and signed infinity by name because the
     * rounding arithmetic below cannot represent them.
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // digits is always 1 here, so factor is 10 and the digits > 0 branch at the end is always
        // the one taken.
        int digits = Math.max(1, 0);
        float factor = (float) Math.pow(10.0d, digits);
        float shifted = value * factor;
        int truncated = (int) shifted;
        // Rounds half up by comparing the truncated fraction with 0.5. For 2.46, shifted is 24.6,
        // truncated is 24, the remainder 0.6 rounds to 25, and 25 / 10 gives 2.5. Because the int
        // cast truncates toward zero, -2.46 gives -24.6, truncated -24, remainder -0.6, and the
        // result -2.4.
        float rounded = (shifted - truncated >= 0.5f ? truncated + 1 : truncated) / factor;
        return digits > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * Converts a half-open range [start, endExclusive) into a closed range with step 1;
     * rangeUntil(3, 7) gives 3..6.
     */
    public static IntClosedRange rangeUntil(int start, int endExclusive) {
        // With endExclusive equal to Integer.MIN_VALUE, endExclusive - 1 would wrap to
        // Integer.MAX_VALUE, so the empty range is returned instead.
        if (endExclusive <= Integer.MIN_VALUE) {
            IntClosedRange intClosedRange = IntClosedRange.EMPTY;
            return IntClosedRange.EMPTY;
        }
        return new IntClosedRange(start, endExclusive - 1, 1);
    }

    /**
     * Runs a reflection probe and returns its Boolean result, logging str under the
     * ReflectionGuard tag when the probe reports false. Missing class, method or field exceptions
     * are logged with a prefix naming the kind and turn into false; any other exception propagates
     * to the caller.
     */
    public static final boolean runReflectionCheck(String str, Function0 function0) {
        try {
            // Lets the catch clauses below compile.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            boolean booleanValue = (Boolean) function0.invoke();
            if (!booleanValue) {
                Log.e("ReflectionGuard", str);
            }
            return booleanValue;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(str));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(str));
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(str));
        }
        return false;
    }

    /**
     * Reads the current theme's motion scheme from the composition local and resolves the
     * requested token through resolveMotionSpec.
     */
    public static final FloatRangeSpec resolveMotionScheme(MotionSchemeKeyTokens tokens, RuntimeComposer composer) {
        return resolveMotionSpec(((ThemeState) composer.consume(BooleanDefaultHolder.floatingBallState)).motionScheme, tokens);
    }

    /**
     * Composable settings row that edits a value through a form field controller and saves through
     * onSave. Its eight parameters each own three bits of the dirty mask, starting at bit 1: for
     * slot i, 4 shifted left by 3i means changed and 2 shifted left by 3i means unchanged.
     */
    public static final void renderEditableDetailField(String title, Enum value, Function0 onValueChange, Function0 onSave, String label, String description, boolean enabled, androidx.compose.runtime.internal.a content, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(1064164400);
        // A parameter's bits are computed here only when the caller left them at zero, meaning
        // unknown; bits the caller already set are trusted as they are.
        int dirty = (changed & 6) == 0 ? (composer.changed(title) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            // Bit 64 from the caller selects an instance comparison for the enum value instead of
            // an equality comparison.
            dirty |= ((changed & 64) == 0 ? composer.changed(value) : composer.changedInstance(value)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onSave) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(label) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(description) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        // The second argument is false only when all eight unchanged bits, summing to 4793490, are
        // set and bit 0 is clear; then the body is skipped and the composer jumps to the group's
        // end.
        if (composer.shouldExecute(dirty & 1, (4793491 & dirty) != 4793490)) {
            // Shifting right by three moves every parameter's bits down one slot, so value lands
            // in slot 0 and onValueChange in slot 1, matching the controller's parameter order;
            // the mask 126 keeps only those two slots.
            int shifted = dirty >> 3;
            FormFieldController formFieldController = FormFieldControllerKt.rememberFormFieldController(value, onValueChange, composer, shifted & 126);
            // (dirty & 7168) == 2048 is true exactly when onSave's slot reports changed, so the
            // click callback is rebuilt when either the controller instance or onSave is
            // different.
            boolean saveChanged = composer.changedInstance(formFieldController) | (dirty & 7168) == 2048;
            Object onClick = composer.rememberedValue();
            // The default-pool marker means nothing has been remembered in this slot yet, which
            // happens on first composition.
            if (saveChanged || onClick == DefaultPoolHolder.DEFAULT_POOL) {
                onClick = new CallbackLambda(formFieldController, onSave, 15);
                composer.updateRememberedValue(onClick);
            }
            // The flag arguments re-slot the caller's bits to SettingsItem's parameter order:
            // title keeps slot 0, and the shifted mask moves label, description and enabled from
            // slots 4, 5 and 6 into slots 3, 4 and 5.
            SettingsComponentsKt.SettingsItem(title, (Function0) onClick, null, label, description, enabled, null, false, null, formFieldController.status, 0L, 0L, 0L, 0L, ComposableLambdas.composableLambda(-981430568, new DetailFieldContentLambda(content, formFieldController, dirty), composer), composer, dirty & 14 | shifted & 7168 | 57344 & shifted | shifted & 458752, 1572864, 64964);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart scope means this group may be recomposed alone; the stored lambda
        // calls the function again with the original arguments and change bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DetailFieldRestartLambda(title, value, onValueChange, onSave, label, description, enabled, content, changed);
        }
    }

    /**
     * Composable bottom sheet offering attachment actions; the sheet's visibility and dismissal
     * are passed straight through, and the four option callbacks go to the sheet's content lambda.
     */
    public static final void renderAttachSheet(boolean visible, Function0 onDismiss, Function0 onTakePhoto, Function0 onChooseImage, Function0 onChooseFile, Function0 onChooseOther, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(-1561803956);
        // Change bits are ORed in without first checking whether the caller supplied them, and
        // onDismiss's slot (32 and 16) comes only from the caller's bits.
        int dirty = changed | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changedInstance(onTakePhoto) ? 256 : 128) | (composer.changedInstance(onChooseImage) ? 2048 : 1024) | (composer.changedInstance(onChooseFile) ? 16384 : 8192) | (composer.changedInstance(onChooseOther) ? 131072 : 65536);
        // 74898 is the sum of the six unchanged bits for slots 0 through 5; the body is skipped
        // only when all of them are set and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            MathUtils.renderSheet(visible, onDismiss, null, StringUtils2.getStringRes(R.string.ui_home_attach_sheet_title, composer), null, null, ComposableLambdas.composableLambda(1981406520, new AttachOptionsLambda(onTakePhoto, onChooseImage, onChooseFile, onChooseOther, 1), composer), composer, (dirty & 14) | 1572912, 52);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SheetRestartLambda(visible, onDismiss, onTakePhoto, onChooseImage, onChooseFile, onChooseOther, changed, 0);
        }
    }

    /**
     * Composable that replaces the saveable state registry local with a holder that can also save
     * and restore per-key state for the content beneath it.
     */
    public static final void renderLocalProvider(androidx.compose.runtime.internal.a content, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(-709502251);
        // With a single lambda parameter, (changed & 3) != 2 runs the body unless the caller
        // reported the content unchanged and bit 0 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The current registry is the only input key, so a different registry makes
            // rememberSaveable rebuild the holder instead of restoring the saved one.
            Object[] inputs = new Object[1];
            CompositionLocalKey registryKey = SaveableLocals.registry;
            StateRegistry registry = (StateRegistry) composer.consume(registryKey);
            inputs[0] = registry;
            StateHolder stateHolder = MemberSignature.rememberStateHolder(composer);
            SaveLambda save = new SaveLambda((byte) 0, 27);
            RestoreLambda restore = new RestoreLambda(registry, 12, stateHolder);
            StateSaver saver = new StateSaver(save, restore);
            // The init lambda is remembered and recreated only when the registry or the state
            // holder instance changes, so an unchanged pair keeps the same lambda across
            // recompositions.
            boolean inputsChanged = composer.changedInstance(registry) | composer.changedInstance(stateHolder);
            Object init = composer.rememberedValue();
            if (inputsChanged || init == DefaultPoolHolder.DEFAULT_POOL) {
                init = new HolderInitLambda(registry, 0, stateHolder);
                composer.updateRememberedValue(init);
            }
            LazyStateHolder lazyStateHolder = (LazyStateHolder) ComposeUtils4.rememberSaveable(inputs, saver, (Function0) init, composer, 0);

            // Content composed inside this provider reads the lazy holder wherever it looks up the
            // registry key; the value 56 is the change-flag argument passed to the provider.
            ComposableUtils.CompositionLocalProvider(
                    registryKey.provides(lazyStateHolder),
                    ComposableLambdas.composableLambda(-412824043, new ProvidedContentLambda(content, lazyStateHolder, 17), composer),
                    composer,
                    56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ProviderRestartLambda(content, changed, 0);
        }
    }

    /**
     * Composable column showing a title and one row per saved configuration, each with edit,
     * select and delete actions.
     */
    public static final void renderSavedConfigurations(ArrayList list, Function1 onEdit, Function1 onSelect, Function1 onDelete, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(107446582);
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changedInstance(onEdit) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onDelete) ? 2048 : 1024);
        // 1170 is the sum of the unchanged bits for the four parameters; the list is rebuilt
        // unless all four report unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy measure = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            EmptyModifier fill = EmptyModifier.INSTANCE;
            UiModifier modifier = androidx.compose.ui.b.c(composer, fill);

            Function0 createNode = androidx.compose.ui.node.d.b;
            // Creating or reusing the layout node must come before the NodeUpdater calls, which
            // write the measure policy, locals, key hash and modifier into that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(composer, measure, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setHash = androidx.compose.ui.node.d.g;
            NodeUpdater.set(composer, boxedKeyHash, setHash);
            Function1 setApply = androidx.compose.ui.node.d.h;
            NodeUpdater.init(composer, setApply);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composer, modifier, setModifier);

            String stringRes = StringUtils2.getStringRes(R.string.ui_settings_saved_configuration_title, composer);
            CompositionLocalKey themeKey = BooleanDefaultHolder.floatingBallState;
            TextStyleSpec bodyMedium = ((ThemeState) composer.consume(themeKey)).typography.bodyMedium;
            // The title colour is the theme's onSurface at 80 percent alpha.
            long titleColor = Colors.withAlpha(((ThemeState) composer.consume(themeKey)).colors.onSurface, 0.8F);

            TextComponents.Text(stringRes, ComposeUtils2.padding(fill, 4.0f, 0.0f, 2), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 131064);

            UiModifier listModifier = ComposeUtils2.paddingEach(fill, 0.0f, 10.0f, 0.0f, 0.0f, 13);
            // Rows in the inner column are spaced 12 units apart.
            ColumnPolicy listMeasure = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(12.0f, true, new Errors(1)), start, composer, 6);
            int listHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap listLocalMap = composer.currentLocalMap();
            UiModifier listMaterialized = androidx.compose.ui.b.c(composer, listModifier);
            // Second layout node, the inner list column; it is closed by the first of the two
            // endGroup(true) calls after the loop.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, listMeasure, setMeasurePolicy);
            NodeUpdater.set(composer, listLocalMap, setLocalMap);
            StringHelpers.setCompositeKeyHash(listHash, composer, setHash, composer, setApply);
            NodeUpdater.set(composer, listMaterialized, setModifier);

            // The replace group wraps the loop so that a different number of rows replaces this
            // section of the slot table as a unit.
            composer.startReplaceGroup(-1724701970);
            for (SavedConfiguration configuration : (ArrayList<SavedConfiguration>) list) {
                String key = configuration.key;
                boolean active = configuration.active;
                // A movable group keyed by the configuration key lets remembered callbacks follow
                // their item when the list is reordered instead of staying at a position.
                composer.startMovableGroup(-247169032, key);
                String title = configuration.title;
                String summary = configuration.summary;
                ActiveBadge badge = new ActiveBadge(active);
                String editLabel = StringUtils2.getStringRes(R.string.ui_settings_saved_configuration_edit, composer);

                // (dirty & 112) == 32 is true when onEdit's slot reports changed; either that or a
                // different configuration object rebuilds the edit callback.
                boolean editChanged = (dirty & 112) == 32 | composer.changed(configuration);
                Object onEditClick = composer.rememberedValue();
                EmptyMarker empty = DefaultPoolHolder.DEFAULT_POOL;
                // The three rememberedValue reads in each row must happen in the same order on
                // every composition, because each read takes the next slot in the group.
                if (editChanged || onEditClick == empty) {
                    onEditClick = new ItemCallbackLambda(onEdit, configuration, 1);
                    composer.updateRememberedValue(onEditClick);
                }
                ItemAction editAction = new ItemAction(editLabel, (Function0) onEditClick);

                // The active configuration's row is passed enabled = false, so only inactive
                // entries receive an enabled row.
                boolean enabled = !active;

                boolean selectChanged = (dirty & 896) == 256 | composer.changed(configuration);
                Object onSelectClick = composer.rememberedValue();
                if (selectChanged || onSelectClick == empty) {
                    onSelectClick = new ItemCallbackLambda(onSelect, configuration, 2);
                    composer.updateRememberedValue(onSelectClick);
                }

                boolean deleteChanged = (dirty & 7168) == 2048 | composer.changed(configuration);
                Object onDeleteClick = composer.rememberedValue();
                if (deleteChanged || onDeleteClick == empty) {
                    onDeleteClick = new ItemCallbackLambda(onDelete, configuration, 3);
                    composer.updateRememberedValue(onDeleteClick);
                }

                ComposeUtils2.ConfigItem(title, (Function0) onSelectClick, (Function0) onDeleteClick, null, summary, badge, editAction, 0, false, enabled, 0.0f, 0.0f, 0.0f, null, composer, 0, 507784);

                // Closes the movable group opened for this configuration; every iteration must
                // open and close exactly one.
                composer.endGroup(false);
            }
            composer.endGroup(false);

            // The two node groups close in reverse order: first the inner list column, then the
            // outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ListRestartLambda(list, onEdit, onSelect, onDelete, changed, 7);
        }
    }

    /**
     * Composable that shows the screen for one settings group, chosen by enum identity, and draws
     * nothing when that group is absent from the current UI state. Each branch closes the restart
     * group itself and returns with its own restart lambda, so the shared tail at the end is
     * reached only by the placeholder and skip paths.
     */
    public static final void renderSettingsGroup(ZafiroSettingsGroup zafiroSettingsGroup, Function1 onNavigate, Function0 onBack, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(371077325);
        // The enum is compared by ordinal, an int, so an equal constant is detected without
        // calling equals.
        int dirty = (changed & 6) == 0 ? (composer.changedInt(zafiroSettingsGroup.ordinal()) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ViewModelHolder viewModelHolder = (ViewModelHolder) composer.consume(ViewModelLocals.localOwner);

            // The view model key defaults to the class name and is remembered, so one composition
            // keeps requesting the same store entry.
            Object name = SettingsUiStateFactory.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            if (!keyChanged && rememberedKey != empty) {
                name = rememberedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String viewModelKey = (String) name;

            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            // The factory result is used directly and is not written back to the slot table.
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty ? StringHelpers.defaultFactory(composer) : rememberedFactory);

            boolean viewModelChanged = composer.changed(viewModelHolder) | composer.changed(viewModelKey) | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            // The view model is looked up again only when the owner, key or factory changes;
            // otherwise the remembered instance is reused.
            if (viewModelChanged || viewModel == empty) {
                ViewModelStoreRef store = viewModelHolder.store;
                CreationExtrasRef extras;
                // Owners that supply their own creation extras pass them on to the provider; other
                // owners get empty extras.
                if ((Object) viewModelHolder instanceof DefaultFactoryOwner) {
                    extras = ((ExtrasOwner) (DefaultFactoryOwner) (Object) viewModelHolder).getExtras();
                } else {
                    extras = EmptyExtras.INSTANCE;
                }
                EmptyContext provider = StringHelpers.createProvider(store, extras, store, factory, extras);
                viewModel = StringHelpers.getViewModel(ClassReferences.INSTANCE, SettingsUiStateFactory.class, provider, viewModelKey, composer);
            }

            // Collects the UI state as composable state, so this function recomposes when the list
            // of sections changes.
            ArrayList sections = ((SettingsUiState) androidx.compose.runtime.g.a(((SettingsUiStateFactory) (ViewModelInfoHolder) viewModel).getUiState(), composer).getValue()).entries;
            ArrayList groups = new ArrayList<>();
            // Flattens the groups of every section into one list, which is then turned into a set
            // for the membership test.
            for (SettingsSection section : (ArrayList<SettingsSection>) sections) {
                CollectionUtils.addAll(groups, section.groups);
            }

            // An unknown or hidden group ends the restart group here and returns before any
            // replace group is opened, so nothing is emitted.
            if (!CollectionUtils2.toSet(groups).contains(zafiroSettingsGroup)) {
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 0);
                    return;
                }
                return;
            }

            if (zafiroSettingsGroup == ZafiroSettingsGroup.ModelConfig) {
                composer.startReplaceGroup(-480792332);
                // (dirty & 112) == 32 means onNavigate reports changed; the three navigation
                // callbacks below are rebuilt together on that condition.
                boolean navigateChanged = (dirty & 112) == 32;
                Object onOpen = composer.rememberedValue();
                if (navigateChanged || onOpen == empty) {
                    onOpen = new NavigateLambda(15, onNavigate);
                    composer.updateRememberedValue(onOpen);
                }
                Function0 openCallback = (Function0) onOpen;
                Object onOpenWithArgument = composer.rememberedValue();
                if (navigateChanged || onOpenWithArgument == empty) {
                    onOpenWithArgument = new NavigateArgLambda(1, onNavigate);
                    composer.updateRememberedValue(onOpenWithArgument);
                }
                Function2 openWithArgumentCallback = (Function2) onOpenWithArgument;
                Object onOpenOther = composer.rememberedValue();
                if (navigateChanged || onOpenOther == empty) {
                    onOpenOther = new NavigateLambda(16, onNavigate);
                    composer.updateRememberedValue(onOpenOther);
                }
                // dirty >> 6 & 14 moves onBack's bits from slot 2 down to slot 0, the slot of the
                // screen's first parameter; for example 256 becomes 4.
                ContentScreens.ModelConfigScreen(onBack, openCallback, openWithArgumentCallback, (Function0) onOpenOther, composer, dirty >> 6 & 14);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 7);
                    return;
                }
                return;
            }
            // Each branch not taken still opens and closes an empty replace group with the same
            // key, keeping the group structure in the same order whichever branch runs.
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Tools) {
                composer.startReplaceGroup(-480309352);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectTool = composer.rememberedValue();
                if (navigateChanged || onSelectTool == empty) {
                    onSelectTool = new SelectLambda(9, onNavigate);
                    composer.updateRememberedValue(onSelectTool);
                }
                ContentScreens.ToolsScreen((Function1) onSelectTool, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 8);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Skills) {
                composer.startReplaceGroup(-480075643);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectSkill = composer.rememberedValue();
                if (navigateChanged || onSelectSkill == empty) {
                    onSelectSkill = new NavigateArgLambda(2, onNavigate);
                    composer.updateRememberedValue(onSelectSkill);
                }
                ContentScreens.SkillsScreen((Function2) onSelectSkill, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 9);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Mcp) {
                composer.startReplaceGroup(-479856473);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectServer = composer.rememberedValue();
                if (navigateChanged || onSelectServer == empty) {
                    onSelectServer = new TripleArgLambda(3, onNavigate);
                    composer.updateRememberedValue(onSelectServer);
                }
                McpScreens.McpScreen((Function3) onSelectServer, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 6);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Actions) {
                composer.startReplaceGroup(-479604164);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectAction = composer.rememberedValue();
                if (navigateChanged || onSelectAction == empty) {
                    onSelectAction = new TripleArgLambda(4, onNavigate);
                    composer.updateRememberedValue(onSelectAction);
                }
                ContentScreens.ActionsScreen((Function3) onSelectAction, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 10);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.McpService) {
                composer.startReplaceGroup(-479343237);
                McpScreens.McpServiceScreen(null, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 11);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Theme) {
                composer.startReplaceGroup(-479239759);
                // dirty << 3 & 896 moves onNavigate's bits from slot 1 up to slot 2, its position
                // in ThemeScreen; 32 becomes 256.
                ThemeScreens.ThemeScreen(null, null, onNavigate, composer, dirty << 3 & 896, 3);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 12);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.GeneralSettings) {
                composer.startReplaceGroup(-479116689);
                // dirty & 112 passes onNavigate's bits unchanged because it sits in slot 1 of both
                // functions.
                ContentScreens.GeneralSettingsScreen(null, onNavigate, composer, dirty & 112);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 13);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Storage) {
                composer.startReplaceGroup(-479000098);
                ContentScreens.StorageScreen(0, composer);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 14);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.About) {
                composer.startReplaceGroup(-478899968);
                ContentScreens.AboutScreen(0, composer);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 15);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Memory) {
                composer.startReplaceGroup(-478800737);
                ContentScreens.MemoryScreen(0, composer);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 16);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.RuntimeControl) {
                composer.startReplaceGroup(-478692361);
                ContentScreens.RuntimeControlScreen(null, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 1);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.Takeover) {
                composer.startReplaceGroup(-478571089);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectTakeover = composer.rememberedValue();
                if (navigateChanged || onSelectTakeover == empty) {
                    onSelectTakeover = new QuadArgLambda(0, onNavigate);
                    composer.updateRememberedValue(onSelectTakeover);
                }
                ContentScreens.TakeoverScreen((Function4) onSelectTakeover, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 2);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.ExecutionRules) {
                composer.startReplaceGroup(-478104198);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectRule = composer.rememberedValue();
                if (navigateChanged || onSelectRule == empty) {
                    onSelectRule = new TripleArgLambda(2, onNavigate);
                    composer.updateRememberedValue(onSelectRule);
                }
                ContentScreens.ExecutionRulesScreen((Function3) onSelectRule, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 3);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);

            if (zafiroSettingsGroup == ZafiroSettingsGroup.MaskingRules) {
                composer.startReplaceGroup(-477827988);
                boolean navigateChanged = (dirty & 112) == 32;
                Object onSelectMaskingRule = composer.rememberedValue();
                if (navigateChanged || onSelectMaskingRule == empty) {
                    onSelectMaskingRule = new QuadArgLambda(1, onNavigate);
                    composer.updateRememberedValue(onSelectMaskingRule);
                }
                ContentScreens.MaskingRulesScreen((Function4) onSelectMaskingRule, composer, 0);
                composer.endGroup(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 4);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-482328971);
            composer.endGroup(false);
            // Fallback for a group present in the state that no branch above handles.
            PlaceholderScreens.Placeholder(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SettingsGroupRestartLambda(zafiroSettingsGroup, onNavigate, onBack, changed, 5);
        }
    }

    /**
     * Composable box-layout host that lays out content in one layout node using a remembered
     * default box policy and the given modifier.
     */
    public static final void renderHostContainer(UiModifier modifier, androidx.compose.runtime.internal.a content, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // 18 is the sum of the unchanged bits for the modifier and content; the node is rebuilt
        // unless both report unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object rememberedPolicy = composer.rememberedValue();
            // The policy is remembered only on first composition and never replaced, since it does
            // not depend on any input.
            if (rememberedPolicy == DefaultPoolHolder.DEFAULT_POOL) {
                rememberedPolicy = BoxPolicies.defaultPolicy;
                composer.updateRememberedValue(rememberedPolicy);
            }
            BoxPolicy policy = (BoxPolicy) rememberedPolicy;

            int keyHash = Long.hashCode(composer.compoundKeyHash);

            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, modifier);

            Function0 createNode = androidx.compose.ui.node.d.b;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.init(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);

            // Content runs inside the node's group before endGroup(true) closes it, so anything it
            // emits becomes children of this node.
            content.invoke(composer, Integer.valueOf(6));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HostRestartLambda(modifier, content, changed, 0);
        }
    }

    /**
     * Pairs the given name with the source's key in a new holder.
     */
    public static final NamedHolder createNamedHolder(KeyedSource source, String name) {
        SourceKey key = source.key;
        return new NamedHolder(name, key);
    }

    public static final View getInteropView(ModifierNodeRef nodeRef) {
        NodeChainAccess.requireLayoutNode(nodeRef.node);
        throw new IllegalStateException("Could not fetch interop view");
    }

    /**
     * Attaches exception to receiver as suppressed, skipping self-suppression, which
     * Throwable.addSuppressed rejects with IllegalArgumentException.
     */
    public static void addSuppressedSafely(Throwable receiver, Throwable exception) {
        try {
            if (receiver != exception) {
                Integer sdkInt = AndroidVersion.sdkInt;
                // A null SDK level is treated like a current platform and calls addSuppressed
                // directly; on Android levels below 19 the method is reached through reflection,
                // and if that lookup yielded null the exception is silently dropped.
                if (sdkInt == null || sdkInt.intValue() >= 19) {
                    receiver.addSuppressed(exception);
                    return;
                }
                Method method = ThrowableMethods.addSuppressed;
                if (method != null) {
                    method.invoke(receiver, exception);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the undelivered-element handler for obj and, if it throws, reports the wrapped failure
     * to the coroutine context's exception handling instead of to the caller.
     */
    public static final void deliverUndelivered(Function1 function1, Object obj, CoroutineContextHolder coroutineContextHolder) {
        UndeliveredElementException undeliveredElementException = callUndeliveredHandler(function1, obj, null);
        if (undeliveredElementException != null) {
            CoroutineExceptions.handleException(coroutineContextHolder, undeliveredElementException);
        }
    }

    /**
     * Calls the handler and returns the exception passed in unchanged when the handler succeeds,
     * so callers can chain several calls and collect failures into one exception.
     */
    public static final UndeliveredElementException callUndeliveredHandler(Function1 function1, Object obj, UndeliveredElementException undeliveredElementException) {
        try {
            function1.invoke(obj);
            return undeliveredElementException;
        } catch (Throwable th) {
            // Wraps the failure in a new exception when there is nothing to attach it to, or when
            // the existing exception already has this same throwable as its cause.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            // Later failures are attached as suppressed to the first exception, so only one
            // exception leaves this method.
            addSuppressedSafely(undeliveredElementException, th);
            return undeliveredElementException;
        }
    }

    /**
     * Element indices must point at an existing element: for size 3, indices 0 to 2 pass and 3
     * fails.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            Errors.failIndexOutOfBounds(StringHelpers.concatIndexMessage("index: ", index, ", size: ", size));
        }
    }

    public static void requireNonNullWithMessage(String message, Object object) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Position indices may equal size, as when inserting at the end: for size 3, index 3 passes
     * and 4 fails.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Errors.failIndexOutOfBounds(StringHelpers.concatIndexMessage("index: ", index, ", size: ", size));
        }
    }

    /**
     * Checks the outer bounds first and only then the order, so (2, 5, 4) is reported as out of
     * range while (3, 1, 4) is reported as fromIndex greater than toIndex.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            Errors.failRange(StringHelpers.concatIndexMessage("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
            return;
        }
        MiscUtils.failIndexRange(CodeHelpers.buildIntPairs(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "), size);
    }

    /**
     * On a tie, compareTo returns 0 and first is returned.
     */
    public static Comparable maxOf(ComparableValue first, ComparableValue second) {
        return first.compareTo(second) < 0 ? second : first;
    }

    /**
     * Clamps value into [minimum, maximum], with an inclusive upper bound. A NaN value passes
     * through unchanged because both comparisons with it are false.
     */
    public static double coerceInDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    public static float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    public static int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * The long overload builds the same message through the shared string helpers.
     */
    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException(CodeHelpers.buildLongStrs(maximum, "Cannot coerce value to an empty range: maximum ", " is less than minimum ").append(minimum).append('.').toString());
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Clamps a float comparable into a closed float range. Strictly less is tested as a <= b and
     * not b <= a, so a value equal to a bound is returned as it is rather than replaced by the
     * bound.
     */
    public static Comparable coerceInClosedFloatRange(Comparable receiver, FloatRange range) {
        float end = range.endInclusive;
        float start = range.start;
        if (!range.isEmpty()) {
            if (FloatRange.lessThanOrEquals(receiver, start) && !FloatRange.lessThanOrEquals(start, receiver)) {
                return start;
            }
            return FloatRange.lessThanOrEquals(Float.valueOf(end), receiver) && !FloatRange.lessThanOrEquals(receiver, Float.valueOf(end)) ? Float.valueOf(end) : receiver;
        }
        MiscUtils.failWithChar(46, range, "Cannot coerce value to an empty range: ");
        return null;
    }

    /**
     * Float ranges are routed to the float-specific clamp; any other range is checked for
     * emptiness and then clamped with compareTo against its start and inclusive end.
     */
    public static Comparable coerceInRange(Float value, ComparableRange range) {
        Comparable result = value;
        if (range instanceof FloatRange) {
            return coerceInClosedFloatRange(value, (FloatRange) range);
        }
        if (range.isEmpty()) {
            MiscUtils.failWithChar(46, range, "Cannot coerce value to an empty range: ");
            return null;
        }
        if (((Comparable) value).compareTo(range.getStart()) < 0) {
            return range.getStart();
        }
        return ((Comparable) value).compareTo(range.getEndInclusive()) > 0 ? range.getEndInclusive() : result;
    }

    /**
     * Creates an instance through the class's no-argument constructor, which must be declared
     * public. A missing constructor, a non-public one, or a failed instantiation is reported with
     * a message naming the class.
     */
    public static ViewModelInfoHolder newInstanceOf(Class cls) {
        try {
            Constructor declaredConstructor;
            try {
                declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                MiscUtils.failWithCause(CodeHelpers.concatClassName("Cannot create an instance of ", cls), e);
                return null;
            }
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    // Any exception thrown by the constructor itself arrives wrapped as
                    // InvocationTargetException, which is not caught here and is rethrown by the
                    // outer handler.
                    Object instance = declaredConstructor.newInstance(new Object[0]);
                    return (ViewModelInfoHolder) instance;
                } catch (InstantiationException e) {
                    MiscUtils.failWithCause(CodeHelpers.concatClassName("Cannot create an instance of ", cls), e);
                    return null;
                } catch (IllegalAccessException e) {
                    MiscUtils.failWithCause(CodeHelpers.concatClassName("Cannot create an instance of ", cls), e);
                    return null;
                }
            }
            Errors.failInstantiation(CodeHelpers.concatClassName("Cannot create an instance of ", cls));
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final long pageOffset(androidx.compose.foundation.pager.e receiver) {
        // The cast widens k() to long before the multiplication, so the product of the two values
        // cannot overflow an int.
        long pagesOffset = (long) receiver.k() * receiver.p();
        // The second term is l() times p(), rounded to the nearest long and added to the first.
        return MathUtils.roundToLong(receiver.l() * receiver.p()) + pagesOffset;
    }

    /**
     * Maps a motion token to a spec by ordinal: 0 to 2 are the default, fast and slow spatial
     * specs, 3 to 5 the default, fast and slow effects specs. The scheme argument is not read; the
     * specs come from static fields.
     */
    public static final FloatRangeSpec resolveMotionSpec(MotionSchemeSpecs scheme, MotionSchemeKeyTokens tokens) {
        int iOrdinal = tokens.ordinal();
        if (iOrdinal == 0) {
            return MotionSchemeSpecs.defaultSpatialSpec;
        }
        if (iOrdinal == 1) {
            return MotionSchemeSpecs.fastSpatialSpec;
        }
        if (iOrdinal == 2) {
            return MotionSchemeSpecs.slowSpatialSpec;
        }
        if (iOrdinal == 3) {
            return MotionSchemeSpecs.defaultEffectsSpec;
        }
        if (iOrdinal == 4) {
            return MotionSchemeSpecs.fastEffectsSpec;
        }
        if (iOrdinal == 5) {
            return MotionSchemeSpecs.slowEffectsSpec;
        }
        Errors.unreachable();
        return null;
    }

    public abstract ConstantTable resolveRoute(io.ktor.server.routing.a route, int depth);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is;
        // callers write throw sneakyThrow(x) so the compiler knows the statement does not
        // complete.
        throw (T) thrown;
    }
}
