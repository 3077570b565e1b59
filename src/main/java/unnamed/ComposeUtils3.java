/*
 * Static helpers that serve Compose screens. The text helpers shorten file names around an
 * ellipsis, split strings on unescaped pipes and shift packed text ranges after a deletion. The
 * layout and focus helpers walk modifier-node chains and coordinate trees, and findRootNode feeds
 * getBoundingBox and getFocusedBounds. pushHeap and sortIntList keep an IntArrayList as a max-heap
 * and must always be given the same list, or the heap order breaks. The composable functions share
 * one pattern: fold `changed` into dirty bits, run or skip the body, then register a restart
 * lambda that replays the call. getRefreshIcon keeps its built vector in the static
 * refreshIconCache.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.selection.Direction;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.uikit.dialog.DialogComposables;
import com.elsalix.uikit.infra.component.SettingsComponentsKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ContentScreens;

import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

public abstract class ComposeUtils3 {
    public static FloatingBallState2 cachedIcon;
    /**
     * Holds the refresh icon once getRefreshIcon has built it, and stays null until the first
     * call.
     */
    public static FloatingBallState2 refreshIconCache;

    /**
     * Shortens the last path segment to at most maxLen characters by cutting out its middle and
     * putting "…" in the gap.
     */
    public static final String truncateMiddle(int maxLen, String path) {
        // Only the text after the final '/' is measured and returned, so directory parts never
        // count against maxLen.
        String fileName = TextUtils.substringAfterLast(path, '/');
        if (fileName.length() <= maxLen) return fileName;

        // A dot is treated as an extension separator only if it is not the first character and not
        // the last, and if the extension with its dot is at most 6 characters. A hidden name like
        // ".profile" therefore takes the plain middle-cut path.
        int dotPos = TextUtils.lastIndexOf(fileName, '.', 0, 6);
        if (1 <= dotPos && dotPos < fileName.length() - 1 && fileName.length() - dotPos <= 6) {
            String substringFrom = fileName.substring(dotPos);
            String substringTo = fileName.substring(0, dotPos);
            // Space left for the stem once the extension is kept whole. One more character is
            // reserved for the ellipsis, and at least 3 stem characters must fit, or the code
            // falls through to the plain cut.
            int remainingSpace = maxLen - substringFrom.length();
            int available = remainingSpace - 1;
            if (available >= 3) {
                // Example: maxLen 12 and "verylongfilename.txt" give remainingSpace 8, available
                // 7, left 4 and right 3, so the result is "very…ame.txt", exactly 12 characters.
                int takeFromLeft = remainingSpace / 2;
                return TextUtils.take(takeFromLeft, substringTo) +
                        "…" +
                        TextUtils.takeLast(available - takeFromLeft, substringTo) + substringFrom;
            }
        }

        // Plain cut with no extension kept. maxLen 12 on a 20-character name keeps 5 leading and 6
        // trailing characters around "…".
        int remainingSpace = maxLen - 1;
        int takeFromLeft = remainingSpace / 2;
        int takeFromRight = remainingSpace - takeFromLeft;
        return CodeHelpers.concat3(TextUtils.take(takeFromLeft, fileName), "…", TextUtils.takeLast(takeFromRight, fileName));
    }

    public static IconPreset getIconStar() {
        return IconPreset.STAR;
    }

    public static IconPreset getIconVisible() {
        return IconPreset.VISIBLE;
    }

    public static IconPreset getIconDefault() {
        return IconPreset.DEFAULT;
    }

    /**
     * Looks for a descendant that passes the ordinal test below, using an explicit stack instead
     * of recursion. The result is null if the passed node is not attached or if no match is found.
     */
    public static final androidx.compose.ui.focus.d findFocusedChild(androidx.compose.ui.focus.d dVar) {
        // An unattached node has no children to visit, so the search ends at once.
        boolean attached = dVar.node.isAttached;
        if (!attached) {
            return null;
        }
        if (!attached) {
            Check.fail("visitChildren called on an unattached node");
        }
        // Stack of nodes still to visit, with room for 16 before it grows. Items are removed from
        // its end, so the order is depth-first.
        NodeVector mutableVector = new NodeVector(new ModifierNodeBase[16]);

        // If the root has a direct child, only that child is pushed, and its siblings are reached
        // later through the child chain. Otherwise NodeChainAccess.addChildren fills the stack
        // from the root.
        ModifierNodeBase root = dVar.node;
        ModifierNodeBase firstChild = root.child;
        if (firstChild == null) {
            NodeChainAccess.addChildren(mutableVector, root);
        } else {
            mutableVector.add(firstChild);
        }

        while (mutableVector.size != 0) {
            // Pops the most recently pushed node.
            ModifierNodeBase node = (ModifierNodeBase) mutableVector.removeAt(mutableVector.size - 1);
            // Bit 1024 in aggregateChildKindSet says whether any node in this chain carries the
            // searched kind. If it is missing, the whole chain is skipped and only the node's
            // children are pushed.
            if ((node.aggregateChildKindSet & 1024) == 0) {
                NodeChainAccess.addChildren(mutableVector, node);
            } else {
                // Walks the child chain until the first node whose own kindSet has bit 1024. Only
                // that node is examined, and the break at the end stops the chain walk.
                while (node != null) {
                    if ((node.kindSet & 1024) != 0) {
                        ModifierNodeBase current = node;
                        NodeVector pending = null;
                        // Unwraps delegation. current is examined, and extra candidates wait in
                        // pending until current runs out.
                        while (current != null) {
                            if (current instanceof androidx.compose.ui.focus.d) {
                                androidx.compose.ui.focus.d focusTargetNode = (androidx.compose.ui.focus.d) current;
                                if (focusTargetNode.node.isAttached) {
                                    // Attached targets whose A1() ordinal is 0, 1 or 2 are
                                    // returned. Ordinal 3 drops through, and the search goes on
                                    // with the next pending candidate.
                                    switch (focusTargetNode.A1().ordinal()) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            return focusTargetNode;
                                        case 3:
                                            break;
                                        default:
                                            Errors.noWhenBranchMatched();
                                            return null;
                                    }
                                }
                            } else if ((current.kindSet & 1024) != 0 && current instanceof DelegatingNode) {
                                // Counts delegates that carry bit 1024. With exactly one, current
                                // simply becomes that delegate. With two or more, all of them, the
                                // first included, are moved onto pending.
                                int count = 0;
                                ModifierNodeBase delegate = ((DelegatingNode) current).delegate;
                                while (delegate != null) {
                                    if ((delegate.kindSet & 1024) != 0) {
                                        count++;
                                        if (count == 1) {
                                            current = delegate;
                                        } else {
                                            // pending is created only when a second matching
                                            // delegate shows up, so single-delegate chains never
                                            // allocate.
                                            if (pending == null) {
                                                pending = new NodeVector(new ModifierNodeBase[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                // A single matching delegate is examined right away in place of
                                // the delegating node, without a trip through pending.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending candidate. When none is left, current becomes
                            // null and this chain is done.
                            current = NodeChainAccess.pop(pending);
                        }
                        break;
                    }
                    node = node.child;
                }
            }
        }
        return null;
    }

    /**
     * Halves both floats packed in one long, x in the high 32 bits and y in the low 32 bits. For
     * example, (10, 4) becomes (5, 2).
     */
    public static final long halve(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
        long xBits = Float.floatToRawIntBits(x);
        // y's bits are masked to 32 bits before the OR. Without the mask, a negative y would
        // sign-extend into the high half and overwrite x.
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    /**
     * Builds the 24×24 refresh vector on the first call and hands back the cached instance on
     * every later call.
     */
    public static final FloatingBallState2 getRefreshIcon() {
        FloatingBallState2 floatingBallState2 = refreshIconCache;
        if (floatingBallState2 != null) {
            return floatingBallState2;
        }

        // The path below is one black-filled outline made of an arc body and an arrow head.
        // Changing any coordinate changes the cached icon for every caller.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = DefaultValues.DEFAULT_VALUE;
        SolidBrush solidBrush = new SolidBrush(Color2.BLACK);
        PathCommandBuilder pathCommandBuilder = PathCommands.startAt(17.65f, 6.35f);
        pathCommandBuilder.addCubicTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
        pathCommandBuilder.addRelativeCubicTo(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
        pathCommandBuilder.addRelativeQuadTo(3.57f, 8.0f, 7.99f, 8.0f);
        pathCommandBuilder.addRelativeCubicTo(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
        pathCommandBuilder.addVerticalLine(-2.08f);
        pathCommandBuilder.addRelativeCubicTo(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
        pathCommandBuilder.addRelativeCubicTo(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        pathCommandBuilder.addRelativeQuadTo(2.69f, -6.0f, 6.0f, -6.0f);
        pathCommandBuilder.addRelativeCubicTo(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
        pathCommandBuilder.addLineTo(13.0f, 11.0f);
        pathCommandBuilder.addVerticalLine(7.0f);
        pathCommandBuilder.addRelativeHorizontal(4.0f);
        pathCommandBuilder.addRelativeLineTo(-2.35f, 2.35f);
        pathCommandBuilder.addEnd();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathCommandBuilder.commands, 0, solidBrush);

        FloatingBallState2 build = imageVectorBuilder.build();
        // Stores the result so the path is built only once per process, unless two calls race here
        // before the field is set.
        refreshIconCache = build;
        return build;
    }

    /**
     * Returns the nested Bundle stored under key str, and passes an explanatory message to
     * Errors.fail when there is none.
     */
    public static final Bundle getRequiredBundle(String str, Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        Errors.fail(Strings.concat("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        // Reached only if Errors.fail returns normally. The caller then gets null.
        return null;
    }

    /**
     * A member counts as accessible unless one of its present parts reports isAccessible() false.
     * Parts that are absent (null) are not held against it.
     */
    public static final boolean isAccessibleMember(ReflectMember member) {
        // Mutable members also have their setter checked. Other members have only their field and
        // getter checked.
        if (member instanceof ReflectMutableMember) {
            AccessibleObject field = EnumDescriptorFactory.fieldOf(member);
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = EnumDescriptorFactory.methodOf(member.getter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
            AccessibleObject setter = EnumDescriptorFactory.methodOf(((ReflectMutableMember) member).setter());
            if (setter != null ? !setter.isAccessible() : false) {
                return false;
            }
        } else {
            AccessibleObject field = EnumDescriptorFactory.fieldOf(member);
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = EnumDescriptorFactory.methodOf(member.getter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
        }
        return true;
    }

    /**
     * False when the node has no coordinator. Otherwise its C value must be non-null and pass both
     * J() and I().
     */
    public static final boolean isLayoutAttached(androidx.compose.ui.focus.d dVar) {
        androidx.compose.ui.node.n coordinator = dVar.coordinator;
        if (coordinator == null) {
            return false;
        }
        androidx.compose.ui.node.i layoutNode = coordinator.C;
        return layoutNode != null && layoutNode.J() && layoutNode.I();
    }

    /**
     * Returns true when the drag delta does not point in the positive direction once reversal is
     * applied.
     */
    public static final boolean isDragBlocked(DragState state, float f) {
        state.scrollConfig();
        // Example: f = 5 on a reversed state becomes -5, so the result is true. NaN also gives
        // true, because NaN > 0 is false.
        float offset = state.isReversed() ? -f : f;
        return !(offset > 0.0f);
    }

    /**
     * Adapts function into a FunctionAdapter and pairs it with function1, after
     * MiscUtils.checkFunctionArity has been run on function1 with arity 1.
     */
    public final static FunctionPair wrapSuspendFunction(Function2 function, Function1 function1) {
        FunctionAdapter adapter = new FunctionAdapter(function, 0, (byte) 0);
        MiscUtils.checkFunctionArity(1, function1);
        return new FunctionPair(adapter, function1);
    }

    /**
     * Combines two Direction values. If t2 is the middle value (ON), t1 decides the result;
     * otherwise t2 wins. So (AFTER, ON) gives AFTER and (AFTER, BEFORE) gives BEFORE.
     */
    public static final Direction resolveDirection(Direction t1, Direction t2) {
        // Ordinal 1 is handled first because only that case has to look at t1.
        switch (t2.ordinal()) {
            case 1:
                switch (t1.ordinal()) {
                    case 0:
                        return Direction.BEFORE;
                    case 1:
                        return Direction.ON;
                    case 2:
                        return Direction.AFTER;
                    default:
                        Errors.noWhenBranchMatched();
                        return null;
                }
            case 0:
                return Direction.BEFORE;
            case 2:
                return Direction.AFTER;
            default:
                Errors.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Splits on '|' characters not directly preceded by a backslash. The backslash stays in the
     * output, so "a\\|b|c" gives ["a\\|b", "c"].
     */
    public static ArrayList splitUnescapedPipes(CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        int length = charSequence.length();
        int start = 0;

        for (int index = 0; index < length; index++) {
            if (charSequence.charAt(index) == '|') {
                int previous = index - 1;
                // For a pipe at index 0, previous is clamped to 0, which is the pipe itself, so it
                // always splits and yields a leading "".
                if (previous < 0) {
                    previous = 0;
                }

                // A pipe preceded by a backslash is escaped and does not split.
                if (charSequence.charAt(previous) != '\\') {
                    arrayList.add(charSequence.subSequence(start, index).toString());
                    start = index + 1;
                }
            }
        }

        // The final segment is always added, so "" gives [""] and "a|" gives ["a", ""].
        arrayList.add(charSequence.subSequence(start, charSequence.length()).toString());
        return arrayList;
    }

    /**
     * Reads the Resources object that the composition provides and resolves a plain string, so the
     * text follows the composition's configuration.
     */
    public static final String getStringRes(int resId, UiComposer composer) {
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.c);
        return resources.getString(resId);
    }

    /**
     * Same lookup as getStringRes, but with format arguments. A copy of args is handed over as the
     * varargs array.
     */
    public static final String getFormattedString(int formatResId, Object[] args, UiComposer composer) {
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.c);
        return resources.getString(formatResId, Arrays.copyOf(args, args.length));
    }

    // Pops every copy of the heap's top value and returns that value.
    public static final int sortIntList(IntArrayList heap) {
        // Keeps removing the root while it equals top. Every duplicate of the maximum goes in one
        // call, and the rest of the heap stays ordered.
        int size = heap.size;
        int top = heap.get(0);
        while (heap.size != 0 && heap.get(0) == top) {
            int currentSize = heap.size;
            if (currentSize == 0) {
                PreconditionKt.fail("IntList is empty.");
                return 0;
            }
            // Standard pop: the last element moves into the root slot and the tail slot is
            // removed, then the new root sinks down.
            int[] content = heap.content;
            currentSize--;
            heap.set(0, content[currentSize]);
            heap.removeAt(heap.size - 1);
            int newSize = heap.size;
            int half = newSize >>> 1;
            int index = 0;
            // Only indices below half have a left child, so the sift stops at the leaves.
            while (index < half) {
                int value = heap.get(index);
                // Children of index i sit at 2i+1 (left) and 2i+2 (right). right is computed first
                // so the bounds check can tell whether it exists.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                // When both children exist, the larger one is swapped up. A right child equal to
                // the left one falls through to the left branch.
                if (right < newSize) {
                    int rightValue = heap.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            heap.set(index, rightValue);
                            heap.set(right, value);
                            index = right;
                            continue;
                        }
                        break;
                    }
                }
                // Example: [9, 9, 4] pops once to [9, 4], then again to [4], and 9 is returned.
                if (leftValue <= value) {
                    break;
                }
                heap.set(index, leftValue);
                heap.set(left, value);
                index = left;
            }
        }
        return top;
    }

    /**
     * mask is a default-argument bitmask. Bit 1 forces uiOnly to false, bit 2 turns
     * allowFlexibleTypes off, and bit 4 drops excludeFromInheritance.
     */
    public static UsageOptions createUsageOptions(TypeUsage typeUsage, boolean uiOnly, TypeParameterRef excludeFromInheritance, int mask) {
        if ((mask & 1) != 0) {
            uiOnly = false;
        }
        // allowFlexibleTypes has no parameter of its own. It is true unless bit 2 is set in mask.
        boolean allowFlexibleTypes = (mask & 2) == 0;
        if ((mask & 4) != 0) {
            excludeFromInheritance = null;
        }

        // A non-null parameter becomes a one-element set, and null stays null rather than becoming
        // an empty set.
        Set setOf = excludeFromInheritance != null
                ? SetFactory.setOf(excludeFromInheritance)
                : null;
        return new UsageOptions(typeUsage, allowFlexibleTypes, uiOnly, setOf, 34);
    }

    /**
     * Wraps inputStream in a StreamSource and builds the ktor b channel from it together with
     * GlobalStyle.INSTANCE.
     */
    public static io.ktor.utils.io.jvm.javaio.b toByteReadChannel(InputStream inputStream, BufferPool pool) {
        Dispatcher dispatcher = DispatcherDefaults.io;
        GlobalStyle globalStyle = GlobalStyle.INSTANCE;
        int bufferSize = BufferSizes.DEFAULT;
        StreamSource source = new StreamSource(inputStream);
        return new io.ktor.utils.io.jvm.javaio.b(source, globalStyle);
    }

    /**
     * Maps input-type codes 0 to 25 to display names. Any other value, including negatives, maps
     * to "Invalid".
     */
    public static String getInputTypeName(int inputType) {
        switch (inputType) {
            case 0:
                return "Unspecified";
            case 1:
                return "Text";
            case 2:
                return "Ascii";
            case 3:
                return "Number";
            case 4:
                return "Phone";
            case 5:
                return "Uri";
            case 6:
                return "Email";
            case 7:
                return "Password";
            case 8:
                return "NumberPassword";
            case 9:
                return "Decimal";
            case 10:
                return "PasswordVisible";
            case 11:
                return "PostalAddress";
            case 12:
                return "PersonName";
            case 13:
                return "EmailSubject";
            case 14:
                return "ShortMessage";
            case 15:
                return "LongMessage";
            case 16:
                return "Filter";
            case 17:
                return "Phonetic";
            case 18:
                return "DateTime";
            case 19:
                return "Date";
            case 20:
                return "Time";
            case 21:
                return "NumberSigned";
            case 22:
                return "DecimalSigned";
            case 23:
                return "DecimalPassword";
            case 24:
                return "NumberPasswordSigned";
            case 25:
                return "DecimalPasswordSigned";
            default:
                return "Invalid";
        }
    }

    /**
     * Thin restartable wrapper that forwards rule and function0 to
     * ContentScreens.ExecutionRuleDetailContent.
     */
    public static final void ContentSection(ExecutionRule rule, Function0 function0, UiComposer composer, int changed) {
        composer.startRestartGroup(775346003);
        int dirty;
        // Bits 0x6 of changed give the caller's verdict on rule. Only when they are zero does the
        // composer compare rule itself, using changedInstance if bit 8 is set and changed
        // otherwise, and it records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(rule) : composer.changedInstance(rule)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // function0 uses bits 0x30 the same way, recording 32 for changed or 16 for same.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(function0) ? 32 : 16;
        }
        // (dirty & 19) == 18 means both parameters are known unchanged and bit 0 is clear, and
        // only then may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // dirty & 126 passes on just the two parameters' bit fields.
            ContentScreens.ExecutionRuleDetailContent(rule, function0, composer, dirty & 126);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart lambda gets the caller's original changed value, so a recomposition starts
        // from the same flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ExecutionRuleLambda(rule, function0, changed, 1);
        }
    }

    // Shifts a range to account for the removal of another range.
    public static final long intersectRange(long range, long removed) {
        // Ranges are half-open [start, end) packed in a long, and the result is packed the same
        // way through ComposeUtilsKt.packRange.
        int start = TextRanges.start(range);
        int end = TextRanges.end(range);
        int removedStart = TextRanges.start(removed);
        int rangeEnd = TextRanges.end(range);
        int length;
        // Overlap test: removed starts before the range ends and the range starts before removed
        // ends. Ranges that only touch take the non-overlap branch below.
        if ((removedStart < rangeEnd) & (TextRanges.start(range) < TextRanges.end(removed))) {
            // A range lying fully inside removed collapses to an empty range at removed's start.
            // For example, [3,4) with [0,10) removed becomes [0,0).
            if ((TextRanges.start(removed) <= TextRanges.start(range)) & (TextRanges.end(range) <= TextRanges.end(removed))) {
                start = TextRanges.start(removed);
                end = start;
            } else if ((TextRanges.start(range) <= TextRanges.start(removed)) & (TextRanges.end(removed) <= TextRanges.end(range))) {
                // removed lies inside the range, so only the end shrinks. For example, [10,20)
                // minus [12,15) gives [10,17).
                length = TextRanges.length(removed);
                end -= length;
            } else {
                int otherStart = TextRanges.start(removed);
                // If removed starts after the range start, it overlaps the tail and the range ends
                // where removed begins: [10,20) minus [15,25) gives [10,15).
                if (start >= TextRanges.end(removed) || otherStart > start) {
                    end = TextRanges.start(removed);
                } else {
                    start = TextRanges.start(removed);
                    length = TextRanges.length(removed);
                    end -= length;
                }
            }
        } else if (end > TextRanges.start(removed)) {
            // The range lies wholly after removed, so both ends move left by its length: [10,20)
            // minus [2,5) gives [7,17). Ranges before removed stay as they are.
            start -= TextRanges.length(removed);
            length = TextRanges.length(removed);
            end -= length;
        }
        return ComposeUtilsKt.packRange(start, end);
    }

    /**
     * Lays out a block's children in a column with vertical spacing. Nested list children are
     * rendered by calling RenderList again.
     */
    public static final void RenderList(String text, ContentBlock block, HashKey style, UiComposer composer, int changed) {
        composer.startRestartGroup(925655087);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(block) ? 32 : 16;
        }
        // The three parameters take bits 0xe, 0x70 and 0x380. 0x93 against 146 checks that all
        // three are known unchanged and bit 0 is clear before skipping.
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changed(style) ? 256 : 128) : dirty;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            composer.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, the defaults section
            // is skipped.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            long styleColor = style.color();
            TextStyleSpec textStyle = style.textStyle;
            ParagraphSpec paragraph = style.paragraph;
            long color;
            // The style's own color is used unless style.color() equals 16L, in which case
            // MotionSpecs.localContentColor is read. The two branches use different group keys so
            // the composer can tell them apart.
            if (styleColor != 16L) {
                composer.startReplaceGroup(-1794126440);
                composer.end(false);
                color = style.color();
            } else {
                composer.startReplaceGroup(-1794093053);
                color = ((ColorValue) composer.consume(MotionSpecs.localContentColor)).value;
                composer.end(false);
            }
            composer.consume(MotionSpecs.localColors);
            CompositionLocalKey metricsLocal = MotionSpecs.localBlockMetrics;
            Spacing contentPadding = ((BlockMetrics) composer.consume(metricsLocal)).contentPadding;
            Spacing blockSpacing = ((BlockMetrics) composer.consume(metricsLocal)).blockSpacing;
            float spacingBefore = blockSpacing.before;
            float spacingAfter = blockSpacing.after;
            BorderShape border = ((BlockMetrics) composer.consume(metricsLocal)).border;
            LinkStyle linkStyle = (LinkStyle) composer.consume(MotionSpecs.localLinkStyle);
            UriOpener uriOpener = (UriOpener) composer.consume(MotionSpecs.localUriOpener);
            boolean openerChanged = composer.changed(uriOpener);
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            // The semantics lambda is rebuilt only when the uriOpener instance changes or the slot
            // is still empty. Otherwise the remembered one is reused, which keeps the modifier
            // stable.
            if (openerChanged || remembered == empty) {
                remembered = new SemanticsLambda(3, uriOpener);
                composer.updateRememberedValue(remembered);
            }
            Function1 semanticsBlock = (Function1) remembered;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier semantics = SemanticsModifiers.semantics(modifier, false, semanticsBlock);
            // The draw-behind lambda depends on the constant 2.0F, border and color, and it is
            // rebuilt whenever any of them changes.
            boolean drawChanged = composer.changedFloat(2.0F) | composer.changed(border) | composer.changedLong(color);
            Object rememberedDraw = composer.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new DrawLambda(border, color, 3);
                composer.updateRememberedValue(rememberedDraw);
            }
            // drawBehind is applied before padding, so the border is drawn around the full column
            // and the content sits inside contentPadding.
            UiModifier columnModifier = PaddingModifiers.padding(DrawModifiers.drawBehind(semantics, (Function1) rememberedDraw), contentPadding);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, LifecycleOwnerDefault.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, columnModifier);
            Function0 factory = androidx.compose.ui.node.d.b;
            // The column node is emitted by hand: it is created while inserting and reused on
            // recomposition, then measure policy, locals, compound hash and modifier are set.
            // end(true) at the bottom closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdater.update(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
            ScrollDelegate density = (ScrollDelegate) composer.consume(androidx.compose.ui.platform.p.h);
            long lineHeight = paragraph.lineHeight;
            float paragraphGap;
            // The gap for blank lines comes from the paragraph's lineHeight when bits 32 to 39 of
            // that value equal 1, otherwise from the text fontSize under the same test, and
            // failing both it is spacingBefore plus spacingAfter.
            if ((lineHeight & 0xFF00000000L) == 0x100000000L) {
                paragraphGap = density.toPx(lineHeight);
            } else {
                long fontSize = textStyle.fontSize;
                paragraphGap = (0xFF00000000L & fontSize) == 0x100000000L ? density.toPx(fontSize) : spacingAfter + spacingBefore;
            }
            composer.startReplaceGroup(-1311302828);
            // nestedBefore records whether the previous child was a nested list. Spacing rules
            // depend on it so that no gap is doubled next to nested lists.
            Iterator iterator = block.children().iterator();
            int nestedBefore = 0;
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards the index counter against int overflow before it is used.
                if (index < 0) {
                    ColorListUtils.throwIndexOverflow();
                    throw null;
                }
                ContentBlock child = (ContentBlock) next;
                int key = child.key;
                NodeType nodeType = child.type;
                // Each child sits in a movable group keyed by child.key, so reordering children
                // moves their composition state with them rather than mixing it up.
                composer.startMovableGroup(-545951211, key);
                if (FormatSizeIcons.areEqual(nodeType, MathUtils.LIST_BLOCK)) {
                    composer.startReplaceGroup(255444978);
                    // A spacingAfter gap goes in front of a nested list, except when it is the
                    // first child or follows another nested list.
                    if (nestedBefore == 0 && index != 0) {
                        composer.startReplaceGroup(-545944574);
                        Box(composer, SizeModifiers.height(modifier, spacingAfter));
                    } else {
                        composer.startReplaceGroup(255648896);
                    }
                    composer.end(false);
                    // dirty2 & 0x38e keeps the text and style bits but drops the block bits,
                    // because a different block, the child, is passed in.
                    RenderList(text, child, style, composer, dirty2 & 0x38e);
                    composer.end(false);
                    nestedBefore = 1;
                } else if (FormatSizeIcons.areEqual(nodeType, UiDefaults.BLANK_LINE)) {
                    // A blank-line child becomes a spacer of paragraphGap height and leaves
                    // nestedBefore unchanged.
                    composer.startReplaceGroup(255828262);
                    Box(composer, SizeModifiers.height(modifier, paragraphGap));
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(255942435);
                    // A non-list child gets a spacingBefore gap only when it is first or follows a
                    // nested list. Example for [para, para, list, para]: gap, none, spacingAfter
                    // before the list, gap, plus a final spacingAfter.
                    if (index != 0 && nestedBefore == 0) {
                        composer.startReplaceGroup(256134976);
                    } else {
                        composer.startReplaceGroup(-545928801);
                        Box(composer, SizeModifiers.height(modifier, spacingBefore));
                    }
                    composer.end(false);
                    AppUtils.renderNodeIcon(child, linkStyle, text, false, composer, dirty2 << 6 & 0x380 | 0xc00, 0);
                    // The last child, when it is not a list, also gets a trailing spacingAfter
                    // spacer.
                    if (index == ColorListUtils.lastIndexOfList(block.children())) {
                        composer.startReplaceGroup(-545913950);
                        Box(composer, SizeModifiers.height(modifier, spacingAfter));
                    } else {
                        composer.startReplaceGroup(256598240);
                    }
                    composer.end(false);
                    composer.end(false);
                    nestedBefore = 0;
                }
                composer.end(false);
                index = nextIndex;
            }
            // Closes the children replace group. end(true) on the next line closes the column node
            // opened by startReusableNode.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original arguments and changed, so the composer can
            // re-run this exact call.
            scope.updateBlock = new IndexedRestartLambda(text, block, style, changed, 10);
        }
    }

    /**
     * Restartable wrapper, like ContentSection, that forwards rule and function0 to
     * ContentScreens.MaskingRuleDetailContent.
     */
    public static final void ShowBanner(MaskingRule rule, Function0 function0, UiComposer composer, int changed) {
        composer.startRestartGroup(-1885321615);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(rule) : composer.changedInstance(rule)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(function0) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ContentScreens.MaskingRuleDetailContent(rule, function0, composer, dirty & 126);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MaskingRuleLambda(rule, function0, changed, 1);
        }
    }

    /**
     * Onboarding preferences screen: a settings form scaffold with confirm and skip actions, plus
     * an input dialog for adding a rule, all driven by state and reporting through function1.
     */
    public static final void OnboardingPage(OnboardPreferencesState state, Function1 function1, UiComposer composer, int changed) {
        // busy is read before the group starts and disables both the confirm and the skip action.
        boolean busy = state.busy;
        composer.startRestartGroup(2044094220);
        // state is always compared with changedInstance, whatever the caller's bits for it say.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(function1) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The action title switches to the "enter home" text once state.isDone() is true.
            String actionTitle = getStringRes(state.isDone() ? R.string.ui_onboard_done_enter_home
                    : R.string.ui_onboard_preferences_action_grant_all, composer);
            boolean stateChanged = composer.changedInstance(state);
            int actionFlags = dirty & 112;
            // actionFlags == 32 means function1 was found changed. The confirm lambda is also
            // rebuilt when the state instance changes, because it captures state.
            boolean confirmChanged = stateChanged | actionFlags == 32;
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            if (confirmChanged || remembered == empty) {
                remembered = new ConfirmLambda(state, 4, function1);
                composer.updateRememberedValue(remembered);
            }
            Function0 onConfirm = (Function0) remembered;
            boolean enabled = !busy;
            String skipLabel = getStringRes(R.string.ui_onboard_preferences_action_skip, composer);
            // The skip, dismiss, input and add lambdas capture only function1, so each is rebuilt
            // only when function1 changes. The rememberedValue calls must keep this order, because
            // remembered slots are matched by position.
            int skipChanged = actionFlags == 32 ? 1 : 0;
            Object rememberedSkip = composer.rememberedValue();
            if (skipChanged != 0 || rememberedSkip == empty) {
                rememberedSkip = new ActionLambda(10, function1);
                composer.updateRememberedValue(rememberedSkip);
            }
            SettingsComponentsKt.SettingsDetailFormScaffold(actionTitle, onConfirm, null, null, null, enabled, skipLabel, enabled,
                    (Function0) rememberedSkip, null, 0L, 0L, 0L, 0L,
                    MiscUtils.composableLambda(2082547636, new OnboardContentLambda(state, function1, 0), composer),
                    composer, 0, 1572864, 65052);
            boolean dialogVisible = state.ruleDialogVisible;
            String addTitle = getStringRes(R.string.ui_onboard_preferences_rule_add_title, composer);
            String addHint = getStringRes(R.string.ui_onboard_preferences_rule_add_hint, composer);
            String input = state.ruleInput;
            String placeholder = getStringRes(R.string.ui_onboard_preferences_rule_placeholder, composer);
            String confirmLabel = getStringRes(R.string.ui_onboard_preferences_rule_add_confirm, composer);
            // Confirming a new rule is allowed only when the current input is not blank.
            boolean canConfirm = !TextUtils.isBlank(state.ruleInput);
            int dismissChanged = actionFlags == 32 ? 1 : 0;
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged != 0 || rememberedDismiss == empty) {
                rememberedDismiss = new ActionLambda(11, function1);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            int inputChanged = actionFlags == 32 ? 1 : 0;
            Object rememberedInput = composer.rememberedValue();
            if (inputChanged != 0 || rememberedInput == empty) {
                rememberedInput = new InputLambda(8, function1);
                composer.updateRememberedValue(rememberedInput);
            }
            Function1 onInputChange = (Function1) rememberedInput;
            int addChanged = actionFlags == 32 ? 1 : 0;
            Object rememberedAdd = composer.rememberedValue();
            if (addChanged != 0 || rememberedAdd == empty) {
                rememberedAdd = new ActionLambda(12, function1);
                composer.updateRememberedValue(rememberedAdd);
            }
            DialogComposables.ZafiroInputDialog(dialogVisible, onDismiss, addTitle, input, onInputChange, placeholder, confirmLabel,
                    (Function0) rememberedAdd, null, addHint, null, null, canConfirm, false, false, 0, 0, false, composer, 0, 0, 257280);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestartLambda(changed, 18, state, function1);
        }
    }

    /**
     * Settings row with an icon, title, summary and switch. The composable lambdas build the
     * leading icon and the trailing switch.
     */
    public static final void ShowMessageCard(FloatingBallState2 icon, String title, String summary, boolean checked, boolean enabled, Function0 function0, UiComposer composer, int changed) {
        composer.startRestartGroup(-265841608);
        // Six parameters take three bits each, starting at 0x6 for icon up to 0x70000 for
        // function0. Each one is compared here, whatever changed says.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(summary) ? 256 : 128) | (composer.changedBoolean(checked) ? 2048 : 1024)
                | (composer.changedBoolean(enabled) ? 16384 : 8192) | (composer.changedInstance(function0) ? 131072 : 65536);
        // 0x12493 against 0x12492 checks that all six are known unchanged and bit 0 is clear
        // before skipping.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 0x12492)) {
            // Dirty bits are moved to where settingsSwitchItem expects them: title bits shift from
            // 0x70 to 0xe, summary stays at 0x380, enabled stays at 0xe000, and function0 shifts
            // from 0x70000 into the second flags as 0xe.
            AppUtils.settingsSwitchItem(title, null, summary, null, enabled, false, 0,
                    MiscUtils.composableLambda(-622541023, new IconLambda(icon), composer),
                    MiscUtils.composableLambda(1835882826, new SwitchLambda(checked), composer), function0, composer,
                    dirty >> 3 & 0xe | 0x36000000 | dirty & 0x380 | 0xe000 & dirty, dirty >> 15 & 0xe, 234);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MessageCardRestartLambda(icon, title, summary, checked, enabled, function0, changed);
        }
    }

    /**
     * Draws icon at 24 units, centered inside a 56-unit rounded, clipped box with the theme's
     * container background.
     */
    public static final void ShowIcon(FloatingBallState2 icon, UiComposer composer, int changed) {
        composer.startRestartGroup(-2010899318);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Alignment2D center = LifecycleOwnerDefault.CENTER;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // clip comes before background, so the container color fills only the rounded shape.
            UiModifier clipped = UiDefaults.clip(SizeModifiers.size(modifier, 56.0f), ShapeDefaults.ROUNDED);
            CompositionLocalKey themeLocal = BooleanDefaultHolder.themeLocal;
            UiModifier background = BackgroundModifiers.background(clipped, ((ThemeState) composer.consume(themeLocal)).colors.container, ShapeConstants.RECTANGLE);
            BoxMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, background);
            Function0 factory = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.set(composer, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdater.update(composer, androidx.compose.ui.node.d.h);
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
            long tint = ((ThemeState) composer.consume(themeLocal)).colors.onContainer;
            // The tint is the theme's onContainer color, which contrasts with the container
            // background.
            IconComposables.Icon(icon, null, SizeModifiers.size(modifier, 24.0f), tint, composer, dirty & 0xe | 0x1b0, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconLambda(icon, changed);
        }
    }

    /**
     * Draws a 1-unit horizontal line in the theme outline color at half alpha, with 12 units of
     * horizontal padding.
     */
    public static final void Divider(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1852137582);
        // changed | 6 marks the modifier parameter as unchanged, so skipping depends only on the
        // other bits.
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long lineColor = Color2.withAlpha(((ThemeState) composer.consume(BooleanDefaultHolder.themeLocal)).colors.outline, 0.5f);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            DividerComposables.HorizontalLine(PaddingModifiers.symmetricPadding(companion, 12.0f, 0.0f, 2), 1.0f, lineColor, composer, 48);
            // After the body has run, the restart lambda receives EmptyModifier.INSTANCE instead
            // of the argument.
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierRestartLambda(modifier, changed, 8);
        }
    }

    /**
     * Emits an empty layout node measured by SpacerMeasurePolicy. RenderList uses it for vertical
     * gaps by passing a height modifier.
     */
    public static final void Box(UiComposer composer, UiModifier modifier) {
        SpacerMeasurePolicy measurePolicy = SpacerMeasurePolicy.INSTANCE;
        int value = Long.hashCode(composer.compoundKeyHash);

        UiModifier c = androidx.compose.ui.b.c(composer, modifier);
        LocalMap propertyFetcher = composer.currentCompositionLocalMap();

        Function0 updater = androidx.compose.ui.node.d.b;
        // The node is created when the composer is inserting and reused otherwise. Each updater
        // then writes its value, and end(true) closes the node.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(updater);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f);
        NodeUpdater.set(composer, propertyFetcher, androidx.compose.ui.node.d.e);
        NodeUpdater.update(composer, androidx.compose.ui.node.d.h);
        NodeUpdater.set(composer, c, androidx.compose.ui.node.d.d);
        NodeUpdater.set(composer, value, androidx.compose.ui.node.d.g);

        composer.end(true);
    }

    /**
     * NaN counts as near zero. Otherwise |n| must be below 0.5, so 0.49 passes and -0.5 does not.
     */
    public static final boolean isNearZero(final float n) {
        return Float.isNaN(n) || Math.abs(n) < 0.5f;
    }

    // Adds a value to the max-heap unless it is already its first or last element.
    public static final void pushHeap(IntArrayList heap, int value) {
        // Only the root and the last slot are checked for duplicates, so a value equal to some
        // middle element is still added.
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }
        // Sift-up: parents smaller than value move down one level until value's slot is found, and
        // value is written once at the end.
        int index = heap.size;
        heap.add(value);
        int parent;
        for (; index > 0; index = parent) {
            // (index + 1) >>> 1 minus 1 is the parent of index. Pushing 7 onto [9, 5, 4] moves 5
            // down to index 3 and stops under 9, giving [9, 7, 4, 5].
            parent = (index + 1 >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }
            heap.set(index, parentValue);
        }
        heap.set(index, value);
    }

    /**
     * Returns the bounds relative to the immediate parent when there is one. Otherwise it returns
     * the node's own size from the origin.
     */
    public static final Bounds getRectInRoot(LayoutCoords coords) {
        LayoutCoords parent = coords.parentCoordinates();
        if (parent != null) {
            return parent.boundsOf(coords, true);
        }
        // size() packs width in the high 32 bits and height in the low 32 bits as integers.
        return new Bounds(0.0f, 0.0f, (int) (coords.size() >> 32), (int) (coords.size() & 0xffffffffL));
    }

    /**
     * Finds the box that coords' bounds cover in the root's transformed space, optionally clamped
     * to the root's size first.
     */
    public static final Bounds getBoundingBox(LayoutCoords coords, boolean clip) {
        LayoutCoords rootNode = findRootNode(coords);
        float rootWidth = (int) (rootNode.size() >> 32);
        float rootHeight = (int) (rootNode.size() & 0xffffffffL);
        Bounds bounds = rootNode.boundsOf(coords, clip);
        float left = bounds.left;
        // With clip set, each edge is clamped into [0, rootWidth] or [0, rootHeight]. Left -10 and
        // right 50 in a root 40 wide become 0 and 40.
        if (clip) {
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.top;
        if (clip) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.right;
        if (clip) {
            if (right < 0.0f) {
                right = 0.0f;
            }
            right = !(right > rootWidth) ? right : rootWidth;
        }
        float bottom = bounds.bottom;
        if (clip) {
            float clamped = 0.0f;
            if (!(bottom < 0.0f)) {
                clamped = bottom;
            }
            bottom = !(clamped > rootHeight) ? clamped : rootHeight;
        }
        // A zero-width or zero-height box gives Bounds.ZERO. This check runs whether or not clip
        // is set.
        if (left == right || top == bottom) {
            return Bounds.ZERO;
        }
        // All four corners go through transform, because a rotation or skew can move any corner to
        // an extreme. The result is the axis-aligned hull of the four points.
        long topLeft = rootNode.transform((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = rootNode.transform((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = rootNode.transform((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = rootNode.transform(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float x1 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x2 = Float.intBitsToFloat((int) (topRight >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x4 = Float.intBitsToFloat((int) (bottomRight >> 32));
        float min = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        float max = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        float y1 = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float y4 = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float min2 = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        float max2 = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
        return new Bounds(min, min2, max, max2);
    }

    /**
     * Builds per-selectable spans for a selection that may cover several items in list. function1
     * maps an item to its id, function3 builds start or end spans, and function2 builds spans for
     * items in between.
     */
    public static final SpanMap buildSpans(TextRange2 textRange2, List list, Function1 function1, Function2 function2, Function4 function3) {
        long startId = textRange2.start.selectableId;
        TextPosition end = textRange2.end;
        long endId = end.selectableId;
        // When the selection starts and ends in the same selectable, textRange2 is stored
        // unchanged under that one id.
        if (startId == endId) {
            SpanMap empty = SpanMaps.EMPTY;
            SpanMap spans = new SpanMap();
            spans.put(startId, textRange2);
            return spans;
        }
        // Linear searches for the list positions of the start and end ids. Each becomes -1 if no
        // item has that id.
        Iterator iterator = list.iterator();
        boolean reversed = false;
        int startIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                startIndex = -1;
                break;
            }
            if (((Number) function1.invoke(iterator.next())).longValue() == startId) {
                break;
            }
            startIndex++;
        }
        Iterator iterator2 = list.iterator();
        int endIndex = 0;
        while (true) {
            if (!iterator2.hasNext()) {
                endIndex = -1;
                break;
            }
            if (((Number) function1.invoke(iterator2.next())).longValue() == endId) {
                break;
            }
            endIndex++;
        }
        // If either id is missing from list, the result is SpanMaps.EMPTY.
        if (startIndex != -1 && endIndex != -1) {
            int min = Math.min(startIndex, endIndex);
            int max = Math.max(startIndex, endIndex);
            // reversed is true when the selection's start item comes after its end item in list.
            // It is passed to every span builder.
            if (startIndex > endIndex) {
                reversed = true;
            }
            SpanMap empty = SpanMaps.EMPTY;
            SpanMap spans = new SpanMap();
            if (min <= max) {
                while (true) {
                    // Visits positions min through max inclusive. Example: ids [a, b, c, d] with
                    // start c and end a give a as the end span, b in between and c as the start
                    // span, all marked reversed.
                    Object item = list.get(min);
                    long id = ((Number) function1.invoke(item)).longValue();
                    TextRange2 span;
                    if (id == startId) {
                        span = (TextRange2) function3.invoke(item, Boolean.TRUE, textRange2.start.offset, reversed);
                    } else if (id == endId) {
                        span = (TextRange2) function3.invoke(item, Boolean.FALSE, end.offset, reversed);
                    } else {
                        span = (TextRange2) function2.invoke(item, reversed);
                    }
                    // Builders may return null, and such items are left out of the map.
                    if (span != null) {
                        spans.put(id, span);
                    }
                    if (min == max) {
                        return spans;
                    }
                    min++;
                }
            }
            return spans;
        }
        return SpanMaps.EMPTY;
    }

    /**
     * The viewport length along the scroll axis: the width (high 32 bits) when horizontal, the
     * height (low 32 bits) otherwise.
     */
    public static final float getViewportSize(DragState state) {
        if (state.scrollConfig().orientation == Orientation.Horizontal) {
            return Float.intBitsToFloat((int) (state.containerSize() >> 32));
        }
        return Float.intBitsToFloat((int) (state.containerSize() & 0xffffffffL));
    }

    /**
     * Takes the n-th entry of list, strips the optional prefix s2 and suffix s3, and returns it as
     * a match under key s. A missing entry or a failed prefix or suffix check falls back to
     * emptySuggestion.
     */
    public static final ConstantTable createSuggestion(List list, int n, String s, String s2, String s3, boolean b) {
        // An out-of-range n passes null to emptySuggestion, which tells it apart from an empty
        // entry.
        if (n >= list.size()) {
            return emptySuggestion(null, b);
        }
        String s4 = (String) list.get(n);
        if (s4.length() == 0) {
            return emptySuggestion(s4, b);
        }
        String s5;
        if (s2 == null) {
            s5 = s4;
        } else {
            // If the prefix check fails, the entry itself, not null, goes to emptySuggestion.
            if (!NumberParser.startsWith(s4, s2, false)) {
                return emptySuggestion(s4, b);
            }
            s5 = TextUtils.drop(s2.length(), s4);
        }
        // The suffix is checked against the entry after the prefix has been removed, so with "id:"
        // and ";" the entry "id:42;" yields "42".
        if (s3 != null) {
            if (!NumberParser.endsWith(s5, s3, false)) {
                return emptySuggestion(s4, b);
            }
            s5 = TextUtils.dropLast(s3.length(), s5);
        }
        MatchedValue matched = new MatchedValue(s, ColorListUtils.singletonListOf(s5));
        // A match that needed a non-empty prefix or suffix scores 0.9, and a bare entry scores
        // 0.8.
        return new SuccessResult2(s2 != null && s2.length() != 0 || s3 != null && s3.length() != 0 ? 0.9 : 0.8, matched, 1);
    }

    /**
     * Fallback result: zeroDelay when b is false. With b true, an empty string gets a
     * SuccessResult2 scored 0.2, and null or any other string gets lowEnergy.
     */
    public static final ConstantTable emptySuggestion(String s, boolean b) {
        if (!b) {
            return ConstantTable.zeroDelay;
        }
        if (s == null) {
            return ConstantTable.lowEnergy;
        }
        if (s.length() == 0) {
            return new SuccessResult2(0.2, 1, 2);
        }
        return ConstantTable.lowEnergy;
    }

    /**
     * Asks the node's owner for its focus owner and returns the i() result only if it is non-null
     * and attached.
     */
    public static final androidx.compose.ui.focus.d getActiveFocusTarget(androidx.compose.ui.focus.d d) {
        androidx.compose.ui.focus.d active = ((androidx.compose.ui.focus.c) ((androidx.compose.ui.platform.c) NodeChainAccess.requireOwner(d))
                .getFocusOwner()).i();
        if (active != null && active.isAttached) {
            return active;
        }
        return null;
    }

    /**
     * Climbs parentCoordinates to the top. If that top is an n coordinator, it then follows its F
     * links to the last one and returns that.
     */
    public static final LayoutCoords findRootNode(LayoutCoords coords) {
        LayoutCoords parent = coords.parentCoordinates();
        LayoutCoords root;
        // root trails coords by one step, so when coords becomes null, root holds the last
        // non-null ancestor.
        while (true) {
            root = coords;
            coords = parent;
            if (coords == null) {
                break;
            }
            parent = coords.parentCoordinates();
        }
        androidx.compose.ui.node.n coordinator;
        if (root instanceof androidx.compose.ui.node.n) {
            coordinator = (androidx.compose.ui.node.n) root;
        } else {
            coordinator = null;
        }
        if (coordinator == null) {
            return root;
        }
        // Follows F until it is null and returns the last non-null coordinator.
        androidx.compose.ui.node.n wrapped = coordinator.F;
        while (true) {
            androidx.compose.ui.node.n current = coordinator;
            coordinator = wrapped;
            if (coordinator == null) {
                return current;
            }
            wrapped = coordinator.F;
        }
    }

    /**
     * Merges the values of every source into one HashSet, with duplicates collapsing. An empty
     * iterable gives an empty set.
     */
    public static final HashSet flattenToSet(Iterable iterable) {
        HashSet set = new HashSet();
        for (ValueSource source : (Iterable<ValueSource>) iterable) {
            Iterable values = (Iterable) source.values();
            // Any source whose values are null makes the whole result null, even after other
            // values have been added.
            if (values == null) {
                return null;
            }
            MutableCollections.addAll(set, values);
        }
        return set;
    }

    /**
     * Returns Bounds.ZERO unless the node is attached, has a coordinator and sits under an
     * attached root. Only then is y1 called with that root.
     */
    public static final Bounds getFocusedBounds(androidx.compose.ui.focus.d d) {
        if (d.isAttached) {
            androidx.compose.ui.node.n coordinator = d.coordinator;
            if (coordinator != null) {
                LayoutCoords root = findRootNode(coordinator);
                // A detached root is treated like a missing one and leads to Bounds.ZERO.
                if (!root.isAttached()) {
                    root = null;
                }
                if (root != null) {
                    return d.y1(root);
                }
            }
        }
        return Bounds.ZERO;
    }
}
