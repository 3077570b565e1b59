/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. The constructor stores a
 * tag and a single captured object, and invoke casts both the capture and the argument to whatever
 * the selected branch needs. The branches cover several kinds of work: drag-scroll consumers for
 * lazy lists, staggered grids, pagers and a scroll state; intent senders for view models;
 * replacing an entry inside an encoded list string; finding a session by name; and completion
 * handlers that receive a nullable Throwable. Branches share no state except the capture, and many
 * return the shared g46.a value.
 */
package unnamed;

import android.app.Dialog;

import androidx.compose.runtime.Recomposer$State;

import com.elsalix.okia.mcp.McpDiscovery;
import com.elsalix.uikit.base.BaseViewModel;
import com.elsalix.zafiro.app.ui.model.NumberInputViewModel;
import com.elsalix.zafiro.app.ui.model.TextInputViewModel;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

// Several one-argument lambda bodies share this class; tag selects which body runs.
public final class MultiLambda implements Function1 {
    public final int tag;
    public final Object capture;

    public MultiLambda(int tag, Object capture) {
        this.tag = tag;
        this.capture = capture;
    }

    /**
     * The trailing argument is ignored, and here the capture comes before the tag, unlike the
     * other constructor.
     */
    public MultiLambda(Object capture, int tag, Object unused) {
        this.tag = tag;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays 0 when a drag branch refuses the delta, so that branch reports nothing consumed.
        float consumed = 0.0f;
        Object result = null;
        d00 continuation = null;
        CancellationException cancellationExceptionB = null;
        Object capture1 = capture;
        switch (tag) {
            case 0:
                androidx.compose.foundation.lazy.b listState = (androidx.compose.foundation.lazy.b) capture1;
                // The incoming delta is negated here and negated back on return, so the caller
                // keeps its own sign convention.
                float floatValue = -(Float) obj;
                // A negative delta goes ahead only if d() is true, and a positive one only if b()
                // is true; zero always goes ahead. For example, a delta of -3 with d() false skips
                // the work and returns -0.
                if ((!(floatValue < 0.0f) || listState.d()) && (!(floatValue > 0.0f) || listState.b())) {
                    // Pending scroll h should be within half a pixel when a drag starts; otherwise
                    // k32.c is called with the message.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        k32.c("entered drag with non-zero pending scroll");
                    }
                    listState.d = true;
                    listState.h += floatValue;
                    // Whole pixels are applied only once the accumulated amount passes half a
                    // pixel. For example, h = 2.6 rounds to 3.
                    if (Math.abs(listState.h) > 0.5f) {
                        float f = listState.h;
                        int roundToInt = Math.round(f);
                        // h is asked to apply the rounded offset to the current value of f. A null
                        // result means it could not be applied, and the remeasure path below runs
                        // instead.
                        oo2 scrolled = ((oo2) ((d75) listState.f).getValue()).h(roundToInt, !listState.b_2);
                        oo2 applied = null;
                        if (scrolled != null) {
                            oo2 approach = listState.c;
                            // When an approach value c exists, both it and the main value must
                            // accept the offset; c is replaced only in that case.
                            if (approach != null) {
                                oo2 approachScrolled = approach.h(roundToInt, true);
                                if (approachScrolled != null) {
                                    listState.c = approachScrolled;
                                    applied = scrolled;
                                }
                            } else {
                                applied = scrolled;
                            }
                        }
                        if (applied != null) {
                            listState.g(applied, listState.b_2, true);
                            b51.C(listState.w);
                            // k receives the difference between the pending amount read into f and
                            // the current h.
                            listState.k(f - listState.h, applied);
                        } else {
                            // When the offset could not be applied, remeasurement l is triggered
                            // if present, and k gets the layout from j().
                            androidx.compose.ui.node.i remeasurement = listState.l;
                            if (remeasurement != null) {
                                remeasurement.k();
                            }
                            listState.k(f - listState.h, listState.j());
                        }
                    }
                    // Leftover pending scroll above half a pixel is removed from the consumed
                    // amount and cleared. For example, a delta of 10 with 4 left pending reports 6
                    // consumed and resets h to 0.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        floatValue -= listState.h;
                        listState.h = 0.0f;
                    }
                    consumed = floatValue;
                }
                return -consumed;
            case 1:
                en4 registry = (en4) capture1;
                // With no registry the value is always accepted.
                if (registry != null) {
                    return registry.b(obj);
                }
                return true;
            case 2:
                androidx.compose.foundation.lazy.staggeredgrid.a gridState = (androidx.compose.foundation.lazy.staggeredgrid.a) capture1;
                float floatValue2 = -(Float) obj;
                ji3 layoutInfoState = gridState.b_2;
                // Applies the same direction guard as the lazy-list branch, using the grid's own
                // d() and b().
                if ((!(floatValue2 < 0.0f) || gridState.d()) && (!(floatValue2 > 0.0f) || gridState.b())) {
                    if (!(Math.abs(gridState.i) <= 0.5f)) {
                        k32.c("entered drag with non-zero pending scroll");
                    }
                    gridState.i += floatValue2;
                    if (Math.abs(gridState.i) > 0.5f) {
                        k73.F0(gridState.i);
                        d75 mutableState = (d75) layoutInfoState;
                        ((cp2) mutableState.getValue()).getClass();
                        float pending = gridState.i;
                        cp2 layoutInfo = (cp2) mutableState.getValue();
                        if (gridState.g_2) {
                            layoutInfo.getClass();
                        }
                    }
                    // Leftover above half a pixel is removed from the consumed amount and dropped,
                    // just as in the list branch.
                    if (!(Math.abs(gridState.i) <= 0.5f)) {
                        floatValue2 -= gridState.i;
                        gridState.i = 0.0f;
                    }
                    consumed = floatValue2;
                }
                return -consumed;
            case 3:
                g23 source = (g23) capture1;
                et4 receiver = (et4) obj;
                receiver.getClass();
                androidx.compose.ui.semantics.f.e(receiver, source.a);
                return g46.a;
            case 4:
                BaseViewModel numberViewModel = (NumberInputViewModel) capture1;
                // The boxed Float is unboxed; a null argument would throw here.
                numberViewModel.sendIntent(new NumberChangedIntent(((Float) obj).floatValue()));
                return g46.a;
            case 5:
                return ((o53) capture1).b((Integer) obj);
            case 6:
                ListEntry entry = (ListEntry) capture1;
                String str = entry.id;
                String str2 = (String) obj;
                str2.getClass();
                // Decodes the list and replaces every entry whose id matches the captured entry's
                // id, keeping order. For example, [a, b] with a captured entry of id b gives [a,
                // entry].
                ArrayList entries = EntryListCodec.decode(EntryListCodec.INSTANCE, str2);
                if (!entries.isEmpty()) {
                    Iterator it = entries.iterator();
                    while (it.hasNext()) {
                        if (k41.h(((ListEntry) it.next()).id, str)) {
                            Iterable<ListEntry> iterable = entries;
                            ArrayList arrayList = new ArrayList(i70.e0(iterable, 10));
                            for (ListEntry other : iterable) {
                                if (k41.h(other.id, str)) {
                                    other = entry;
                                }
                                arrayList.add(other);
                            }
                            EntryListCodec unusedCodec = EntryListCodec.INSTANCE;
                            return EntryListCodec.encode(arrayList);
                        }
                    }
                }
                EntryListCodec unusedCodec2 = EntryListCodec.INSTANCE;
                // Reached when the list is empty or no id matched, so the captured entry is
                // appended. For example, [a, b] with id c gives [a, b, entry].
                return EntryListCodec.encode(h70.I0(entries, entry));
            case 7:
                McpDiscovery mcpDiscovery = (McpDiscovery) capture1;
                String str3 = (String) obj;
                str3.getClass();
                // Returns the first session whose name matches the argument, or null when none
                // does.
                for (Object obj3 : (Iterable) mcpDiscovery.sessionsProvider.invoke()) {
                    if (k41.h(((McpSession) obj3).name, str3)) {
                        result = obj3;
                        break;
                    }
                }
                return (McpSession) result;
            case 8:
                LinkedHashSet set = (LinkedHashSet) capture1;
                ToggleState2 toggleState = (ToggleState2) obj;
                toggleState.getClass();
                // Builds a copy of the argument with mask 47, passing the captured set as the set
                // argument.
                return ToggleState2.copy(toggleState, false, 0, null, set, false, 47);
            case 9:
                fi0 pairedValue = (fi0) capture1;
                String key = (String) obj;
                key.getClass();
                // Pairs the oj5.s form of the key with the captured value.
                String lowerKey = oj5.s(key);
                return new Pair(lowerKey, pairedValue);
            case 10:
                Dialog dialog = (ke3) capture1;
                // The dialog is shown right away; the returned ViewDisposer is built with tag 11
                // and the dialog.
                dialog.show();
                return new ViewDisposer(11, dialog);
            case 11:
                io.ktor.http.cio.f owner = (io.ktor.http.cio.f) capture1;
                Throwable th = (Throwable) obj;
                // f is called only on normal completion, when no Throwable is passed.
                if (th == null) {
                    ((io.ktor.http.cio.d) owner.a.Z()).f();
                }
                return g46.a;
            case 12:
                kotlinx.coroutines.sync.a mutex = (kotlinx.coroutines.sync.a) capture1;
                mutex.f(null);
                return g46.a;
            case 13:
                y91 descriptorSource = (y91) capture1;
                n40 builder = (n40) obj;
                builder.getClass();
                // Sets the builder's list b to the d field of the captured source.
                builder.b = (List) descriptorSource.d;
                return g46.a;
            case 14:
                ((fa4) capture1).d();
                return g46.a;
            case 15:
                androidx.compose.foundation.pager.f pagerScope = (androidx.compose.foundation.pager.f) capture1;
                float floatValue3 = (Float) obj;
                androidx.compose.foundation.pager.e pagerState = pagerScope.b_2;
                // Converts a pixel delta to pages by dividing by p(), using 0 when p() is 0 so
                // nothing is divided by zero. The rounded result is added to k() and passed
                // through j into q. For example, p() = 1000 and a delta of 2500 give a fraction of
                // 2.5 before k73.F0 is applied.
                pagerState.q.g(pagerState.j(k73.F0(pagerState.p() != 0 ? floatValue3 / pagerState.p() : 0.0f) + pagerState.k()));
                return g46.a;
            case 16:
                xt4 serialDescriptor = (xt4) capture1;
                int intValue = (Integer) obj;
                // Formats the element at the given index as "name: x", where the name comes from f
                // and x from i(index).a().
                return serialDescriptor.f(intValue) + ": " + serialDescriptor.i(intValue).a();
            case 17:
                m14 polymorphic = (m14) capture1;
                n40 builder2 = (n40) obj;
                builder2.getClass();
                // Describes two elements, "type" and "value", where value's name embeds w() of the
                // captured polymorphic class; b is then set to the empty list.
                builder2.a("type", nc5.b, false);
                builder2.a("value", i41.w("kotlinx.serialization.Polymorphic<" + polymorphic.a_2.w() + ">", au4.h, new xt4[0]), false);
                builder2.b = EmptyList.b;
                return g46.a;
            case 18:
                BaseViewModel textViewModel = (TextInputViewModel) capture1;
                String text = (String) obj;
                text.getClass();
                textViewModel.sendIntent(new TextChangedIntent(text));
                return g46.a;
            case 19:
                io.ktor.utils.io.jvm.javaio.b adapter = (io.ktor.utils.io.jvm.javaio.b) capture1;
                Throwable th2 = (Throwable) obj;
                // A null Throwable means normal completion, and nothing happens.
                if (th2 != null) {
                    if (th2 instanceof CancellationException) {
                        cancellationExceptionB = (CancellationException) th2;
                    }
                    // Any Throwable that is not a CancellationException is wrapped in one, using
                    // its message or, when that is null, "Channel was cancelled".
                    if (cancellationExceptionB == null) {
                        String message = th2.getMessage();
                        if (message == null) {
                            message = "Channel was cancelled";
                        }
                        cancellationExceptionB = p51.b(message, th2);
                    }
                    // Only the first failure is recorded: c is set once and b_2 is closed, and
                    // later calls find c already set.
                    if (adapter.c == null) {
                        adapter.c = new p60(cancellationExceptionB);
                        adapter.b_2.close();
                    }
                }
                return g46.a;
            case 20:
                androidx.compose.runtime.j recomposer = (androidx.compose.runtime.j) capture1;
                Throwable th3 = (Throwable) obj;
                CancellationException cancellationExceptionB2 = p51.b("Recomposer effect job completed", th3);
                Object objLock = recomposer.c;
                // The job check and state changes happen under lock c, so the shutdown transition
                // is decided only once.
                synchronized (objLock) {
                    j92 job = recomposer.d_2;
                    // With a job present, the state moves to ShuttingDown. The job is cancelled
                    // when s is false; otherwise the pending continuation r is taken to be
                    // resumed. Without a job, the cause is stored in e and the state moves
                    // directly to ShutDown.
                    if (job != null) {
                        recomposer.v.l(null, Recomposer$State.ShuttingDown);
                        if (!recomposer.s) {
                            job.k(cancellationExceptionB2);
                        } else {
                            continuation = recomposer.r;
                        }
                        recomposer.r = null;
                        job.m0(new DispatchLambda(recomposer, 4, th3));
                    } else {
                        recomposer.e = cancellationExceptionB2;
                        recomposer.v.l(null, Recomposer$State.ShutDown);
                    }
                }
                // The continuation taken under the lock is resumed only after the lock is
                // released.
                if (continuation != null) {
                    continuation.p(g46.a);
                }
                return g46.a;
            case 21:
                ((mc0) capture1).z(obj);
                return g46.a;
            case 22:
                ((va4) capture1).a((i51) obj);
                return g46.a;
            case 23:
                ao4 converter = (ao4) capture1;
                ji3 stateObject = (ji3) obj;
                // Only b75 objects are accepted; any other type reaches ub.j("Failed
                // requirement.").
                if (stateObject instanceof b75) {
                    b75 snapshotState = (b75) stateObject;
                    // A null value skips the converter, so g.h receives null together with the
                    // state's policy.
                    if (snapshotState.getValue() != null) {
                        Object value = snapshotState.getValue();
                        value.getClass();
                        result = converter.a(value);
                    }
                    e75 policy = snapshotState.c();
                    policy.getClass();
                    result = androidx.compose.runtime.g.h(result, policy);
                } else {
                    ub.j("Failed requirement.");
                }
                return result;
            case 24:
                si4 target = (si4) capture1;
                kf5 newValue = (kf5) obj;
                newValue.getClass();
                target.g = newValue;
                return g46.a;
            case 25:
                Map map = (Map) capture1;
                RepetitionSensitivity repetitionSensitivity = (RepetitionSensitivity) obj;
                repetitionSensitivity.getClass();
                return (String) kotlin.collections.a.G(map, repetitionSensitivity);
            case 26:
                en4 registry2 = ((cn4) capture1).k;
                if (registry2 != null) {
                    return registry2.b(obj);
                }
                return true;
            case 27:
                yp4 scrollState = (yp4) capture1;
                float floatValue4 = (Float) obj;
                y65 valueState = scrollState.a;
                // The target is the current value plus the delta plus the carried fraction g_2,
                // clamped to 0 through f.f(). Whole pixels are stored and the remainder is carried
                // in g_2. For example, value 100, delta 10.4, g_2 0.3 and max 200 give 110.7: the
                // stored value becomes 111, g_2 becomes -0.3, and 10.4 is returned. With max 105,
                // the value becomes 105 and 5 is returned.
                float absolute = valueState.f() + floatValue4 + scrollState.g_2;
                float coerced = s51.r(absolute, 0.0f, scrollState.f.f());
                boolean unchanged = absolute == coerced;
                float consumedDelta = coerced - valueState.f();
                int rounded = Math.round(consumedDelta);
                valueState.g(valueState.f() + rounded);
                scrollState.g_2 = consumedDelta - rounded;
                // An unclamped scroll reports the whole delta as consumed; a clamped one reports
                // only the distance actually moved.
                return unchanged ? floatValue4 : consumedDelta;
            case 28:
                androidx.compose.foundation.gestures.u gestureNode = (androidx.compose.foundation.gestures.u) capture1;
                hm3 offset = (hm3) obj;
                return new hm3(gestureNode.d(gestureNode.k, offset.a, gestureNode.j));
            default:
                // The default branch handles tag 29 and any other tag not listed above.
                dg3 predicate = (dg3) capture1;
                w04 pointerEvent = (w04) obj;
                // The event's a() is called only when the predicate accepts its c value.
                if (predicate.a(pointerEvent.c)) {
                    pointerEvent.a();
                }
                return g46.a;
        }
    }
}
