/*
 * Runs one Function1 body over six behaviours picked by caseIndex, casting the three captured
 * values and the single argument to whatever types the chosen branch needs. Cases 1 and 2 parse a
 * numeric index from a prefixed qy4 key and forward it, with looked-up data, to captured
 * callbacks, while the fallback matches whole keys. Case 0 copies animated values onto a state
 * object, case 3 may rebuild a te using a BooleanRef kept across calls, and case 4 transforms a
 * list and publishes it. Case 5 maps a KeyCommand ordinal to cursor, selection, input and undo or
 * redo operations on a cp5 and a vo5.
 */
package unnamed

import androidx.compose.foundation.text.KeyCommand
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Shared lambda body; [caseIndex] selects which behaviour runs on the captured values.
 */
class SettingsActionHandler(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * A mismatched type makes an as-cast throw ClassCastException; casts to generic function types
     * check only the raw interface, so wrong parameter types surface later inside the call.
     * caseIndex values outside 0 to 5, negatives included, run the fallback branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val cameraDistance = captured0 as androidx.compose.animation.core.a
                val contrast = captured1 as androidx.compose.animation.core.a
                val rotationCoefficient = captured2 as w65
                val state = p0 as nr1
                // Each d() result is cast to Number before toFloat, so any boxed numeric type is
                // accepted; the same contrast source feeds both u and m.
                state.r((cameraDistance.d() as Number).toFloat())
                state.u((contrast.d() as Number).toFloat())
                state.m((contrast.d() as Number).toFloat())
                // The raw f() value is shifted by adding 2.3561945 before conversion from radians
                // to degrees: f() of 0 gives about 135 degrees, and f() of -2.3561945 gives 0.
                state.h(Math.toDegrees(
                    (rotationCoefficient.f() - -2.3561945f).toDouble()
                ).toFloat())
                // Returns g46.a rather than anything from the state calls, as every branch does
                // except case 3 and the unknown-command path of case 5.
                g46.a
            }

            1 -> {
                val result = captured0 as oi5
                val regionInfo = captured1 as Function4<Any?, Any?, Any?, Any?, Any?>
                val createMap = captured2 as Function2<Any?, Any?, Any?>
                // Only my4 and py4 events are handled; any other qy4 subtype passes through with
                // no effect.
                val observer = p0 as qy4
                when (observer) {
                    is my4 -> {
                        val key = observer.a
                        // dd5.e0 tests the key against the literal prefix with false as its third
                        // argument; only when it passes are vc5.B0 and dd5.f0 applied to produce
                        // the index, and a null at either step drops the event.
                        val index = if (!dd5.e0(key, "takeover.rule.", false)) null
                        else dd5.f0(vc5.B0(key, "takeover.rule."))
                        if (index != null) {
                            // h70.w0 takes the parsed index and result.a; a null return leaves
                            // regionInfo uncalled, and a non-null one must be a uh5 or the cast
                            // throws.
                            val rule = h70.w0(index, result.a) as uh5<*, *>?
                            if (rule != null) {
                                // regionInfo receives the pair's a, its b, the index and the
                                // literal false, in that argument order.
                                regionInfo.invoke(rule.a, rule.b, index, false)
                            }
                        }
                    }
                    is py4 -> {
                        val key = observer.a
                        val index = if (!dd5.e0(key, "takeover.rule.", false)) null
                        else dd5.f0(vc5.B0(key, "takeover.rule."))
                        if (index != null) {
                            // The py4 path consults no rule list, so an index with no entry in
                            // result.a still reaches createMap together with the event's b.
                            createMap.invoke(index, observer.b)
                        }
                    }
                }
                g46.a
            }

            2 -> {
                val update = captured0 as Function3<Any?, Any?, Any?, Any?>
                val sizeParams = captured1 as TextActionSettingsViewModel
                val caps = captured2 as ji3
                // Follows the pattern of case 1 with the text.action. prefix, but reads the list
                // from caps.value at event time, so the lookup uses whatever caps holds when the
                // event arrives.
                when (val loc = p0 as qy4) {
                    is my4 -> {
                        val key = loc.a
                        val index = if (!dd5.e0(key, "text.action.", false)) null
                        else dd5.f0(vc5.B0(key, "text.action."))
                        if (index != null) {
                            // caps.value must be an an5; h70.w0 with the index and its a yields a
                            // bm4 or null, and null means update is not called.
                            val action = h70.w0(index, (caps.value as an5).a) as bm4?
                            if (action != null) {
                                // update gets the action's a, the index and false, the
                                // three-argument counterpart of the regionInfo call in case 1.
                                update.invoke(action.a, index, false)
                            }
                        }
                    }
                    is py4 -> {
                        val key = loc.a
                        val index = if (!dd5.e0(key, "text.action.", false)) null
                        else dd5.f0(vc5.B0(key, "text.action."))
                        if (index != null) {
                            // A py4 event becomes an om5 of the index and the event's b, handed to
                            // the view model's j; as in case 1, no lookup checks that the index
                            // exists.
                            sizeParams.j(om5(index, loc.b))
                        }
                    }
                }
                g46.a
            }

            3 -> {
                val isContextMenuTrigger = captured0 as BooleanRef
                val curPosition = captured1 as te
                val curButton = captured2 as d85?
                val state = p0 as te
                // Rebuilding needs all of: the flag set by the previous call, a d85 in the
                // incoming a, and b and c equal to those of curPosition; the new te keeps those
                // offsets and takes curButton, or a fresh d85 when curButton is null. Anything
                // else passes state through unchanged.
                val mouseEvent = if (isContextMenuTrigger.element) {
                    val item = state.a
                    val end = state.c
                    val start = state.b
                    if (item is d85 && start == curPosition.b && end == curPosition.c) {
                        te(start, end, curButton ?: d85())
                    } else {
                        state
                    }
                } else {
                    state
                }
                // The flag is written after the choice, from the incoming state rather than the
                // result, so it only affects the next invocation: true exactly when that state
                // equals curPosition under te's equals.
                isContextMenuTrigger.element = (curPosition == state)
                // Unlike the other branches this one returns the te it chose.
                mouseEvent
            }

            4 -> {
                val transform = captured0 as a42
                val contentDescription = captured1 as Function1<Any?, Any?>
                val semanticsModifier = captured2 as ObjectRef<xp5?>
                val primitiveUpdates = p0 as List<*>
                // The element is read before transform.c runs; when it is null the a(null, ...)
                // update is skipped, but contentDescription still receives the transformed value,
                // always after the a call.
                val existingSemantics = semanticsModifier.element
                val transformedSemantics = transform.c(primitiveUpdates)
                existingSemantics?.a(null, transformedSemantics)
                contentDescription.invoke(transformedSemantics)
                g46.a
            }

            // Applies a key command to the prepared text field selection
            5 -> {
                val keyCommand = captured0 as KeyCommand
                val input = captured1 as vo5
                val selectAllConsumed = captured2 as BooleanRef
                val boxMask = p0 as cp5
                // The ordinal, not the constant name, selects the action, so reordering KeyCommand
                // entries changes which branch runs. Many moves first clear boxMask.e.a and then
                // do nothing when boxMask.g.i has length 0.
                when (keyCommand.ordinal) {
                    0 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            // When mq5.c of the selection word is true, i() runs; otherwise f()
                            // decides which end the caret collapses to, mq5.f when it returns true
                            // and mq5.e when false. Ordinal 1 mirrors this with m() and the two
                            // ends swapped.
                            if (mq5.c(boxMask.f)) {
                                boxMask.i()
                            } else {
                                val reversed = boxMask.f()
                                val selection = boxMask.f
                                if (reversed) {
                                    val offset = mq5.f(selection)
                                    boxMask.q(offset, offset)
                                } else {
                                    val offset = mq5.e(selection)
                                    boxMask.q(offset, offset)
                                }
                            }
                        }
                    }
                    1 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            if (mq5.c(boxMask.f)) {
                                boxMask.m()
                            } else {
                                val reversed = boxMask.f()
                                val selection = boxMask.f
                                if (reversed) {
                                    val offset = mq5.e(selection)
                                    boxMask.q(offset, offset)
                                } else {
                                    val offset = mq5.f(selection)
                                    boxMask.q(offset, offset)
                                }
                            }
                        }
                    }
                    // d() and e() return nullable offsets, and a null leaves the selection
                    // unchanged. Ordinal 2 uses d() when f() is true and e() otherwise; ordinal 3
                    // does the reverse.
                    2 -> {
                        val selectionState = boxMask.e
                        selectionState.a = null
                        val text = boxMask.g.i
                        if (text.length > 0) {
                            if (boxMask.f()) {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            } else {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val selectionState = boxMask.e
                        selectionState.a = null
                        val text = boxMask.g.i
                        if (text.length > 0) {
                            if (boxMask.f()) {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            } else {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Ordinals 4 to 7 delegate straight to j, l, o and n with no empty-text check
                    // and no clearing of e.a here.
                    4 -> boxMask.j()
                    5 -> boxMask.l()
                    6 -> boxMask.o()
                    7 -> boxMask.n()
                    // Ordinals 8 and 9 pick between o() and n() by f(), 8 taking o when f() is
                    // true and 9 taking n; both skip empty text.
                    8 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            if (boxMask.f()) boxMask.o()
                            else boxMask.n()
                        }
                    }
                    9 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            if (boxMask.f()) boxMask.n()
                            else boxMask.o()
                        }
                    }
                    // g is given the layout in boxMask.c and a direction of -1 or 1, and q sets
                    // both ends to the offset it returns; a null layout means no move. Ordinals 13
                    // and 14 do the same with h and boxMask.i.
                    10 -> {
                        if (boxMask.g.i.length > 0) {
                            val layout = boxMask.c
                            if (layout != null) {
                                val offset = boxMask.g(layout, -1)
                                boxMask.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (boxMask.g.i.length > 0) {
                            val layout = boxMask.c
                            if (layout != null) {
                                val offset = boxMask.g(layout, 1)
                                boxMask.q(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 change nothing but still return g46.a, unlike ordinals
                    // that have no branch.
                    12, 48 -> {
                    }
                    13 -> {
                        if (boxMask.g.i.length > 0) {
                            val lineLayout = boxMask.i
                            if (lineLayout != null) {
                                val offset = boxMask.h(lineLayout, -1)
                                boxMask.q(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (boxMask.g.i.length > 0) {
                            val lineLayout = boxMask.i
                            if (lineLayout != null) {
                                val offset = boxMask.h(lineLayout, 1)
                                boxMask.q(offset, offset)
                            }
                        }
                    }
                    // Ordinals 15 and 16 put the caret at 0 or at the text length; for a
                    // 5-character text, 16 calls q(5, 5).
                    15 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            boxMask.q(0, 0)
                        }
                    }
                    16 -> {
                        boxMask.e.a = null
                        val content = boxMask.g
                        if (content.i.length > 0) {
                            val length = content.i.length
                            boxMask.q(length, length)
                        }
                    }
                    // Ordinals 17 to 19 act only on input.b, not on boxMask.
                    17 -> input.b.d(false)
                    18 -> input.b.q()
                    19 -> input.b.f()
                    20 -> {
                        // Ordinals 20 to 25 pass wf5 of the ordinal minus 4, so ordinal 23 builds
                        // wf5(19); a null from boxMask.a means nothing is sent to input.a.
                        val commands = boxMask.a(wf5(16))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }
                    21 -> {
                        val commands = boxMask.a(wf5(17))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }
                    22 -> {
                        val commands = boxMask.a(wf5(18))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }
                    23 -> {
                        val commands = boxMask.a(wf5(19))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }
                    24 -> {
                        val commands = boxMask.a(wf5(20))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }
                    25 -> {
                        val commands = boxMask.a(wf5(21))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }
                    // Spans the whole text, for 5 characters q(0, 5), unlike the equal pairs
                    // passed by the cursor moves.
                    26 -> {
                        boxMask.e.a = null
                        val content = boxMask.g
                        if (content.i.length > 0) {
                            boxMask.q(0, content.i.length)
                        }
                    }
                    // Ordinals 27 to 42 repeat an earlier move and then call p(), even when empty
                    // text skipped the move: 29 to 34 match 10, 11, 13, 14, 15 and 16, 35 and 36
                    // match 3 and 2, and 37 to 42 match 4 to 9. Ordinals 27 and 28 call i() and
                    // m() directly, without the empty-text check, the clearing of e.a or the mq5.c
                    // test of ordinals 0 and 1.
                    27 -> {
                        boxMask.i()
                        boxMask.p()
                    }
                    28 -> {
                        boxMask.m()
                        boxMask.p()
                    }
                    29 -> {
                        if (boxMask.g.i.length > 0) {
                            val layout = boxMask.c
                            if (layout != null) {
                                val offset = boxMask.g(layout, -1)
                                boxMask.q(offset, offset)
                            }
                        }
                        boxMask.p()
                    }
                    30 -> {
                        if (boxMask.g.i.length > 0) {
                            val layout = boxMask.c
                            if (layout != null) {
                                val offset = boxMask.g(layout, 1)
                                boxMask.q(offset, offset)
                            }
                        }
                        boxMask.p()
                    }
                    31 -> {
                        if (boxMask.g.i.length > 0) {
                            val lineLayout = boxMask.i
                            if (lineLayout != null) {
                                val offset = boxMask.h(lineLayout, -1)
                                boxMask.q(offset, offset)
                            }
                        }
                        boxMask.p()
                    }
                    32 -> {
                        if (boxMask.g.i.length > 0) {
                            val lineLayout = boxMask.i
                            if (lineLayout != null) {
                                val offset = boxMask.h(lineLayout, 1)
                                boxMask.q(offset, offset)
                            }
                        }
                        boxMask.p()
                    }
                    33 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            boxMask.q(0, 0)
                        }
                        boxMask.p()
                    }
                    34 -> {
                        boxMask.e.a = null
                        val content = boxMask.g
                        if (content.i.length > 0) {
                            val length = content.i.length
                            boxMask.q(length, length)
                        }
                        boxMask.p()
                    }
                    35 -> {
                        val selectionState = boxMask.e
                        selectionState.a = null
                        val text = boxMask.g.i
                        if (text.length > 0) {
                            if (boxMask.f()) {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            } else {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            }
                        }
                        boxMask.p()
                    }
                    36 -> {
                        val selectionState = boxMask.e
                        selectionState.a = null
                        val text = boxMask.g.i
                        if (text.length > 0) {
                            if (boxMask.f()) {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            } else {
                                selectionState.a = null
                                if (text.length > 0) {
                                    val offset = boxMask.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        boxMask.q(position, position)
                                    }
                                }
                            }
                        }
                        boxMask.p()
                    }
                    37 -> {
                        boxMask.j()
                        boxMask.p()
                    }
                    38 -> {
                        boxMask.l()
                        boxMask.p()
                    }
                    39 -> {
                        boxMask.o()
                        boxMask.p()
                    }
                    40 -> {
                        boxMask.n()
                        boxMask.p()
                    }
                    41 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            if (boxMask.f()) boxMask.o()
                            else boxMask.n()
                        }
                        boxMask.p()
                    }
                    42 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            if (boxMask.f()) boxMask.n()
                            else boxMask.o()
                        }
                        boxMask.p()
                    }
                    // Ordinal 43 has no direction test; a selection word of 0x0000000300000007
                    // becomes q(7, 7).
                    43 -> {
                        boxMask.e.a = null
                        if (boxMask.g.i.length > 0) {
                            val selection = boxMask.f
                            // Collapse the selection onto the offset held in the low 32 bits
                            val offset = (selection and 0xFFFFFFFFL).toInt()
                            boxMask.q(offset, offset)
                        }
                    }
                    44 -> {
                        // When input.e is false, a newline wrapped by q80 with 1 and then by hk.F
                        // is sent through input.a; when true, nothing is inserted and the captured
                        // BooleanRef takes the result of owner.i.r.a on input.l, where owner is
                        // input.a.x.
                        if (!input.e) {
                            input.a(hk.F(q80("\n", 1)))
                        } else {
                            val owner = input.a.x
                            val imeAction = input.l
                            selectAllConsumed.element = owner.i.r.a(imeAction)
                        }
                    }
                    // Ordinal 45 mirrors 44 with a tab, but when input.e is true it only stores
                    // false in the BooleanRef.
                    45 -> {
                        if (!input.e) {
                            input.a(hk.F(q80("\t", 1)))
                        } else {
                            selectAllConsumed.element = false
                        }
                    }
                    46 -> {
                        var restored: qp5? = null
                        val history = input.h
                        if (history != null) {
                            // history and undoManager are both input.h read twice, so the snapshot
                            // that qp5.a builds from boxMask's h, g and f with 4 is passed to
                            // history.a before the undo step reads undoManager.a.
                            history.a(qp5.a(boxMask.h, boxMask.g, boxMask.f, 4))
                        }
                        val undoManager = input.h
                        if (undoManager != null) {
                            // Undo needs two entries, the node in a and the node in its k link.
                            // The current entry moves onto the redo list b, c drops by its text
                            // length, and the previous entry becomes current and goes to input.k;
                            // with one entry nothing changes and k is not called. If c is 30 and
                            // the current text has 10 characters, c becomes 20.
                            val current = undoManager.a
                            if (current != null) {
                                val previous = current.k as w13?
                                if (previous != null) {
                                    undoManager.a = previous
                                    undoManager.c -= (current.i as qp5).a.i.length
                                    val entry = current.i as qp5
                                    val redoStack = undoManager.b
                                    // w13 gets the old redo head, 27 and the entry; redo later
                                    // pops b by following the node's k.
                                    undoManager.b = w13(redoStack, 27, entry)
                                    restored = previous.i as qp5
                                }
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        var restored: qp5? = null
                        val undoManager = input.h
                        if (undoManager != null) {
                            // Redo reverses one undo: the head of b is popped via its k link, its
                            // entry is pushed onto a, and c grows by that entry's text length, so
                            // 20 becomes 30 for a 10-character text, before the entry goes to
                            // input.k. An empty b does nothing.
                            val redoEntry = undoManager.b
                            if (redoEntry != null) {
                                undoManager.b = redoEntry.k as w13?
                                val entry = redoEntry.i as qp5
                                val undoStack = undoManager.a
                                undoManager.a = w13(undoStack, 27, entry)
                                val size = undoManager.c
                                undoManager.c = entry.a.i.length + size
                                restored = redoEntry.i as qp5
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }
                    else -> {
                        // Ordinals with no branch call ub.n() and return null from invoke instead
                        // of g46.a.
                        ub.n()
                        return null
                    }
                }
                g46.a
            }

            else -> {
                // Runs for every caseIndex other than 0 to 5 and reacts only to my4 events whose a
                // equals one of three exact keys; py4 events and any other key do nothing.
                val viewModel = captured0 as com.elsalix.zafiro.app.ui.model.s
                val onMarkdownScale = captured1 as Function1<Any?, Any?>
                val styleState = captured2 as ji3
                val event = p0 as qy4
                if (event is my4) {
                    when (event.a) {
                        "theme.language" -> {
                            viewModel.j(pr5.a)
                        }
                        "theme.markdown_scale" -> {
                            onMarkdownScale.invoke(e33.a)
                        }
                        "theme.style" -> {
                            // styleState is only ever set to true here; nothing in this handler
                            // resets it.
                            styleState.value = true
                        }
                    }
                }
                g46.a
            }
        }
    }
}
