/*
 * Packs many two-argument callbacks into one Function2: kind selects a switch branch, which casts
 * captured and both arguments to the types it expects and runs only that branch. The branches
 * cover a text context menu, composable rendering, ordering of laid-out items, change
 * notification, view-model intents, delimiter search and packed layout offsets. A kind that does
 * not match the captured or argument types fails with ClassCastException at the cast. Most
 * branches return g46.a; the others return a u34.R result, a Pair or null, a String, or an f52.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.unit.LayoutDirection;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.app.ui.content.ContentComposables;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    /**
     * Chooses the switch branch in invoke; any kind outside 0 to 16 falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the receiver for each branch; each branch casts it to its own type, so it must match
     * kind.
     */
    public final Object captured;

    public DispatchLambda2(int arity, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public DispatchLambda2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                androidx.compose.foundation.text.selection.i manager = (androidx.compose.foundation.text.selection.i) captured;
                qn5 menuScope = (qn5) first;
                Context context = (Context) second;
                // h() may return null, in which case vz3.a receives null for both text and range.
                Pair pair = manager.h();
                ue text = pair != null ? (ue) pair.getFirst() : null;
                mq5 range = null;
                if (pair != null) {
                    range = (mq5) pair.getSecond();
                }
                // The same context goes to vz3.a and is also captured by the is3 callback,
                // together with manager.
                vz3.a(menuScope, context, false, text, range, manager.C, new is3(manager, 9, context));
                return g46.a;
            }
            case 1: {
                ArrayList list = (ArrayList) captured;
                po1 composer = (po1) first;
                // Passes updateChangedFlags(1) as the changed-flags argument, as branches 6, 12
                // and the default branch also do.
                ComposeUtils4.optionList(list, composer, ValueHelper.updateChangedFlags(1));
                return g46.a;
            }
            case 2: {
                uk2 root = (uk2) captured;
                yg3 firstItem = (yg3) first;
                yg3 secondItem = (yg3) second;
                // Orders two items by their bounds in root's space; an item whose c() is null is
                // treated as a zero rectangle at the origin.
                uk2 firstCoordinates = firstItem.c();
                uk2 secondCoordinates = secondItem.c();
                long secondOffset = 0L;
                long firstEnd;
                long firstOffset;
                if (firstCoordinates != null) {
                    // The packed result of root.W with a zero offset is read as float x bits in
                    // the high half and float y bits in the low half.
                    firstOffset = root.W(firstCoordinates, 0L);
                    // The end corner adds the two ints packed in v(): the high int is added to x
                    // and the low int to y, and the sums are repacked the same way.
                    float x = Float.intBitsToFloat((int) (firstOffset >> 32)) + (int) (firstCoordinates.v() >> 32);
                    float y = Float.intBitsToFloat((int) (firstOffset & 0xffffffffL)) + (int) (firstCoordinates.v() & 0xffffffffL);
                    long xBits = Float.floatToRawIntBits(x);
                    // Masking the y bits stops a negative int from sign-extending into the x half
                    // of the long.
                    firstEnd = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                } else {
                    firstEnd = 0L;
                    firstOffset = 0L;
                }
                long secondEnd;
                if (secondCoordinates != null) {
                    secondOffset = root.W(secondCoordinates, 0L);
                    float x = Float.intBitsToFloat((int) (secondOffset >> 32)) + (int) (secondCoordinates.v() >> 32);
                    float y = Float.intBitsToFloat((int) (secondOffset & 0xffffffffL)) + (int) (secondCoordinates.v() & 0xffffffffL);
                    long xBits = Float.floatToRawIntBits(x);
                    secondEnd = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                } else {
                    secondEnd = 0L;
                }
                float firstBottom = Float.intBitsToFloat((int) (firstEnd & 0xffffffffL));
                float firstTop = Float.intBitsToFloat((int) (firstOffset & 0xffffffffL));
                float firstHeight = firstBottom - firstTop;
                float firstRight = Float.intBitsToFloat((int) (firstEnd >> 32));
                float firstLeft = Float.intBitsToFloat((int) (firstOffset >> 32));
                float firstWidth = firstRight - firstLeft;
                float secondBottom = Float.intBitsToFloat((int) (secondEnd & 0xffffffffL));
                float secondTop = Float.intBitsToFloat((int) (secondOffset & 0xffffffffL));
                float secondHeight = secondBottom - secondTop;
                float secondRight = Float.intBitsToFloat((int) (secondEnd >> 32));
                float secondLeft = Float.intBitsToFloat((int) (secondOffset >> 32));
                float secondWidth = secondRight - secondLeft;
                float top = Math.max(firstTop, secondTop);
                // Each overlap is clamped at zero, so disjoint items give 0 rather than a negative
                // length.
                float verticalOverlap = Math.max(0.0F, Math.min(firstBottom, secondBottom) - top);
                float left = Math.max(firstLeft, secondLeft);
                float horizontalOverlap = Math.max(0.0F, Math.min(firstRight, secondRight) - left);
                // Items on the same row (overlapping vertically, not horizontally) are ordered by x, else by y
                boolean sameRow = (verticalOverlap >= firstHeight * 0.5F || verticalOverlap >= secondHeight * 0.5F)
                        && horizontalOverlap < firstWidth * 0.5F && horizontalOverlap < secondWidth * 0.5F;
                // Example: first at (0,0) sized 100x20, second at (150,5) sized 100x20; vertical
                // overlap is 15, at least half of 20, and horizontal overlap is 0, under half of
                // 100, so the lefts 0 and 150 are compared.
                return sameRow
                        ? u34.R(Float.valueOf(firstLeft), Float.valueOf(secondLeft))
                        : u34.R(Float.valueOf(firstTop), Float.valueOf(secondTop));
            }
            case 3: {
                l35 scopeMap = (l35) captured;
                Set changed = (Set) first;
                it4 pending = null;
                // Only the membership check runs under scopeMap.b_2; pending.y is called after the
                // lock is released.
                synchronized (scopeMap.b_2) {
                    androidx.collection.e observed = scopeMap.l;
                    // With no observed set, the check falls back to h70.o0 on changed and
                    // scopeMap.i.
                    if (observed == null) {
                        if (h70.o0((Iterable) changed, scopeMap.i)) {
                            pending = scopeMap.n;
                        }
                    } else {
                        // observed is an androidx.collection hash set: each long in metadata holds
                        // eight control bytes, and slot s of group g is elements[g * 8 + s].
                        Object[] elements = observed.b;
                        long[] metadata = observed.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            search:
                            while (true) {
                                long slots = metadata[group];
                                // Skips groups whose control bytes are all empty or deleted;
                                // within a byte, a clear high bit marks a full slot, which the
                                // test against 128 checks.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // For each group before lastGroup the count is 8; at group ==
                                    // lastGroup, ~0 >>> 31 is 1, so the count is 7 and the scan
                                    // ends after that group because count is not 8.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((0xffL & slots) < 128L && changed.contains(elements[(group << 3) + slot])) {
                                            pending = scopeMap.n;
                                            // One observed element found in changed is enough, so
                                            // the whole scan stops there.
                                            break search;
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                if (pending != null) {
                    pending.y(g46.a);
                }
                return g46.a;
            }
            case 4: {
                ComposeMviViewModel viewModel = (SkillSettingsViewModel) captured;
                String name = (String) first;
                // The name and flag are sent as one SetSkillEnabled intent; branch 9 does the same
                // with an int id and SetTakeoverEnabled.
                boolean enabled = (Boolean) second;
                viewModel.sendIntent(new SetSkillEnabled(name, enabled));
                return g46.a;
            }
            case 5: {
                l75 observer = (l75) captured;
                Set changed = (Set) first;
                // The reference holds null, a Set or a List, and each incoming change set is
                // merged into whatever it holds.
                AtomicReference pendingChanges = observer.b;
                retry:
                while (true) {
                    Object current = pendingChanges.get();
                    Collection updated;
                    // A null becomes the set itself, and a stored Set becomes a two-item list of
                    // both sets; a stored List is combined with a one-item list through h70.H0.
                    if (current == null) {
                        updated = (Collection) changed;
                    } else if (current instanceof Set) {
                        updated = ColorListUtils.listOfAll(new Set[]{(Set) current, changed});
                    } else {
                        if (!(current instanceof List)) {
                            // Any other stored value is rejected: wb0.b and ub.s run, and null is
                            // returned instead of g46.a.
                            wb0.b("Unexpected notification");
                            ub.s();
                            return null;
                        }
                        updated = h70.H0((Collection) current, ColorListUtils.listOfSingle(changed));
                    }
                    // A failed CAS is retried with the same merge while the reference still holds
                    // current; if another thread stored a new value, the merge is rebuilt from
                    // that value.
                    while (!pendingChanges.compareAndSet(current, updated)) {
                        if (pendingChanges.get() != current) {
                            continue retry;
                        }
                    }
                    // observer.a is invoked with a q55 wrapping the observer only when
                    // observer.c() is true.
                    if (observer.c()) {
                        observer.a.invoke(new q55(1, observer));
                    }
                    return g46.a;
                }
            }
            case 6: {
                fb5 state = (fb5) captured;
                po1 composer = (po1) first;
                ContentComposables.renderContent(state, composer, ValueHelper.updateChangedFlags(1));
                return g46.a;
            }
            case 7: {
                char[] chars = (char[]) captured;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                // Searches for any of chars at or after startIndex, with false as the flag; a hit
                // is reported as its index with length 1, and a miss gives null.
                int index = vc5.s0(sequence, chars, startIndex, false);
                if (index >= 0) {
                    return new Pair<>(index, 1);
                }
                return null;
            }
            case 8: {
                List delimiters = (List) captured;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Pair match;
                found: {
                    // A single delimiter takes the vc5.r0 path; with several delimiters, every one
                    // is tried at each position in list order.
                    if (delimiters.size() == 1) {
                        String delimiter = (String) h70.J0(delimiters);
                        int index = vc5.r0(sequence, delimiter, startIndex, false, 4);
                        if (index >= 0) {
                            match = new Pair<>(index, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0 before the position range is built.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        // Positions run from startIndex toward sequence.length(), with step taken
                        // from k and the last position from i; if that range is empty, match stays
                        // null.
                        g52 indices = new i52(startIndex, sequence.length(), 1);
                        int step = indices.k;
                        int last = indices.i;
                        // Strings are matched with regionMatches, which is case-sensitive; other
                        // CharSequences go through vc5.A0 with false.
                        if (sequence instanceof String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String matched = null;
                                    Iterator iterator = delimiters.iterator();
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        // The first delimiter in list order wins at a position, so
                                        // with ["ab", "abc"] over "abc" the match at index 0 is
                                        // "ab".
                                        if (candidate.regionMatches(0, (String) sequence, startIndex, candidate.length())) {
                                            matched = candidate;
                                            break;
                                        }
                                    }
                                    if (matched != null) {
                                        match = new Pair<>(startIndex, matched);
                                        break found;
                                    }
                                    // Stops once the last position has been tested; otherwise it
                                    // moves on by step.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                String matched = null;
                                Iterator iterator = delimiters.iterator();
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    if (vc5.A0(candidate, 0, sequence, startIndex, candidate.length(), false)) {
                                        matched = candidate;
                                        break;
                                    }
                                }
                                if (matched != null) {
                                    match = new Pair<>(startIndex, matched);
                                    break found;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Returns the match index and the delimiter's length; for "a,b;c" with delimiters
                // [";", ","] from 0, position 1 matches "," and gives (1, 1).
                if (match != null) {
                    return new Pair<>(match.getFirst(), ((String) match.getSecond()).length());
                }
                return null;
            }
            case 9: {
                ComposeMviViewModel viewModel = (TakeoverSettingsViewModel) captured;
                int id = (Integer) first;
                boolean enabled = (Boolean) second;
                viewModel.sendIntent(new SetTakeoverEnabled(id, enabled));
                return g46.a;
            }
            case 10: {
                TextClassification classification = (TextClassification) captured;
                po1 composer = (po1) first;
                composer.W(950061013);
                // String.valueOf turns a null label into the text "null" instead of failing.
                String label = String.valueOf(classification.getLabel());
                composer.p(false);
                return label;
            }
            case 11: {
                RemoteAction action = (RemoteAction) captured;
                po1 composer = (po1) first;
                composer.W(-1376593684);
                // The title CharSequence is converted with toString, so the branch returns a plain
                // String.
                String title = action.getTitle().toString();
                composer.p(false);
                return title;
            }
            case 12: {
                androidx.compose.foundation.text.h content = (androidx.compose.foundation.text.h) captured;
                po1 composer = (po1) first;
                content.a(ValueHelper.updateChangedFlags(1), composer);
                return g46.a;
            }
            case 13: {
                q36 target = (q36) captured;
                String name = (String) first;
                List arguments = (List) second;
                // Forwards the name and argument list unchanged to target.i.x0.
                target.i.x0(name, arguments);
                return g46.a;
            }
            case 14: {
                fr arrangement = (fr) captured;
                n52 size = (n52) first;
                LayoutDirection direction = (LayoutDirection) second;
                // Only the width in the high half of size.a goes to arrangement.a; its int result
                // is shifted into the high half, which leaves y as 0.
                long offset = (long) arrangement.a(0, (int) (size.a >> 32), direction) << 32;
                return new f52(offset);
            }
            case 15: {
                gr arrangement = (gr) captured;
                n52 size = (n52) first;
                // Uses the height in the low half; masking stops a negative result from
                // sign-extending into the high half, so x stays 0.
                long offset = arrangement.a(0, (int) (size.a & 0xffffffffL)) & 0xffffffffL;
                return new f52(offset);
            }
            case 16: {
                hr alignment = (hr) captured;
                n52 size = (n52) first;
                LayoutDirection direction = (LayoutDirection) second;
                // The whole packed size goes to alignment.a with a zero first argument, and its
                // packed result is wrapped unchanged.
                long offset = alignment.a(0L, size.a, direction);
                return new f52(offset);
            }
            default: {
                q06 target = (q06) captured;
                // Only target comes from captured; df3.b is passed every time.
                df3 defaults = df3.b;
                po1 composer = (po1) first;
                oj5.e(target, defaults, composer, ValueHelper.updateChangedFlags(1));
                return g46.a;
            }
        }
    }
}
