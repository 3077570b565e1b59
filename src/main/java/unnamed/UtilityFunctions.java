/*
 * Static helpers with no shared state: a restartable composable for the scrollbar, copy-on-write
 * array insert and remove, serialization descriptor unwrapping and JSON write-mode choice, UTF-8
 * decoding from a segmented byte buffer, an hour-based backoff in milliseconds, a tone search that
 * builds a TonePalette, Android color and attribute parsing, view-tree parent lookup, and
 * bidi-aware hit testing of a text line against a rectangle. Most methods stand alone.
 * selectWriteMode relies on unwrapDescriptor, readRemainingText on readUtf8Bytes, the two color
 * readers on hasAndroidAttribute, and getOffsetForHorizontal on getBottomAt.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.elsalix.uikit.infra.scrollbar.ScrollbarState;
import com.elsalix.zafiro.R;

import java.text.Bidi;

import kotlinx.serialization.json.internal.WriteMode;

import org.xmlpull.v1.XmlPullParser;

public abstract class UtilityFunctions {
    /**
     * Restartable wrapper around ScrollbarRail.render: it records which inputs changed, renders or
     * skips, then registers a restart block that can replay the call with the original arguments.
     */
    public static final void ScrollbarContent(
            ScrollbarMetrics metrics,
            ScrollbarState state,
            BallHost colors,
            float trackStartPadding,
            float trackEndPadding,
            androidx.compose.runtime.internal.a ballContent,
            Composer composer,
            int changed) {
        // A null metrics throws NullPointerException here, before any composer group is opened.
        metrics.getClass();
        composer.startRestartGroup(-1326337246);
        // Each tracked parameter ORs one of two bit patterns into the incoming changed mask,
        // depending on whether the composer saw a new value. colors and ballContent are not
        // compared here.
        int dirty = changed
                | (composer.changed(metrics) ? 4 : 2)
                | (composer.changed(state) ? 32 : 16)
                | (composer.changedFloat(trackStartPadding) ? 2048 : 1024)
                | (composer.changedFloat(trackEndPadding) ? 16384 : 8192);
        // When the masked bits show that no relevant input changed and the composer allows it,
        // rendering is skipped and the composer jumps to the group end.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // dirty is forwarded with its lowest bit masked off, so the rail can make its own skip
            // checks.
            ScrollbarRail.render(metrics, state, colors, trackStartPadding, trackEndPadding, ballContent, composer, dirty & 0x7fffe);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group. Otherwise the restart block captures
        // the original changed value, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScrollbarContentRestart(metrics, state, colors, trackStartPadding, trackEndPadding, ballContent, changed);
        }
    }

    /**
     * Returns a new array two slots longer, with newFirst at index and newSecond at index + 1.
     * Elements before index keep their positions and the rest move two slots right. For example,
     * [a, b, c] with index 1 gives [a, x, y, b, c]. index must lie in 0..length.
     */
    public static final Object[] insertTwo(Object[] objArr, int index, Object newFirst, Object newSecond) {
        Object[] result = new Object[(objArr.length + 2)];
        ArrayUtils.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayUtils.copyInto(objArr, result, index + 2, index, objArr.length);
        result[index] = newFirst;
        result[index + 1] = newSecond;
        return result;
    }

    /**
     * Returns a copy without the elements at index and index + 1, with later elements shifted two
     * slots left. For example, [a, b, c, d] with index 1 gives [a, d]. The array needs at least
     * index + 2 elements.
     */
    public static final Object[] removeTwo(int index, Object[] objArr) {
        Object[] result = new Object[(objArr.length - 2)];
        ArrayUtils.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayUtils.copyInto(objArr, result, index, index + 2, objArr.length);
        return result;
    }

    /**
     * Single-element form of removeTwo: [a, b, c] with index 0 gives [b, c].
     */
    public static final Object[] removeOne(int index, Object[] objArr) {
        Object[] result = new Object[(objArr.length - 1)];
        ArrayUtils.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayUtils.copyInto(objArr, result, index, index + 1, objArr.length);
        return result;
    }

    /**
     * Follows element 0 through inline descriptors until it reaches a non-inline one. A contextual
     * descriptor is returned unchanged after Closeables.capturedClass is called on it. module is
     * only null-checked here.
     */
    public static final SerialDescriptor unwrapDescriptor(SerialDescriptor descriptor, LayoutHelper module) {
        descriptor.getClass();
        module.getClass();
        if (Objects2.areEqual(descriptor.kind(), ContextualKind.INSTANCE)) {
            Closeables.capturedClass(descriptor);
            return descriptor;
        }
        // Recursion depth equals the number of nested inline wrappers.
        if (descriptor.isInline()) {
            return unwrapDescriptor(descriptor.elementDescriptor(0), module);
        }
        return descriptor;
    }

    /**
     * Decodes byteCount bytes from the front of the buffer as UTF-8 and consumes them. A count of
     * 0 gives an empty string without touching the buffer.
     */
    public static final String readUtf8Bytes(SegmentBuffer segmentBuffer, long byteCount) {
        if (byteCount == 0L) {
            return "";
        }
        Segment head = segmentBuffer.head;
        if (head != null) {
            // Fast path: when the head segment holds every requested byte, they are decoded
            // straight from its array and then skipped, with no copy. The readable-size check
            // means the end index is pos + byteCount.
            if (head.readableSize() >= byteCount) {
                byte[] data = head.data;
                int pos = head.pos;
                String result = PhotoMode.decodeUtf8(data, pos, Math.min(head.limit, ((int) byteCount) + pos));
                segmentBuffer.skip(byteCount);
                return result;
            }
            // The bytes span several segments, so they are first gathered into one array, which
            // also consumes them.
            byte[] bytes = AudioSourceNode.readByteArray(segmentBuffer, (int) byteCount);
            return PhotoMode.decodeUtf8(bytes, 0, bytes.length);
        }
        // A nonzero count with no head segment, that is an empty buffer, is reported as a failure.
        StateErrors.fail("Unreacheable");
        return null;
    }

    // Doubles per attempt, capped at maxHours (at least one hour), in milliseconds.
    public static final long toMillisCapped(int attempt, int maxHours) {
        // Attempts of zero or below mean no delay.
        if (attempt <= 0) {
            return 0L;
        }
        // The shift is clamped to 0..30 so that 1L << shift stays bounded for large attempt
        // counts. Example: attempt 3 with maxHours 2 gives a backoff of 4, capped to 2, so
        // 7,200,000 ms.
        int shift = AudioSourceNode.coerceIn(attempt - 1, 0, 30);
        long cap = 1L;
        long backoff = 1L << shift;
        long limit = maxHours;
        // A maxHours below 1 leaves the cap at one hour.
        if (limit >= 1L) {
            cap = limit;
        }
        return (backoff > cap ? cap : backoff) * 3600000L;
    }

    /**
     * Searches tones 0..100 for one where the requested chroma is reached, builds the HctColor at
     * that tone, and wraps it in a TonePalette with the original hue and chroma.
     */
    public static TonePalette solveBisection(double hue, double chroma) {
        ToneSearch bisect = new ToneSearch(hue, chroma);
        // mid and lastMid are the lower and upper tone bounds. The loop ends when they meet, or
        // when the lower bound can no longer advance.
        int lastMid = 100;
        int mid = 0;
        HctColor result;
        while (true) {
            if (mid >= lastMid) {
                result = ColorFactory.fromHueChromaTone(bisect.hue, bisect.chroma, mid);
                break;
            }
            int currMid = (mid + lastMid) / 2;
            // Comparing the chroma at currMid with the chroma at currMid + 1 shows which side of
            // the chroma peak currMid lies on.
            boolean monoincreasing = bisect.chromaAt(currMid) < bisect.chromaAt(currMid + 1);
            // Coming within 0.01 of the target counts as reached, and then the bound farther from
            // tone 50 moves to currMid. Example: bounds 0 and 100 give currMid 50; since |0-50|
            // equals |100-50|, the lower bound becomes 50. The next currMid is 75, and if that
            // also reaches the target the upper bound drops to 75.
            if (bisect.chromaAt(currMid) >= bisect.chroma - 0.01) {
                if (Math.abs(mid - 50) >= Math.abs(lastMid - 50)) {
                    // The lower bound already equals currMid, so no progress is possible and that
                    // tone is taken.
                    if (mid == currMid) {
                        result = ColorFactory.fromHueChromaTone(bisect.hue, bisect.chroma, mid);
                        break;
                    }
                    mid = currMid;
                    continue;
                }
            } else if (monoincreasing) {
                mid = currMid + 1;
                continue;
            }
            lastMid = currMid;
        }
        return new TonePalette(hue, chroma, result);
    }

    /**
     * Reads the second float of character i's pair, where pairs holds two floats per character
     * counted from start. In getOffsetForHorizontal that is the character's right x. Example: i 5
     * and start 3 read pairs[5].
     */
    public static final float getBottomAt(int i, int start, float[] pairs) {
        return pairs[((i - start) * 2) + 1];
    }

    /**
     * When the parser carries an android:tint attribute, reads index 1 of typedArray. A literal
     * color becomes a single-color list, a resource reference is inflated with the theme, and an
     * inflation error is logged and returns null. Without the attribute the result is null.
     */
    public static ColorStateList readColorStateList(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme) {
        if (hasAndroidAttribute(parser, "tint")) {
            TypedValue tv = new TypedValue();
            typedArray.getValue(1, tv);
            int type = tv.type;
            // type 2 is an unresolved theme attribute
            if (type != 2) {
                // types 28..31 are plain color ints
                if (type >= 28 && type <= 31) {
                    return ColorStateList.valueOf(tv.data);
                }
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(1, 0);
                ThreadLocal tempValues = ColorStateListInflater.tempValues;
                try {
                    return ColorStateListInflater.inflate(resources, resources.getXml(resourceId), theme);
                } catch (Exception e) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                    return null;
                }
            }
            // An unresolved theme attribute is passed to AttributeErrors.fail together with the
            // TypedValue.
            AttributeErrors.fail("Failed to resolve attribute at index 1: ", tv);
        }
        return null;
    }

    /**
     * Like readColorStateList, but for any named attribute and index, and the result is never
     * null. A literal color gives a ComplexColor holding that int, and a resource is inflated. A
     * missing attribute, a failed inflation or a null result all fall back to a ComplexColor with
     * color 0.
     */
    public static ComplexColor readComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        if (hasAndroidAttribute(parser, name)) {
            TypedValue tv = new TypedValue();
            typedArray.getValue(index, tv);
            int type = tv.type;
            if (type >= 28 && type <= 31) {
                int data = tv.data;
                return new ComplexColor(null, null, data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            ComplexColor complexColor;
            try {
                complexColor = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new ComplexColor(null, null, 0);
    }

    /**
     * Returns the real parent when there is one, otherwise a ViewParent stored under the
     * view_tree_disjoint_parent tag, and null when neither exists.
     */
    public static final ViewParent findViewTreeParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Hit-tests one line against bbBox. With firstMatch it returns the start offset of the first
     * segment whose rectangle checkBoundingBox accepts, otherwise the exclusive end offset of the
     * last such segment. It returns -1 when the line is empty or nothing matches. Segments come
     * from textRangeFilter and are clipped to bidi runs.
     */
    public static final int getOffsetForHorizontal(
            TextLayoutWrapper layoutInput,
            Layout textLayout,
            LayoutHelper wordBoundary,
            int line,
            RectF bbBox,
            SegmentFinder textRangeFilter,
            LambdaDispatcher3 checkBoundingBox,
            boolean firstMatch) {
        int lineTop = textLayout.getLineTop(line);
        int lineBottom = textLayout.getLineBottom(line);
        int lineStart = textLayout.getLineStart(line);
        int lineEnd = textLayout.getLineEnd(line);
        // An empty line has no characters to test, so control falls through to return -1.
        if (lineStart != lineEnd) {
            int pairsSize = (lineEnd - lineStart) * 2;
            float[] arrayPairs = new float[pairsSize];
            Layout layout2 = layoutInput.layout;
            int offset = layout2.getLineStart(line);
            int endIndex = layoutInput.lineEnd(line);
            // The pair array must have room for every character that layoutInput reports for the
            // line.
            if (pairsSize < (endIndex - offset) * 2) {
                ArgumentChecks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }
            CursorPositionCache cache = new CursorPositionCache(layoutInput);
            // For an RTL character, the cursor at offset gives the right edge and the cursor at
            // offset + 1 gives the left edge. The last argument of getCursorXPosition is true
            // exactly when the character runs with the paragraph direction.
            boolean isLtr = layout2.getParagraphDirection(line) == 1;
            int pairIndex = 0;
            // Fill left/right x pairs for every character of the line
            for (; offset < endIndex; offset++) {
                boolean isCurrRTL = layout2.isRtlCharAt(offset);
                float startX;
                float endX;
                if (isLtr && !isCurrRTL) {
                    startX = cache.getCursorXPosition(offset, false, false, true);
                    endX = cache.getCursorXPosition(offset + 1, true, true, true);
                } else if (isLtr && isCurrRTL) {
                    endX = cache.getCursorXPosition(offset, false, false, false);
                    startX = cache.getCursorXPosition(offset + 1, true, true, false);
                } else if (isCurrRTL) {
                    endX = cache.getCursorXPosition(offset, false, false, true);
                    startX = cache.getCursorXPosition(offset + 1, true, true, true);
                } else {
                    startX = cache.getCursorXPosition(offset, false, false, false);
                    endX = cache.getCursorXPosition(offset + 1, true, true, false);
                }
                // Each character ends up storing its left x and then its right x, whatever its
                // direction.
                arrayPairs[pairIndex] = startX;
                arrayPairs[pairIndex + 1] = endX;
                pairIndex += 2;
            }
            Layout line2 = (Layout) wordBoundary.layout;
            int runLineStart = line2.getLineStart(line);
            int runLineEnd = line2.getLineEnd(line);
            int paragraph = wordBoundary.paragraphForOffset(runLineStart, false);
            int paragraphStart = wordBoundary.paragraphStart(paragraph);
            Bidi paragraphBidi = wordBoundary.paragraphBidi(paragraph);
            Bidi bidi;
            BidiRun[] runs;
            // Bidi runs are computed on the line's slice of the paragraph and shifted back to text
            // offsets; an odd level means right to left. Without paragraph bidi data, the whole
            // line is one run whose direction comes from its first character.
            if (paragraphBidi != null && (bidi = paragraphBidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
                int runCount = bidi.getRunCount();
                runs = new BidiRun[runCount];
                for (int runIndex = 0; runIndex < runCount; runIndex++) {
                    runs[runIndex] = new BidiRun(bidi.getRunStart(runIndex) + runLineStart, bidi.getRunLimit(runIndex) + runLineStart,
                            bidi.getRunLevel(runIndex) % 2 == 1);
                }
            } else {
                runs = new BidiRun[]{new BidiRun(runLineStart, runLineEnd, line2.isRtlCharAt(runLineStart))};
            }
            IntProgressionResult progression;
            // With firstMatch, runs are scanned in index order; otherwise they are scanned from
            // last to first.
            if (firstMatch) {
                progression = new IntRangeResult(0, runs.length - 1, 1);
            } else {
                int lastRun = runs.length - 1;
                progression = new IntProgressionResult(lastRun, 0, -1);
            }
            int first = progression.first;
            int last = progression.last;
            int step = progression.step;
            if (step > 0 && first <= last || step < 0 && last <= first) {
                while (true) {
                    BidiRun run = runs[first];
                    boolean isRtlRun = run.isRtl;
                    int runStart = run.start;
                    int runEnd = run.end;
                    float runLeft;
                    // For an LTR run, the left edge is the first character's left x; for an RTL
                    // run it is the last character's left x. The right edge mirrors this.
                    if (isRtlRun) {
                        runLeft = arrayPairs[(runEnd - 1 - lineStart) * 2];
                    } else {
                        runLeft = arrayPairs[(runStart - lineStart) * 2];
                    }
                    float runRight;
                    if (isRtlRun) {
                        runRight = getBottomAt(runStart, lineStart, arrayPairs);
                    } else {
                        runRight = getBottomAt(runEnd - 1, lineStart, arrayPairs);
                    }
                    float left = bbBox.left;
                    found: {
                        if (firstMatch) {
                            // A run that does not overlap the box horizontally is skipped, and
                            // runStart becomes -1.
                            if (runRight >= left) {
                                float right = bbBox.right;
                                if (runLeft <= right) {
                                    int startOffset;
                                    // If the box already covers the run's leading edge, the search
                                    // starts at runStart. Otherwise a binary search over the left
                                    // x values finds the character at the box's left edge (right
                                    // edge for RTL). Example: in an LTR run 10..20, with
                                    // bbBox.left between the left x of characters 14 and 15, the
                                    // search ends with low = 14.
                                    if (!isRtlRun && left <= runLeft || isRtlRun && right >= runRight) {
                                        startOffset = runStart;
                                    } else {
                                        int high = runEnd;
                                        int low = runStart;
                                        while (high - low > 1) {
                                            int middle = (high + low) / 2;
                                            float x = arrayPairs[(middle - lineStart) * 2];
                                            if (!isRtlRun && x > bbBox.left || isRtlRun && x < bbBox.right) {
                                                high = middle;
                                                continue;
                                            }
                                            low = middle;
                                        }
                                        startOffset = isRtlRun ? high : low;
                                    }
                                    // Finds the segment that ends after startOffset and takes its
                                    // start. -1 means there is no further segment, and a start at
                                    // or past runEnd lies outside this run.
                                    int segmentEnd = textRangeFilter.nextEndBoundary(startOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = textRangeFilter.previousStartBoundary(segmentEnd);
                                        if (segmentStart < runEnd) {
                                            // The segment is clipped to the run on both sides.
                                            if (segmentStart >= runStart) {
                                                runStart = segmentStart;
                                            }
                                            if (segmentEnd > runEnd) {
                                                segmentEnd = runEnd;
                                            }
                                            RectF rv = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            // Walks segments forward through the run. Each
                                            // rectangle spans the full line height, and the walk
                                            // returns as soon as checkBoundingBox accepts one.
                                            while (true) {
                                                rv.left = isRtlRun ? arrayPairs[(segmentEnd - 1 - lineStart) * 2] : arrayPairs[(runStart - lineStart) * 2];
                                                float segmentRight;
                                                if (isRtlRun) {
                                                    segmentRight = getBottomAt(runStart, lineStart, arrayPairs);
                                                } else {
                                                    // For LTR, segmentEnd is decremented so that it
                                                    // names the segment's last character before the
                                                    // right x is read.
                                                    segmentEnd--;
                                                    segmentRight = getBottomAt(segmentEnd, lineStart, arrayPairs);
                                                }
                                                rv.right = segmentRight;
                                                if ((Boolean) checkBoundingBox.invoke(rv, bbBox)) {
                                                    break found;
                                                }
                                                runStart = textRangeFilter.nextStartBoundary(runStart);
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break;
                                                }
                                                segmentEnd = textRangeFilter.nextEndBoundary(runStart);
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when this run had no match; -1 sends the outer loop to
                            // the next run.
                            runStart = -1;
                        } else {
                            lastFound: {
                                if (runRight >= left) {
                                    float right = bbBox.right;
                                    if (runLeft <= right) {
                                        int endOffset;
                                        // Mirror of the firstMatch branch. The binary search looks
                                        // for the box's right edge (left edge for RTL), and
                                        // segments are walked backward with previousEndBoundary.
                                        if (!isRtlRun && right >= runRight || isRtlRun && left <= runLeft) {
                                            endOffset = runEnd - 1;
                                        } else {
                                            int high = runEnd;
                                            int low = runStart;
                                            while (high - low > 1) {
                                                int middle = (high + low) / 2;
                                                float x = arrayPairs[(middle - lineStart) * 2];
                                                if (!isRtlRun && x > bbBox.right || isRtlRun && x < bbBox.left) {
                                                    high = middle;
                                                    continue;
                                                }
                                                low = middle;
                                            }
                                            endOffset = isRtlRun ? high : low;
                                        }
                                        int segmentStart = textRangeFilter.previousStartBoundary(endOffset + 1);
                                        if (segmentStart != -1) {
                                            int segmentEnd = textRangeFilter.nextEndBoundary(segmentStart);
                                            if (segmentEnd > runStart) {
                                                if (segmentStart < runStart) {
                                                    segmentStart = runStart;
                                                }
                                                if (segmentEnd <= runEnd) {
                                                    runEnd = segmentEnd;
                                                }
                                                RectF rv2 = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    rv2.left = isRtlRun ? arrayPairs[(runEnd - 1 - lineStart) * 2]
                                                            : arrayPairs[(segmentStart - lineStart) * 2];
                                                    rv2.right = isRtlRun ? getBottomAt(segmentStart, lineStart, arrayPairs)
                                                            : getBottomAt(runEnd - 1, lineStart, arrayPairs);
                                                    if ((Boolean) checkBoundingBox.invoke(rv2, bbBox)) {
                                                        break lastFound;
                                                    }
                                                    runEnd = textRangeFilter.previousEndBoundary(runEnd);
                                                    if (runEnd == -1 || runEnd <= runStart) {
                                                        break;
                                                    }
                                                    segmentStart = textRangeFilter.previousStartBoundary(runEnd);
                                                    if (segmentStart < runStart) {
                                                        segmentStart = runStart;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // On a match this line is skipped, so runEnd still holds the
                                // matched segment's exclusive end. The next line copies it into
                                // runStart, or -1 when nothing matched.
                                runEnd = -1;
                            }
                            runStart = runEnd;
                        }
                    }
                    // A non-negative offset is the answer. Once the last run in the progression
                    // fails to match, -1 is returned.
                    if (runStart >= 0) {
                        return runStart;
                    }
                    if (first == last) {
                        return -1;
                    }
                    first += step;
                }
            }
        }
        return -1;
    }

    /**
     * True when the parser's current element has the attribute in the Android namespace, whatever
     * its value.
     */
    public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    // Five-bit slice of the hash at the given shift.
    public static final int levelIndex(int hash, int shift) {
        return hash >> shift & 0x1f;
    }

    /**
     * Without a theme, attributes are resolved without styling. Otherwise the theme resolves them,
     * with no default style attribute or resource.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Requests Long.MAX_VALUE bytes so the buffer fills as far as the source allows, then decodes
     * and consumes everything buffered as UTF-8.
     */
    public static final String readRemainingText(BufferedInput input) {
        input.getClass();
        input.request(Long.MAX_VALUE);
        return readUtf8Bytes(input.getBuffer(), input.getBuffer().size);
    }

    /**
     * Polymorphic kinds are written as POLY_OBJ and lists as LIST, maps depend on their key kind,
     * and everything else is OBJ.
     */
    public static final WriteMode selectWriteMode(JsonFormat json, SerialDescriptor descriptor) {
        descriptor.getClass();
        Objects2 kind = descriptor.kind();
        if (kind instanceof PolymorphicKind) {
            return WriteMode.POLY_OBJ;
        }
        if (Objects2.areEqual(kind, StructureKind.LIST)) {
            return WriteMode.LIST;
        }
        if (Objects2.areEqual(kind, StructureKind.MAP)) {
            // The key is judged after unwrapping inline and contextual descriptors, so an inline
            // wrapper around a primitive still counts as primitive.
            SerialDescriptor keyDescriptor = unwrapDescriptor(descriptor.elementDescriptor(0), json.module);
            Objects2 keyKind = keyDescriptor.kind();
            // A key that is neither primitive nor enum needs allowStructuredMapKeys, in which case
            // the map is written as LIST; without that setting invalidKeyKind is thrown.
            if (!(keyKind instanceof PrimitiveKind) && !Objects2.areEqual(keyKind, EnumKind.INSTANCE)) {
                if (!json.configuration.allowStructuredMapKeys) {
                    throw JsonErrors.invalidKeyKind(keyDescriptor);
                }
                return WriteMode.LIST;
            }
            return WriteMode.MAP;
        }
        return WriteMode.OBJ;
    }
}
